// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Objective {

    private final Map<String, Integer> scores = new HashMap<>();
    private String displayName;
    /**
     * Slot not exclusive here, unlike Bukkit.
     */
    private DisplaySlot displaySlot;

    public Score getScore(String entry) {
        return new Score(scores, entry);
    }
}
