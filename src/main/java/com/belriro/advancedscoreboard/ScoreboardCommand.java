/*
 * Handles /scoreboard for players holding advancedscoreboard.admin: "reload" re-reads settings and
 * "toggle" flips the sender's own sidebar. Console senders, players without the permission, and
 * missing or unknown subcommands each get a message instead. Every path returns true, so Bukkit
 * never prints the command's usage text.
 */
package com.belriro.advancedscoreboard;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ScoreboardCommand implements CommandExecutor {

    private final AdvancedScoreBoard plugin;

    public ScoreboardCommand(AdvancedScoreBoard plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage(ChatColor.RED + "This command can only be used by players.");
            return true;
        }

        if (!player.hasPermission("advancedscoreboard.admin")) {
            player.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
            return true;
        }

        if (args.length == 0) {
            player.sendMessage(ChatColor.YELLOW + "Usage: /scoreboard <reload|toggle>");
            return true;
        }

        // Lower-casing makes "RELOAD" or "Toggle" match; any arguments after the first are
        // ignored.
        switch (args[0].toLowerCase()) {
            case "reload":
                // No redraw happens here; a new title or new lines appear on the next timer run.
                plugin.getConfigManager().reloadConfig();
                player.sendMessage(ChatColor.GREEN + "Configuration reloaded!");
                break;
            case "toggle":
                // The message uses the state before the flip: if it was enabled, toggling turns it
                // off and the player reads "disabled".
                boolean isEnabled = plugin.isScoreboardEnabled(player);
                plugin.setScoreboardEnabled(player, !isEnabled);
                player.sendMessage(ChatColor.GREEN + "Scoreboard " + (isEnabled ? "disabled" : "enabled") + "!");
                break;
            default:
                player.sendMessage(ChatColor.RED + "Unknown subcommand. Use /scoreboard <reload|toggle>");
                break;
        }
        return true;
    }
}
