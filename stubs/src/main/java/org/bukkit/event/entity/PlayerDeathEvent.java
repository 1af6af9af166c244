// Stand-in for the Bukkit API: a player dies; the death message is broadcast unless cleared, and
// the inventory dropped unless kept.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {
	private final int droppedExp;
	private int newExp;
	private String deathMessage;
	private boolean keepInventory;

	public PlayerDeathEvent(int droppedExp, String deathMessage) {
		this.droppedExp = droppedExp;
		this.deathMessage = deathMessage;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setNewExp(int exp) {
		newExp = exp;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}

	public boolean getKeepInventory() {
		return keepInventory;
	}

	public void setKeepInventory(boolean keepInventory) {
		this.keepInventory = keepInventory;
	}
}
