/*
 * Plugin entry point that sets up the config, scoreboard and placeholder managers, registers the
 * /scoreboard command, and starts a repeating task that redraws each online player's sidebar
 * unless that player switched it off. The on/off choice per player is kept here, and every redraw
 * or removal goes through the scoreboard manager. On disable, every online player is put back on
 * the server's main scoreboard.
 */
package com.belriro.advancedscoreboard;

import java.util.Map;
import java.util.WeakHashMap;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class AdvancedScoreBoard extends JavaPlugin {

    @Getter private ConfigManager configManager;
    @Getter private ScoreboardManager scoreboardManager;
    @Getter private PlaceholderManager placeholderManager;
    /**
     * Players missing from this map count as enabled; weak keys let an entry go once nothing else
     * references that Player object.
     */
    private final Map<Player, Boolean> scoreboardToggles = new WeakHashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        this.configManager = new ConfigManager(this);
        this.scoreboardManager = new ScoreboardManager(this);
        this.placeholderManager = new PlaceholderManager(this);

        getCommand("scoreboard").setExecutor(new ScoreboardCommand(this));

        // The timer runs on the main server thread, first with no delay, then every
        // update-interval ticks; the interval is read once here, so a later config reload does not
        // change it.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (isScoreboardEnabled(player)) {
                        scoreboardManager.updateScoreboard(player);
                    }
                }
            }
        }.runTaskTimer(this, 0, configManager.getUpdateInterval());

        getLogger().info("AdvancedScoreBoard enabled!");
    }

    @Override
    public void onDisable() {
        scoreboardManager.clearAllScoreboards();
        getLogger().info("AdvancedScoreBoard disabled!");
    }

    public boolean isScoreboardEnabled(Player player) {
        return scoreboardToggles.getOrDefault(player, true);
    }

    /**
     * Applies the choice at once rather than waiting for the next timer run: enabling draws the
     * board now, and disabling restores the main board and drops the cached board.
     */
    public void setScoreboardEnabled(Player player, boolean enabled) {
        scoreboardToggles.put(player, enabled);
        if (enabled) {
            scoreboardManager.updateScoreboard(player);
        } else {
            scoreboardManager.removeScoreboard(player);
        }
    }
}
