package me.zircon.zirconessentials.commands.prank;

import me.zircon.zirconessentials.other.SettingsManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Broadcasts the configured join message for whatever name is given, whether or not such a player
 * exists or is online.
 */
public class FakeJoin implements CommandExecutor {
    SettingsManager settings = SettingsManager.getInstance();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("fakejoin")) {
            if (!sender.hasPermission("zirconessentials.prank")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to prank players!");
                return false;
            }
            if (!sender.hasPermission("zirconessentials.prank.fakejoin")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to make a player join!");
                return false;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Usage: /fakejoin <player>");
                return false;
            }
            // '&' starts a colour code, '&&' stands for a literal '&'
            String FakeJoinMSG = settings.getConfig().getString("PlayerJoinMessage");
            // Order matters here. Every '&' becomes '§' first, then "§§" turns back into '&'.
            // Example: "&e%player% &&co" becomes "§e%player% &co".
            // The name argument is colour-translated too, so "&cBob" shows up red in the
            // broadcast.
            String message = FakeJoinMSG.replaceAll("&", "\u00a7").replaceAll("\u00a7\u00a7", "&").replace("%player%", ChatColor.translateAlternateColorCodes('&', args[0]));
            Bukkit.broadcastMessage(message);
            return true;
        }
        return false;
    }
}
