package me.zircon.zirconessentials.commands.prank;

import me.zircon.zirconessentials.other.SettingsManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Broadcasts the configured quit message for whatever name is given, whether or not that player is
 * actually online.
 */
public class FakeQuit implements CommandExecutor {
    SettingsManager settings = SettingsManager.getInstance();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("fakequit")) {
            if (!sender.hasPermission("zirconessentials.prank")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to prank players!");
                return false;
            }
            if (!sender.hasPermission("zirconessentials.prank.fakequit")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to make a player quit!");
                return false;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Usage: /fakequit <player>");
                return false;
            }
            // '&' starts a colour code, '&&' stands for a literal '&'
            String FakeQuitMSG = settings.getConfig().getString("PlayerQuitMessage");
            // Order matters here. Every '&' becomes '§' first, then "§§" turns back into '&'.
            // Example: "&7%player% left &&c" becomes "§7%player% left &c".
            // The name argument is colour-translated too, so "&aAmy" shows up green in the
            // broadcast.
            String message = FakeQuitMSG.replaceAll("&", "\u00a7").replaceAll("\u00a7\u00a7", "&").replace("%player%", ChatColor.translateAlternateColorCodes('&', args[0]));
            Bukkit.broadcastMessage(message);
            return true;
        }
        return false;
    }
}
