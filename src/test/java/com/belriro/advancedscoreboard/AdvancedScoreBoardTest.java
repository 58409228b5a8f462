/*
 * Starts the stub server in a temporary folder, optionally after writing config.yml, and drives it
 * with console lines while all printing goes into one shared buffer. start must come first, as the
 * server enables the plugin in its constructor; run clears the buffer and returns only the lines
 * its own commands printed.
 */
package com.belriro.advancedscoreboard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdvancedScoreBoardTest {

    @TempDir Path folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;
    private Path config;

    /**
     * A null text writes no file, so the plugin must create its default config itself, which the
     * first test checks.
     */
    private void start(String text) throws Exception {
        config = folder.resolve("plugins/AdvancedScoreBoard/config.yml");
        if (text != null) {
            Files.createDirectories(config.getParent());
            Files.writeString(config, text);
        }
        server = new Server(folder.toFile(), new PrintStream(output, true, UTF_8));
    }

    private List<String> run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString(UTF_8).lines().toList();
    }

    // Drops the invisible entry after each line.
    private List<String> show(String player) {
        return run("show " + player).stream().map(line -> line.replaceFirst("(\u00a7.)+$", "")).toList();
    }

    @Test
    void enableWritesConfigAndTimerDrawsEachPlayersSidebar() throws Exception {
        start(null);
        assertTrue(Files.exists(config));
        // op also makes Steve join, so with Alex two are online; one tick is enough for the timer
        // to draw both sidebars.
        run("op Steve", "join Alex", "tick 1");
        assertEquals(List.of("§aScoreBoard", "§7---------------", "§ePlayer: §fSteve", "§eOnline: §f2"), show("Steve"));
        assertEquals("§ePlayer: §fAlex", show("Alex").get(2));
    }

    @Test
    void longLinesAreCutAndTitleAnimatesOnEveryTwentiethUpdate() throws Exception {
        // §a plus 38 x is 40 characters and stays whole; with yz it is 42 and is cut to its first
        // 37 characters plus '...', again 40.
        String forty = "x".repeat(38);
        start("update-interval: 1\ntitle: '&aT'\nlines: ['&a" + forty + "', '&a" + forty + "yz']\n");
        run("join Steve", "tick 19");
        assertEquals(List.of("§aT", "§a" + forty, "§a" + "x".repeat(35) + "..."), show("Steve"));
        // With an interval of 1, the twentieth update adds ' §l»' to the title and the
        // twenty-first drops it again.
        run("tick 1");
        assertEquals("§aT §l»", show("Steve").get(0));
        run("tick 1");
        assertEquals("§aT", show("Steve").get(0));
    }

    @Test
    void reloadReadsTheChangedFile() throws Exception {
        start(null);
        run("op Steve", "tick 1");
        Files.writeString(config, "title: '&bNew'\nlines: ['&fOne']\n");
        assertEquals(List.of("[Steve] §aConfiguration reloaded!"), run("Steve /scoreboard reload"));
        // The 20 ticks let the timer redraw from the reloaded values; the reload itself is checked
        // only by its message.
        run("tick 20");
        assertEquals(List.of("§bNew", "§fOne"), show("Steve"));
    }

    @Test
    void toggleHidesTheSidebarUntilToggledBack() throws Exception {
        start(null);
        run("op Steve", "tick 1");
        assertEquals(List.of("[Steve] §aScoreboard disabled!"), run("Steve /scoreboard toggle"));
        run("tick 40");
        assertEquals(List.of(), show("Steve"));
        // The subcommand matches in any case, and enabling redraws at once, with no tick before
        // show.
        assertEquals(List.of("[Steve] §aScoreboard enabled!"), run("Steve /scoreboard TOGGLE"));
        assertEquals(4, show("Steve").size());
    }

    @Test
    void commandRefusesConsoleAndPlayersWithoutPermission() throws Exception {
        start(null);
        run("op Steve", "join Alex");
        // A line without a slashed second word comes from the console sender.
        assertEquals(List.of("[CONSOLE] §cThis command can only be used by players."), run("scoreboard reload"));
        assertEquals(List.of("[Alex] §cYou don't have permission to use this command."), run("Alex /scoreboard reload"));
        assertEquals(List.of("[Steve] §eUsage: /scoreboard <reload|toggle>"), run("Steve /scoreboard"));
        assertEquals(List.of("[Steve] §cUnknown subcommand. Use /scoreboard <reload|toggle>"), run("Steve /scoreboard foo"));
    }

    @Test
    void disablePutsEveryPlayerBackOnTheMainScoreboard() throws Exception {
        start(null);
        run("join Steve", "join Alex", "tick 1", "stop");
        // stop runs onDisable; both players end on the main scoreboard, which has no sidebar, so
        // show prints nothing.
        assertEquals(List.of(), run("show Steve", "show Alex"));
    }
}
