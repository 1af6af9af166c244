/*
 * Resolves the target with Bukkit.getOfflinePlayer, so a player can be pardoned whether or not
 * they are online. All replies use ChatColor directly rather than MessageManager.
 */
package me.zircon.zirconessentials.commands.moderation;

import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /pardon <player>. It lifts the ban, removes players.<uuid>.banned from the data file, saves
 * and reloads it, then notifies holders of zirconessentials.ban.notify.
 */
public class UnBan implements CommandExecutor {
	
	SettingsManager settings = SettingsManager.getInstance();
	
	String goodPrefix = Prefix.banGood;
	String badPrefix = Prefix.banBad;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Runs before any command handling. The problem is only written to the server log, and the
		// sender gets no reply.
		if(settings == null || settings.getData() == null) {
			Bukkit.getLogger().info(ChatColor.RED + "There was an error with the SettingsManager!");
			return false;
		}
		else if(cmd.getName().equalsIgnoreCase("pardon")) {
			if(!sender.hasPermission("zirconessentials.ban.pardon")) {
				sender.sendMessage(ChatColor.RED + "You do not have permission to unban players!");
				return false;
			}
			else {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
					return false;
				}
				else {
					// The name is resolved again on each of the following calls, and arguments
					// after the first are ignored.
					if(Bukkit.getOfflinePlayer(args[0]).isBanned()) {
						Bukkit.getOfflinePlayer(args[0]).setBanned(false);
						// Setting null deletes the key; the save then writes the file and the
						// reload reads it back in before players are notified.
						settings.getData().set("players." + Bukkit.getOfflinePlayer(args[0]).getUniqueId().toString() + ".banned", null);
						settings.saveData();
						settings.reloadData();
						for(Player p : Bukkit.getOnlinePlayers()) {
							if(p.hasPermission("zirconessentials.ban.notify") == true) {
								// The broadcast uses the name as typed, not the name that Bukkit
								// resolves.
								p.sendMessage(ChatColor.YELLOW + args[0] + " has been unbanned!");
							}
						}
						return true;
					}
					else {
						sender.sendMessage(ChatColor.RED + "The player specified is not banned!");
						return false;
					}
				}
			}
		}
		return false;
	}
}
