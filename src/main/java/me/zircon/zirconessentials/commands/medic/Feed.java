/*
 * Refills a player's hunger bar to 20 for the feed command, for either the sender or one named
 * online player, and reports the result to both sides through MessageManager with the feed
 * prefixes. Console senders must name exactly one target. Players need zirconessentials.feed for
 * themselves, and zirconessentials.feed.others as well to feed someone else. Each reply is built
 * by substituting text into the %message% placeholder of a prefix string.
 */
package me.zircon.zirconessentials.commands.medic;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {
	
	/**
	 * The prefix strings are read from Prefix when the executor is constructed, and every reply
	 * fills in their %message% placeholder.
	 */
	String goodPrefix = Prefix.feedGood;
	String badPrefix = Prefix.feedBad;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Non-player senders such as the console take this branch, and every path in it returns,
		// so the cast below only ever sees a Player. No permission is checked here.
		if(!(sender instanceof Player)) {
			
			if(args.length < 1 || args.length > 1) {
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Usage: /" + label + " <player>"));
				return false;
				
			}
			if(args.length == 1) {
				
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target == null) {
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "That player could not be found!"));
					return false;
				}
				else {
					target.setFoodLevel(20);
					MessageManager.sendMessage(target, goodPrefix.replaceAll("%message%", "You were fed by " + sender.getName() + "!"));
					MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "You fed " + target.getName() + "!"));
					return true;
				
				}
			}
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("feed")) {
			if(!sender.hasPermission("zirconessentials.feed")) {
				MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			else if(args.length == 0) {
				p.setFoodLevel(20);
				MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "You have been fed!"));
				return true;
			}
			else {
				// The name is resolved before the others-permission check, and any arguments after
				// the first are ignored.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(!sender.hasPermission("zirconessentials.feed.others")) {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
					return false;
				}
					
				else if(target == null) {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "That player cannot be found!"));
					return false;
				}
				else {
					target.setFoodLevel(20);
					MessageManager.sendMessage(target, goodPrefix.replace("%message%", "You were fed by " + (p.getCustomName() == null ? p.getName() : p.getCustomName())));
					MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "You fed " + target.getName() + "!"));
					return true;
				}
			}
		}
		return false;
	
	}

}
