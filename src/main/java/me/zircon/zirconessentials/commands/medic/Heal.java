/*
 * Sets a player's health to a fixed 20 for the heal command, for either the sender or one named
 * online player, and tells both parties through MessageManager using the heal prefixes. Console
 * senders must give exactly one player name. Player senders need zirconessentials.heal, may pass
 * at most one argument, and need zirconessentials.heal.others to target someone else. The checks
 * run in order: permission, then argument count, then target lookup.
 */
package me.zircon.zirconessentials.commands.medic;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	String goodPrefix = Prefix.healGood;
	String badPrefix = Prefix.healBad;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Every branch here returns, so only players reach the cast after this block.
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
					target.setHealth(20);
					MessageManager.sendMessage(target, goodPrefix.replaceAll("%message%", "You were healed by " + sender.getName() + "!"));
					MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "You healed " + target.getName() + "!"));
					return true;
				
				}
			}
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("heal")) {
			if(!p.hasPermission("zirconessentials.heal")) {
				MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			// Unlike the console usage, the player form marks the name as optional, so zero or one
			// argument gets past this check.
			if(args.length > 1) {
				MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Usage: /" + label + " [player]"));
				return false;
			}
			if(args.length == 0) {
				p.setHealth(20);
				MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "You were healed!"));
				return true;
			}
			if(args.length == 1) {
				// The others permission is checked before the name is resolved, so an unauthorized
				// sender gets the permission message even for an unknown name.
				if(!p.hasPermission("zirconessentials.heal.others")) {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
					return false;
				}
				Player target = Bukkit.getPlayer(args[0]);
				if(target == null) {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "That player cannot be found!"));
					return false;
				}
				target.setHealth(20);
				MessageManager.sendMessage(target, goodPrefix.replace("%message%", "You were healed by " + (p.getCustomName() == null ? p.getName() : p.getCustomName()) + ChatColor.GREEN + "!"));
				MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "You healed " + target.getName() + "!"));
				return true;
				
			}
			
		}
		return false;
	}
}
