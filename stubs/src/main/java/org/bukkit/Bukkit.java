// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    /**
     * Resettable here, unlike Bukkit's one-time setter.
     */
    @Getter @Setter private static Server server;

    public static List<Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.getScoreboardManager();
    }
}
