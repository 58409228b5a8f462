// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends CommandSender {

    @Getter @Setter private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

    /**
     * Bukkit's Player is an interface the server supplies; this stub is a class built from a name.
     */
    public Player(String name) {
        super(name);
    }
}
