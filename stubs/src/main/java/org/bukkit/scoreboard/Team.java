// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
public class Team {

    private final Set<String> entries = new HashSet<>();
    @Setter private String prefix = "";

    public void addEntry(String entry) {
        // Bukkit first removes it from any old team.
        entries.add(entry);
    }
}
