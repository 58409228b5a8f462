// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.Map;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class Score {

    private final Map<String, Integer> scores;
    private final String entry;

    /**
     * Bukkit throws IllegalStateException here once the objective is unregistered; this stub only
     * writes the map.
     */
    public void setScore(int score) {
        scores.put(entry, score);
    }
}
