// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import lombok.Getter;

public class ScoreboardManager {

    @Getter private final Scoreboard mainScoreboard = new Scoreboard();

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
