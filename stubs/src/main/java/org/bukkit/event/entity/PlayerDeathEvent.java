// Stand-in for the Bukkit API: a player dies; the death message is broadcast unless cleared, the
// experience dropped, and the inventory and level lost unless kept.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {
	private int droppedExp;
	private String deathMessage;
	private boolean keepInventory, keepLevel;

	public PlayerDeathEvent(int droppedExp, String deathMessage) {
		this.droppedExp = droppedExp;
		this.deathMessage = deathMessage;
	}

	public int getDroppedExp() {
		return droppedExp;
	}

	public void setDroppedExp(int exp) {
		droppedExp = exp;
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

	public boolean getKeepLevel() {
		return keepLevel;
	}

	public void setKeepLevel(boolean keepLevel) {
		this.keepLevel = keepLevel;
	}
}
