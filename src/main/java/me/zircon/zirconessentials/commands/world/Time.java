/*
 * Handles the time command for players and changes the full time of the world the player is
 * standing in. "set" accepts the presets day, noon, evening and night or a tick count, while "add"
 * and "remove" shift the current full time by a parsed tick count. The presets need only the base
 * zirconessentials.time permission, but a numeric set, add and remove each need their own extra
 * node. A count that is not a number is caught and answered with the usage line.
 */
package me.zircon.zirconessentials.commands.world;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Time implements CommandExecutor {

    /**
     * Holds the world of the latest call. It is reassigned on each run before any use, so no world
     * carries over between commands.
     */
    World w;

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only ingame players can use /" + label + "!");
            return false;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("time")) {
            if (!p.hasPermission("zirconessentials.time")) {
                p.sendMessage(ChatColor.RED + "You do not have permission to change the time!");
                return false;
            }
            // Only two arguments pass this check: set, add and remove each need a time.
            if (args.length != 2) {
                p.sendMessage(ChatColor.RED + "Usage: /" + label + " <set|add|remove> <time>");
                return false;
            }
            // Resolves the player's current world by its name, so only that world's time changes.
            w = Bukkit.getWorld(p.getLocation().getWorld().getName());
            if (args[0].equalsIgnoreCase("set")) {
                if (args[1].equalsIgnoreCase("day")) {
                    // This sets the absolute full time rather than only the time of day, so a
                    // total such as 48000 drops to 0.
                    w.setFullTime(0L);
                    p.sendMessage(ChatColor.GREEN + "The time was set to " + ChatColor.BLUE + "DAY" + ChatColor.GREEN + "!");
                    return true;
                } else if (args[1].equalsIgnoreCase("night")) {
                    w.setFullTime(14000L);
                    p.sendMessage(ChatColor.GREEN + "The time was set to " + ChatColor.BLUE + "NIGHT" + ChatColor.GREEN + "!");
                    return true;
                } else if (args[1].equalsIgnoreCase("noon")) {
                    w.setFullTime(6000L);
                    p.sendMessage(ChatColor.GREEN + "The time was set to " + ChatColor.BLUE + "NOON" + ChatColor.GREEN + "!");
                    return true;
                } else if (args[1].equalsIgnoreCase("evening")) {
                    w.setFullTime(13000L);
                    p.sendMessage(ChatColor.GREEN + "The time was set to " + ChatColor.BLUE + "EVENING" + ChatColor.GREEN + "!");
                    return true;
                } else if (!p.hasPermission("zirconessentials.time.set")) {
                    p.sendMessage(ChatColor.RED + "You do not have permission to set the time!");
                    return false;
                } else {
                    // Text that is neither a preset nor a number gets the usage message.
                    try {
                        // parseLong accepts a leading sign, so "set -100" is parsed, while "set
                        // dusk" throws and is caught below.
                        w.setFullTime(Long.parseLong(args[1]));
                    } catch (NumberFormatException e) {
                        p.sendMessage(ChatColor.RED + "Usage: /" + label + " <set|add|remove> <time>");
                        return false;
                    }
                    p.sendMessage(ChatColor.GREEN + "The time was set to " + ChatColor.BLUE + w.getFullTime() + ChatColor.GREEN + "!");
                    return true;
                }
            } else if (args[0].equalsIgnoreCase("add")) {
                if (!p.hasPermission("zirconessentials.time.add")) {
                    p.sendMessage(ChatColor.RED + "You do not have permission to add ticks to the time!");
                    return false;
                }
                long currentTime = w.getFullTime();
                try {
                    // A negative count moves time back: at full time 1000, "add -100" gives 900,
                    // while "add 500" gives 1500.
                    w.setFullTime(currentTime + Long.parseLong(args[1]));
                } catch (NumberFormatException e) {
                    p.sendMessage(ChatColor.RED + "Usage: /" + label + " <set|add|remove> <time>");
                    return false;
                }
                p.sendMessage(ChatColor.GREEN + "The time was set to " + w.getFullTime() + "!");
                return true;
            } else if (args[0].equalsIgnoreCase("remove")) {
                if (!p.hasPermission("zirconessentials.time.remove")) {
                    p.sendMessage(ChatColor.RED + "You do not have permission to remove ticks from the time!");
                    return false;
                }
                long currentTime = w.getFullTime();
                try {
                    // Subtracts the parsed count, so 6000 with "remove 1000" gives 5000; a
                    // negative count moves time forward instead.
                    w.setFullTime(currentTime - Long.parseLong(args[1]));
                } catch (NumberFormatException e) {
                    p.sendMessage(ChatColor.RED + "Usage: /" + label + " <set|add|remove> <time>");
                    return false;
                }
                p.sendMessage(ChatColor.GREEN + "The time was set to " + w.getFullTime() + "!");
                return true;
            } else {
                // Any first word other than set, add or remove ends here with the usage line.
                p.sendMessage(ChatColor.RED + "Usage: /" + label + " <set|add|remove> <time>");
                return false;
            }
        }
        return false;
    }
}
