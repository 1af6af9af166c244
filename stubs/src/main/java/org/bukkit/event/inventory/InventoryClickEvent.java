// Stand-in for the Bukkit API: a player clicks a slot of the inventory he has open.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
	private final Inventory inventory;

	public InventoryClickEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getClickedInventory() {
		return inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
