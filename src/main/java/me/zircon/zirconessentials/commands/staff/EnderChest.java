/*
 * Lets an in-game staff member view another online player's ender chest as a read-only copy. The
 * command copies each non-null stack into a new inventory of the same size, titled "EnderChest: "
 * plus the target's name, and opens it for the sender. The click listener cancels clicks in any
 * inventory whose title starts with that prefix. The title prefix is the only link between the two
 * methods, so both strings must stay identical.
 */
package me.zircon.zirconessentials.commands.staff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EnderChest implements CommandExecutor, Listener {
    Inventory targetEnderChest;
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only ingame players can use /" + label + "!");
            return false;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("enderchest")) {
            if (!sender.hasPermission("zirconessentials.enderchest")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to view enderchests!");
                return false;
            }
            if (args.length == 0 || args.length > 1) {
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
                return false;
            }
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target == null) {
                sender.sendMessage(ChatColor.RED + "That player cannot be found!");
                return false;
            }
            Inventory targetEnderChest = target.getEnderChest();
            // The new inventory has no holder and receives copies of the stacks, so edits in the
            // view do not reach the real ender chest. addItem fills from the first free slot and
            // merges matching stacks, so slot positions can differ from the original.
            Inventory newInv = Bukkit.getServer().createInventory(null, targetEnderChest.getSize(), "EnderChest: " + target.getName());
            for (ItemStack item : targetEnderChest) {
                if (item != null) {
                    newInv.addItem(item);
                }
            }
            p.openInventory(newInv);
            return true;
        }
        return false;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // The clicked inventory is null when the click lands outside any inventory window, so this
        // returns before reading a title.
        if (e.getClickedInventory() == null) {
            return;
        }
        if (!e.getClickedInventory().getTitle().startsWith("EnderChest: ")) {
            return;
        }
        if (e.getClickedInventory().getTitle().startsWith("EnderChest: ")) {
            e.setCancelled(true);
        }
    }
}
