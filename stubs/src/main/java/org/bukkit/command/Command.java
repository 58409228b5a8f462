// Stand-in for the Bukkit API.
package org.bukkit.command;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@RequiredArgsConstructor
public class Command {

    private final String usage;
    /**
     * Bukkit keeps this on PluginCommand, not Command.
     */
    @Setter private CommandExecutor executor;
}
