/*
 * Answers /getnick <player> by scanning the online players for a case-insensitive name match and
 * reporting that player's custom name. Colour codes are stripped from the argument before the
 * comparison.
 */
package me.zircon.zirconessentials.commands.chat;

import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GetNickname implements CommandExecutor {
	
	/**
	 * This flag lives on the shared executor instance, so it is reset at the start of each call.
	 */
	boolean iFoundIt = false;
	String goodPrefix = Prefix.getNickGood;
	String badPrefix = Prefix.getNickBad;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("getnick")) {
			if(!sender.hasPermission("zirconessentials.getnick")) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			if(args.length == 0 || args.length > 1) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "Usage: /"+label+" <player>"));
				return false;
			}
			iFoundIt = false;
			for(Player p : Bukkit.getOnlinePlayers()) {
				// Because colour is stripped from the argument, "§aSteve" still matches a player
				// named Steve.
				if(ChatColor.stripColor(args[0]).equalsIgnoreCase(p.getName())) {
					// GREEN is appended after the nickname so the closing "!" does not keep the
					// nickname's last colour.
					sender.sendMessage(goodPrefix.replace("%message%", p.getName()+"'s nickname is "+p.getCustomName()+ChatColor.GREEN+"!"));
					iFoundIt = true;
					break;
				}
			}
			// The flag stays false only when the loop ends without a match.
			if(iFoundIt == false) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "That player cannot be found!"));
				return false;
			} else {
				return true;
			}
		}
		return false;
	}
}
