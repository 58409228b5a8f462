/*
 * Builds and refreshes a separate sidebar for each player. updateScoreboard gets or creates the
 * player's board with the "advancedsb" objective, sets the title, clears old scores, then writes
 * each configured line as a team prefix on a hidden entry, scored so the first line shows on top.
 * Boards and animation counters sit in weak maps keyed by player, and removeScoreboard restores
 * the main board and drops both.
 */
package com.belriro.advancedscoreboard;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardManager {

    private final AdvancedScoreBoard plugin;
    /**
     * One board per player, so placeholders can differ per player. Weak keys drop players who left.
     */
    private final Map<Player, Scoreboard> playerScoreboards = new WeakHashMap<>();
    /**
     * Counts updates per player so the title can change on a fixed rhythm.
     */
    private final Map<Player, AtomicInteger> animationCounters = new WeakHashMap<>();

    public ScoreboardManager(AdvancedScoreBoard plugin) {
        this.plugin = plugin;
    }

    public void updateScoreboard(Player player) {
        Scoreboard scoreboard = getOrCreateScoreboard(player);
        Objective objective = getOrCreateObjective(scoreboard);

        String title = plugin.getConfigManager().getTitle();
        if (plugin.getConfigManager().isAnimations()) {
            AtomicInteger counter = animationCounters.computeIfAbsent(player, k -> new AtomicInteger(0));
            // On every 20th update, for example the 20th and the 40th, " &l»" is appended; all
            // other updates show the plain title.
            if (counter.incrementAndGet() % 20 == 0) {
                title = ChatColor.translateAlternateColorCodes('&', title + " &l\u00bb");
            }
        }
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', title));

        // Wiping every entry first means lines removed from the config do not linger; the current
        // lines are re-added below.
        for (String entry : scoreboard.getEntries()) {
            scoreboard.resetScores(entry);
        }

        // The first line gets the highest score so it sorts to the top: with three lines the
        // scores are 3, 2 and 1.
        int index = plugin.getConfigManager().getLines().size();
        for (String line : plugin.getConfigManager().getLines()) {
            String processedLine = plugin.getPlaceholderManager().processPlaceholders(player, line);
            processedLine = ChatColor.translateAlternateColorCodes('&', processedLine);

            // A line longer than 40 characters, color codes included, becomes its first 37
            // characters plus "..." for 40 in total.
            if (processedLine.length() > 40) {
                processedLine = processedLine.substring(0, 37) + "...";
            }

            // Teams named line<index> are reused across updates; the visible text is the team
            // prefix, because the entry itself renders as nothing.
            Team team = scoreboard.getTeam("line" + index);
            if (team == null) {
                team = scoreboard.registerNewTeam("line" + index);
            }
            String entry = getScoreboardEntry(index);
            team.addEntry(entry);
            team.setPrefix(processedLine);
            objective.getScore(entry).setScore(index);
            index--;
        }

        // Skips re-sending the board when the player already shows it.
        if (!player.getScoreboard().equals(scoreboard)) {
            player.setScoreboard(scoreboard);
        }
    }

    public void removeScoreboard(Player player) {
        // Restores the main board before forgetting the cached one, so the player is never left on
        // a board that is no longer tracked.
        player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
        playerScoreboards.remove(player);
        animationCounters.remove(player);
    }

    public void clearAllScoreboards() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            removeScoreboard(player);
        }
    }

    private Scoreboard getOrCreateScoreboard(Player player) {
        return playerScoreboards.computeIfAbsent(player, p -> {
            Scoreboard newScoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
            // The objective is created with the sidebar slot here; getOrCreateObjective covers a
            // board that lacks it.
            newScoreboard.registerNewObjective("advancedsb", "dummy", "ScoreBoard").setDisplaySlot(DisplaySlot.SIDEBAR);
            return newScoreboard;
        });
    }

    private Objective getOrCreateObjective(Scoreboard scoreboard) {
        Objective objective = scoreboard.getObjective("advancedsb");
        if (objective == null) {
            objective = scoreboard.registerNewObjective("advancedsb", "dummy", "ScoreBoard");
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        }
        return objective;
    }

    // Builds an invisible, per-line unique entry out of two color codes
    private String getScoreboardEntry(int index) {
        // For indexes 0 to 15, the first color code alone differs for each index, which keeps the
        // entries of different lines apart.
        ChatColor[] colors = {
                ChatColor.BLACK, ChatColor.DARK_BLUE, ChatColor.DARK_GREEN, ChatColor.DARK_AQUA,
                ChatColor.DARK_RED, ChatColor.DARK_PURPLE, ChatColor.GOLD, ChatColor.GRAY,
                ChatColor.DARK_GRAY, ChatColor.BLUE, ChatColor.GREEN, ChatColor.AQUA,
                ChatColor.RED, ChatColor.LIGHT_PURPLE, ChatColor.YELLOW, ChatColor.WHITE
        };
        // The empty string turns the sum into string concatenation of the two color codes.
        return colors[index % colors.length] + "" + ChatColor.values()[index % ChatColor.values().length];
    }
}
