// Stand-in for a Minecraft server: enables the plug-in that plugin.yml names, takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class, whereas Bukkit's Server is an interface; it reads plugin.yml, creates and
 * enables the main class itself, and is driven by console lines.
 */
public class Server {

    @Getter private final List<Player> onlinePlayers = new ArrayList<>();
    @Getter private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    @Getter private final List<BukkitRunnable> tasks = new ArrayList<>();
    @Getter private final Map<String, Command> commands = new HashMap<>();
    @Getter private final PrintStream out;
    private final JavaPlugin plugin;

    public Server(File folder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((command, keys) -> commands.put(command, new Command(keys.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, new File(folder, "plugins/" + name));
        plugin.onEnable();
    }

    // Runs one console line; false once the server has stopped.
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "op" -> join(words[1]).setOp(true);
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tasks.forEach(BukkitRunnable::tick);
                }
            }
            case "show" -> show(find(words[1]));
            case "stop" -> {
                plugin.onDisable();
                return false;
            }
            default -> dispatch(words);
        }
        return true;
    }

    private Player find(String name) {
        return onlinePlayers.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
    }

    private Player join(String name) {
        if (find(name) == null) {
            onlinePlayers.add(new Player(name));
        }
        return find(name);
    }

    private void show(Player player) {
        Scoreboard board = player == null ? new Scoreboard() : player.getScoreboard();
        Objective sidebar = board.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            out.println(sidebar.getDisplayName());
            sidebar.getScores().entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .forEach(score -> out.println(board.getEntryTeam(score.getKey()).getPrefix() + score.getKey()));
        }
    }

    private void dispatch(String[] words) {
        CommandSender sender = new CommandSender("CONSOLE");
        if (words.length > 1 && words[1].startsWith("/")) {
            sender = join(words[0]);
            words = Arrays.copyOfRange(words, 1, words.length);
            words[0] = words[0].substring(1);
        }
        // Looked up case-sensitively and without aliases; Bukkit lowercases the label and also
        // matches aliases from plugin.yml.
        Command command = commands.get(words[0]);
        if (command == null) {
            out.println("Unknown command: " + words[0]);
        } else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // Sends the usage as is, even when empty or absent; Bukkit skips an empty usage and
            // replaces <command> with the label.
            sender.sendMessage(command.getUsage());
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        // The end of input stops the server too.
        if (new BufferedReader(new InputStreamReader(System.in)).lines().allMatch(server::run)) {
            server.run("stop");
        }
    }
}
