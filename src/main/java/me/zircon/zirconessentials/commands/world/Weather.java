/*
 * Handles the weather command for players. It sets the storm and thunder flags of the world the
 * player is standing in from a single argument: rain, sun or thunder. Any other word sends no
 * message and falls through to the final return false.
 */
package me.zircon.zirconessentials.commands.world;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only ingame players can use /" + label + "!");
            return false;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("weather")) {
            if (!p.hasPermission("zirconessentials.weather")) {
                p.sendMessage(ChatColor.RED + "You do not have permission to change the weather!");
                return false;
            }
            // Exactly one argument is accepted; none or several get the usage line.
            if (args.length == 0 || args.length > 1) {
                p.sendMessage(ChatColor.RED + "Usage: /" + label + " <weather>");
                return false;
            }
            // Resolves the player's current world by name, so only that world's weather changes.
            World w = Bukkit.getWorld(p.getLocation().getWorld().getName());
            if (args[0].equalsIgnoreCase("rain")) {
                // Only the storm flag is set here, so a thunder flag that is already on stays on.
                w.setStorm(true);
                p.sendMessage(ChatColor.GREEN + "The weather was changed to " + ChatColor.BLUE + "RAINY" + ChatColor.GREEN + "!");
                return true;
            } else if (args[0].equalsIgnoreCase("sun")) {
                // Both flags are cleared, undoing either the rain or the thunder state.
                w.setStorm(false);
                w.setThundering(false);
                p.sendMessage(ChatColor.GREEN + "The weather was changed to " + ChatColor.BLUE + "SUNNY" + ChatColor.GREEN + "!");
                return true;
            } else if (args[0].equalsIgnoreCase("thunder")) {
                // A world thunders only while it storms, so the storm flag is set as well.
                w.setStorm(true);
                w.setThundering(true);
                p.sendMessage(ChatColor.GREEN + "The weather was changed to " + ChatColor.BLUE + "THUNDER" + ChatColor.GREEN + "!");
                return true;
            }
        }
        return false;
    }
}
