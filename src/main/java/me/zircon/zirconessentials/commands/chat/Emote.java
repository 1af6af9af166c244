/*
 * Broadcasts an emote line to the server. The arguments are joined, '&' colour codes are
 * translated, and the text is placed after the sender's name inside the emote prefix template.
 */
package me.zircon.zirconessentials.commands.chat;

import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Emote implements CommandExecutor {
	
	String goodPrefix = Prefix.emoteGood;
	String badPrefix = Prefix.emoteBad;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("emote")) {
			if(!sender.hasPermission("zirconessentials.emote")) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			StringBuilder sb = new StringBuilder();
			// A space follows each argument, so "waves hello" becomes "waves hello " with a
			// trailing space.
			for(int i = 0; i < args.length; i++) {
				sb.append(args[i] + " ");
			}
			// Translate '&' colour codes; a doubled '&&' stays a literal '&'
			// Example: "a&&b" becomes "a§§b", then "a&b"; "&cHi" stays "§cHi".
			String s = sb.toString().replaceAll("&", "§").replaceAll("§§", "&");
			// A literal replace is used so '$' or '\' typed by the player is not treated as a
			// regex group reference.
			Bukkit.getServer().broadcastMessage(goodPrefix.replace("%message%", sender.getName()+" "+s));

			return true;
		}
		return false;
	}
}
