/*
 * Reverse-looks-up a nickname. The argument is compared with each online player's custom name
 * after colour codes are stripped, and the first match's account name is reported.
 */
package me.zircon.zirconessentials.commands.chat;

import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RealName implements CommandExecutor {
	
	/**
	 * This flag lives on the shared executor, so it is reset on every call.
	 */
	boolean foundPlayer = false;
	String goodPrefix = Prefix.realNameGood;
	String badPrefix = Prefix.realNameBad;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("realname")) {
			if(!sender.hasPermission("zirconessentials.realname")) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			// The usage reply uses plain red text rather than the bad prefix template.
			if(args.length == 0 || args.length > 1){
				sender.sendMessage(ChatColor.RED+"Usage: /"+label+" <nickname>");
				return false;
			}
			foundPlayer = false;
			for(Player p : Bukkit.getOnlinePlayers()) {
				// Only the custom name has its colour stripped, so the argument "bob" matches the
				// nickname "§cBob", but an argument that contains colour codes itself does not
				// match.
				if(args[0].equalsIgnoreCase(ChatColor.stripColor(p.getCustomName()))) {
					sender.sendMessage(goodPrefix.replace("%message%", "Player "+p.getCustomName()+ChatColor.GREEN+"'s real name is "+p.getName()+"!"));
					foundPlayer = true;
					// The loop stops at the first match, so when two players share a nickname only
					// one of them is reported.
					break;
				}
			} if(foundPlayer == false) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "Couldn't find a player with that nickname!"));
				return false;
			}
			// This line is reached only after a match has already been reported.
			return true;
		}
		return false;
	}
}
