/*
 * Hands an in-game player a kit defined in the plugin config, then blocks that same kit for that
 * player until its configured delay has passed. Kit contents come from SettingsManager under
 * kits.<name>.items, each entry giving a numeric material id and an amount, and kits.<name>.delay
 * sets the wait. Cooldowns live only in this executor's in-memory recentKits map, keyed by player
 * UUID, and a scheduled task later removes the kit name. Players with zirconessentials.kit.bypass
 * are never added to the map.
 */
package me.zircon.zirconessentials.commands.inventory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.miscellaneous.Utils;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Kits implements CommandExecutor {
	
	/**
	 * This is fetched once when the executor is built, and every config read below goes through
	 * it.
	 */
	SettingsManager settings = SettingsManager.getInstance();
	/**
	 * Holds, per player, the kits still under cooldown.
	 */
	HashMap<UUID, HashSet<String>> recentKits = new HashMap<UUID, HashSet<String>>();
	String goodPrefix = Prefix.kitsGood;
	String badPrefix = Prefix.kitsBad;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Only in-game players can use /" + label + "!"));
			return false;
		} else {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("kit")) {
				if (!sender.hasPermission("zirconessentials.kit")) {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to give kits!"));
					return false;
				} else if (args.length == 0 || args.length > 1) {
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "Usage: /" + label + " <kit>"));
					return false;
				} else {
					final String kitName = args[0];
					// A kit with no kits.<name> entry in the config stops here, before the
					// cooldown and permission checks.
					if (settings.getConfig().getString("kits." + kitName) == null) {
						MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "That kit could not be found!"));
						return false;
					}
					// A player with no set has never been put on cooldown, so the lookup is
					// guarded by containsKey before get.
					if (recentKits.containsKey(p.getUniqueId())) {
						if (recentKits.get(p.getUniqueId()).contains(kitName)) {
							MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You are not allowed to use this kit yet!"));
							return false;
						}
					}
					// Either the kit's own node, such as zirconessentials.kits.starter, or the
					// .all node grants it; args[0] is the same text as kitName.
					if (p.hasPermission("zirconessentials.kits." + args[0]) || p.hasPermission("zirconessentials.kits.all")) {
						ConfigurationSection kitSection = settings.getConfig().getConfigurationSection("kits." + kitName);
						Inventory pi = p.getInventory();
						// getKeys(false) lists only the direct children of items, one per kit
						// entry, whatever their names.
						for (String key: kitSection.getConfigurationSection("items").getKeys(false)) {
							Material material = Material.getMaterial(kitSection.getInt(String.format("items.%s.id", key)));
							// Bukkit's getInt returns 0 when the amount key is absent.
							int amount = kitSection.getInt(String.format("items.%s.amount", key));
							ItemStack item = new ItemStack(material, amount);
							pi.addItem(item);
						}
						MessageManager.sendMessage(p, goodPrefix.replaceAll("%message%", "You were given the kit \"" + kitName + "\" !"));
						if (!p.hasPermission("zirconessentials.kit.bypass")) {
							// computeIfAbsent creates the player's set on the first use, so later
							// kits join that same set.
							recentKits.computeIfAbsent(p.getUniqueId(), k -> new HashSet<String>()).add(kitName);
							// Lift the cooldown once the kit's configured delay has passed
							Bukkit.getScheduler().scheduleSyncDelayedTask(Utils.instance(), new Runnable() {
								// The scheduler runs this on the main server thread, the same
								// thread as onCommand. The delay counts server ticks, so 200 is
								// about ten seconds at the usual 20 ticks per second, and a
								// missing delay key gives 0.
								@Override
								public void run() {
									// Lifts this kit's cooldown only; the player's others stay.
									recentKits.get(p.getUniqueId()).remove(kitName);
								}
							}, settings.getConfig().getInt("kits." + kitName + ".delay"));
						}
						return true;
					} else {
						MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You do not have permission to use that kit!"));
						return false;
					}
				}
			} else {
				return false;
			}
		}
	}
	
}
