// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Scoreboard {

    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<String, Team> teams = new HashMap<>();

    public Objective registerNewObjective(String name, String criteria, String displayName) {
        Objective objective = new Objective();
        objective.setDisplayName(displayName);
        // Replaces a same-named objective; Bukkit throws instead.
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.values().stream().filter(o -> o.getDisplaySlot() == slot).findFirst().orElse(null);
    }

    public Set<String> getEntries() {
        Set<String> entries = new HashSet<>();
        objectives.values().forEach(o -> entries.addAll(o.getScores().keySet()));
        return entries;
    }

    public void resetScores(String entry) {
        objectives.values().forEach(o -> o.getScores().remove(entry));
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        // Returns an existing team; Bukkit throws for a taken name.
        return teams.computeIfAbsent(name, n -> new Team());
    }

    public Team getEntryTeam(String entry) {
        return teams.values().stream().filter(t -> t.getEntries().contains(entry)).findFirst().orElse(null);
    }
}
