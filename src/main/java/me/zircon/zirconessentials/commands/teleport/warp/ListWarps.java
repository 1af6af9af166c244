/*
 * Handles the listwarps command by reading the top-level names under "warps" from the
 * SettingsManager data at the time the command runs. It sends them as one green comma-separated
 * line, followed by a count.
 */
package me.zircon.zirconessentials.commands.teleport.warp;

import java.util.Set;

import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ListWarps implements CommandExecutor {

    SettingsManager settings = SettingsManager.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("listwarps")) {
            if (!sender.hasPermission("zirconessentials.warp.list")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to list warps!");
                return false;
            } else if (settings.getData().getConfigurationSection("warps") == null) {
                sender.sendMessage(ChatColor.GREEN + "There are no available warps to display!");
                return false;
            } else {
                // Read when the command runs, so warps set or deleted since are listed as they are.
                Set<String> warps = settings.getData().getConfigurationSection("warps").getKeys(false);
                Object[] listWarps = warps.toArray();
                StringBuilder sb = new StringBuilder();
                // Every name but the last is followed by ", " and the last by a trailing space, so
                // the keys main and spawn produce "main, spawn ".
                for (int i = 0; i < warps.size(); i++) {
                    if (i == warps.size() - 1) {
                        sb.append(listWarps[i] + " ");
                    } else {
                        sb.append(listWarps[i] + ", ");
                    }
                }
                String s = sb.toString();
                sender.sendMessage(ChatColor.GREEN + "Available warps:");
                sender.sendMessage(ChatColor.GREEN + s);
                sender.sendMessage(ChatColor.GREEN + "Total Warps: " + warps.size());
                return true;
            }
        }
        return false;
    }
}
