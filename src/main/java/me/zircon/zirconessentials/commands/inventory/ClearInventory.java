/*
 * Clears a player's whole inventory, either the sender's own or a named online player's, and
 * reports the result through MessageManager using the clear-inventory prefixes. Console senders
 * take a separate path that needs exactly one player name. Player senders need
 * zirconessentials.clearinventory, plus the .others node to name a target. Every message is built
 * by putting text into the prefix's %message% placeholder, and a false return after an error
 * message also lets Bukkit print the command's plugin.yml usage.
 */
package me.zircon.zirconessentials.commands.inventory;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearInventory implements CommandExecutor {
	
	/**
	 * Both templates are copied from Prefix once, when this executor is created, so later
	 * reassignments of those Prefix fields don't reach it.
	 */
	String goodPrefix = Prefix.clearInventoryGood, badPrefix = Prefix.clearInventoryBad;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			// The console has no inventory of its own, so it must name exactly one target; zero
			// arguments, or two or more, get the usage line.
			if (args.length == 0 || args.length > 1) {
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Usage: /" + label + " <player>"));
				return false;
			} else {
				// Bukkit.getPlayer only finds online players; a null result ends the command
				// before anything is cleared.
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "That player cannot be found!"));
					return false;
				}
				target.getInventory().clear();
				MessageManager.sendMessage(target, goodPrefix.replaceAll("%message%", "Your inventory was cleared by " + sender.getName() + "!"));
				MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "You cleared " + target.getName() + "'s inventory!"));
				return true;
			}
		}
		// Console senders have all returned above, so from here the sender is always a player and
		// the cast holds.
		Player p = (Player) sender;
		// Any other command name routed to this executor falls through to false.
		if (cmd.getName().equalsIgnoreCase("clearinventory")) {
			if (!sender.hasPermission("zirconessentials.clearinventory")) {
				MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			} else {
				if (args.length == 0) {
					p.getInventory().clear();
					MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "Your inventory has been cleared!"));
					return true;
				} else if (args.length == 1) {
					// Clearing someone else's inventory needs this second permission on top of the
					// base one.
					if (!p.hasPermission("zirconessentials.clearinventory.others")) {
						MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to clear other player's inventory!"));
						return false;
					} else {
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "That player cannot be found!"));
							return false;
						}
						target.getInventory().clear();
						// The target sees the sender's custom name when one is set, else the plain
						// name; ChatColor.GREEN sets the colour again for the closing "!" after
						// the name's text.
						MessageManager.sendMessage(target, goodPrefix.replace("%message%", "Your inventory was cleared by " + (p.getCustomName() == null ? p.getName() : p.getCustomName()) + ChatColor.GREEN + "!"));
						MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "You cleared " + target.getName() + "'s inventory!"));
					}
					return true;
				} else {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Usage: /" + label + " [player]"));
					return false;
				}
			}
		} else {
			return false;
		}
	}
	
}
