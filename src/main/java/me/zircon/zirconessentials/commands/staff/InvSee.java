/*
 * Opens a read-only copy of an online player's inventory for an in-game staff member. The command
 * stores the target and copies each non-null stack into a new inventory owned by the target, sized
 * to the target's inventory and titled "Invsee: " plus the name. It then opens that inventory for
 * the sender. The click listener cancels every click while the open inventory's name starts with
 * that prefix.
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

public class InvSee implements CommandExecutor, Listener {
    /**
     * Overwritten on each lookup and shared by every caller of this instance; only the command
     * reads it.
     */
    Player target;
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "CONSOLE cannot see into inventories as it is a non-player entity!");
            return false;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("invsee")) {
            if (!sender.hasPermission("zirconessentials.invsee")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to see into player's inventories!");
                return false;
            }
            if (args.length == 0 || args.length > 1) {
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
                return false;
            }
            target = Bukkit.getPlayer(args[0]);
            if (target == null) {
                sender.sendMessage(ChatColor.RED + "That player cannot be found!");
                return false;
            }
            Inventory i = Bukkit.getServer().createInventory(target, target.getInventory().getSize(), "Invsee: " + target.getName());
            for (ItemStack item : target.getInventory()) {
                if (item != null) {
                    i.addItem(item);
                }
            }
            p.openInventory(i);
            return true;
        }
        return false;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // This checks the top inventory of the open view rather than the clicked one. As a result,
        // clicks in the viewer's own inventory are also cancelled while the copy is open.
        if (!e.getInventory().getName().startsWith("Invsee: ")) return;
        e.setCancelled(true);
    }
}
