// Stand-in for the Bukkit API: a player's own 36 slots.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory(InventoryHolder holder) {
		super(holder, 36, "Inventory");
	}
}
