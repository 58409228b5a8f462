// Stand-in for the Bukkit API.
package org.bukkit.command;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Bukkit;

@RequiredArgsConstructor
public class CommandSender {

    @Getter private final String name;
    @Setter private boolean op;

    public boolean hasPermission(String permission) {
        // Ignores the name; Bukkit checks each permission.
        return op;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().getOut().println("[" + name + "] " + message);
    }
}
