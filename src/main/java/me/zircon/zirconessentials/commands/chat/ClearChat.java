/*
 * Handles /clearchat by sending 100 blank lines, then a notice naming the sender. With no
 * arguments it does this for every online player; with one player name it does it for that player
 * alone and also confirms to the sender. Replies are built by putting text into the %message% slot
 * of the good or bad prefix template.
 */
package me.zircon.zirconessentials.commands.chat;

import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {

	/**
	 * These fields hold the Prefix values read when the executor is constructed, so a later
	 * reassignment of the Prefix fields is not seen here.
	 */
	String badPrefix = Prefix.clearChatBad;
	String goodPrefix = Prefix.clearChatGood;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("clearchat")) {
			if(!sender.hasPermission("zirconessentials.clearchat")) {
				sender.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			if(args.length == 0) {
				Object[] players = Bukkit.getOnlinePlayers().toArray();
				for(int i = 0; i < Bukkit.getOnlinePlayers().size(); i++) {
					// The 100 blank lines push the player's earlier chat lines upward before the
					// notice is shown.
					for(int x = 0; x < 100; x++) {
						((Player) players[i]).sendMessage(" ");
					}
					((Player) players[i]).sendMessage(goodPrefix.replaceAll("%message%", "The chat was cleared by "+sender.getName()+"!"));
				}
				return true;
			} else if(args.length == 1) {
				// Clearing a single player's chat needs zirconessentials.clearchat.player in
				// addition to the base clearchat permission checked above.
				if(sender.hasPermission("zirconessentials.clearchat.player")) {
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null) {
						sender.sendMessage(badPrefix.replaceAll("%message%", "That player cannot be found!"));
						return false;
					} else {
						for(int i = 0; i < 100; i++) {
							target.sendMessage(" ");
						}
						target.sendMessage(goodPrefix.replaceAll("%message%", "Your chat was cleared by "+sender.getName()+"!"));
						sender.sendMessage(goodPrefix.replaceAll("%message%", "You cleared "+target.getName()+"'s chat!"));
						return true;
					}
				} else {
					sender.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
					return false;
				}
			}
		}
		// Two or more arguments, or a different command name, end here with false.
		return false;
	}

}
