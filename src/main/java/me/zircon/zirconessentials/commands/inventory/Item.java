/*
 * Lets an in-game player add a stack of a named material to their own inventory, 64 by default or
 * a given amount. It then tells them, and every online player holding
 * zirconessentials.give.notify. Console senders are turned away first. Then the command name, the
 * zirconessentials.item permission, one or two arguments, the material and the amount are checked
 * in that order.
 */
package me.zircon.zirconessentials.commands.inventory;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Item implements CommandExecutor {
	
	String goodPrefix = Prefix.itemGood;
	String badPrefix = Prefix.itemBad;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Only ingame players can use /" + label + "!"));
			return false;
		} else {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("item")) {
				if (!sender.hasPermission("zirconessentials.item")) {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
					return false;
				} else if (args.length < 1 || args.length > 2) {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Usage: /" + label + " <item> [amount]"));
					return false;
				} else {
					// Names are upper-cased to match Material constants, so stone finds STONE; no
					// match yields null and a true return, so no usage text follows.
					Material mat = Material.getMaterial(args[0].toUpperCase());
					if (mat == null) {
						MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Unknown material specified!"));
						return true;
					}
					Inventory pi = p.getInventory();
					if (args.length == 1) {
						pi.addItem(new ItemStack(mat, 64));
						MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "You gave yourself 64 " + mat.toString() + "!"));
						for (Player player: Bukkit.getServer().getOnlinePlayers()) {
							// This uses the same notify node as the give command, so one
							// permission covers both kinds of notice.
							if (player.hasPermission("zirconessentials.give.notify")) {
								MessageManager.sendMessage(player, goodPrefix.replaceAll("%message%", "Player " + p.getName() + " gave themself 64 " + mat.toString() + "!"));
							}
						}
						return true;
					} else {
						// Non-numeric input gets the usage message.
						int amount;
						try {
							// The amount is the second argument here, since this command takes no
							// player: /item stone 32 adds 32 stone.
							amount = Integer.parseInt(args[1]);
						} catch (NumberFormatException e) {
							MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Usage: /" + label + " <item> [amount]"));
							return false;
						}
						pi.addItem(new ItemStack(mat, amount));
						MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "You gave yourself " + amount + " " + mat.toString() + "!"));
						for (Player player: Bukkit.getServer().getOnlinePlayers()) {
							if (player.hasPermission("zirconessentials.give.notify")) {
								MessageManager.sendMessage(player, goodPrefix.replaceAll("%message%", "Player " + p.getName() + " gave themself " + amount + " " + mat.toString() + "!"));
							}
						}
						return true;
					}
				}
			}
			// Reached when the command name is not item.
			return false;
		}
	}
	
}
