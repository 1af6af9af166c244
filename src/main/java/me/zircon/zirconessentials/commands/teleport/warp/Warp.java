/*
 * Handles the warp command. A player names one warp and, after permission, argument-count,
 * existence and per-warp permission checks, is teleported to the world and coordinates stored for
 * that warp in the SettingsManager data. The world is looked up by its stored name at the moment
 * of teleporting.
 */
package me.zircon.zirconessentials.commands.teleport.warp;

import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {

    SettingsManager settings = SettingsManager.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "CONSOLE cannot warp as it is a non-player entity!");
            return false;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("warp")) {
            // This branch has no return of its own, so control falls through to the final return
            // false.
            if (!sender.hasPermission("zirconessentials.warp")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to warp!");
                Bukkit.getServer().getLogger().info(sender.getName() + " attempted to run the command /warp but didn't have enough permissions!");
            } else if (args.length == 0 || args.length > 1) {
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <warp>");
                return false;
            } else if (args[0].indexOf('.') != -1 || settings.getData().getString("warps." + args[0]) == null) {
                p.sendMessage(ChatColor.RED + "The warp \"" + args[0] + "\" cannot be found!");
                return false;
            } else if (!p.hasPermission("zirconessentials.warps." + args[0])) {
                p.sendMessage(ChatColor.RED + "You do not have permission to use this warp!");
                return false;
            } else {
                World w = Bukkit.getServer().getWorld(settings.getData().getString("warps." + args[0] + ".world"));
                // getDouble yields 0 for a missing coordinate, so a warp without a stored y would
                // place the player at y 0.
                double x = settings.getData().getDouble("warps." + args[0] + ".x");
                double y = settings.getData().getDouble("warps." + args[0] + ".y");
                double z = settings.getData().getDouble("warps." + args[0] + ".z");
                p.teleport(new Location(w, x, y, z));
                p.sendMessage(ChatColor.GREEN + "You were teleported to \"" + args[0] + "\"!");
                return true;
            }
        }
        return false;
    }
}
