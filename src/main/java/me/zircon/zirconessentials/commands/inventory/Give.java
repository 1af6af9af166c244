/*
 * Puts a stack of a named material into an online player's inventory, either 64 of it or a given
 * amount, and reports it to online players holding zirconessentials.give.notify. It uses only
 * CommandSender methods, so console and player senders are handled alike, gated by
 * zirconessentials.give. Checks run in order: permission, two or three arguments, target lookup,
 * material name, then amount. The first check that fails sends a bad-prefix message and returns.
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

public class Give implements CommandExecutor {
	
	String goodPrefix = Prefix.giveGood;
	String badPrefix = Prefix.giveBad;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("give")) {
			if (!sender.hasPermission("zirconessentials.give")) {
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			} else if (args.length < 2 || args.length > 3) {
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Usage: /" + label + " <player> <item> [amount]"));
				return false;
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "That player cannot be found!"));
					return false;
				}
				// Material.getMaterial matches enum constant names, so the input is upper-cased
				// first: diamond_sword becomes DIAMOND_SWORD, and an unknown name gives null.
				Material mat = Material.getMaterial(args[1].toUpperCase());
				if (mat == null) {
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Unknown item specified!"));
					// This returns true, unlike the other failures, so Bukkit adds no usage text
					// after the error.
					return true;
				}
				Inventory pi = target.getInventory();
				// With only player and item given, the amount defaults to 64 and the news goes out
				// through the notify loop alone.
				if (args.length == 2) {
					pi.addItem(new ItemStack(mat, 64)); {
						for (Player player: Bukkit.getServer().getOnlinePlayers()) {
							if (player.hasPermission("zirconessentials.give.notify")) {
							MessageManager.sendMessage(player, goodPrefix.replaceAll("%message%", "Player " + target.getName() + " was given 64 of " + mat.toString() + " by " + sender.getName() + "!"));
							}
						}
						return true;
					}
				} else {
					// A non-numeric amount gets the usage message.
					int amount;
					try {
						// parseInt takes an optional sign and decimal digits, so "10" gives 10
						// while "ten" or "10x" throws and lands in the catch.
						amount = Integer.parseInt(args[2]);
					} catch (NumberFormatException e) {
						MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Usage: /" + label + " <player> <item> [amount]"));
						return false;
					}
					pi.addItem(new ItemStack(mat, amount));
					MessageManager.sendMessage(target, goodPrefix.replaceAll("%message%", "You were given " + amount + " " + mat.toString() + " by " + sender.getName()));
					MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "You gave " + target.getName() + " " + amount + " " + mat.toString() + "!"));
					// The notify loop runs after the direct messages, so a notify holder who is
					// also the target or the sender gets both.
					for (Player player: Bukkit.getServer().getOnlinePlayers()) {
						if (player.hasPermission("zirconessentials.give.notify")) {
							MessageManager.sendMessage(player, goodPrefix.replaceAll("%message%", "Player " + target.getName() + " was given " + amount + " " + mat.toString() + " by " + sender.getName() + "!"));
						}
					}
					return true;
				}
			}
		} else {
			return false;
		}
	}
	
}
