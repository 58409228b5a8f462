/*
 * Fills in text for one player: every %player% becomes the player's name and every %online% the
 * online count, so 'Online: %online%' with two players online reads 'Online: 2'.
 */
package com.belriro.advancedscoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlaceholderManager {

    private final AdvancedScoreBoard plugin;

    public PlaceholderManager(AdvancedScoreBoard plugin) {
        this.plugin = plugin;
    }

    public String processPlaceholders(Player player, String text) {
        return text.replace("%player%", player.getName())
                .replace("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
    }
}
