// Stand-in for the Bukkit API: a player of the stand-in server, keeping what he is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;

public class Player extends OfflinePlayer implements CommandSender, InventoryHolder {
	/** Everything this player was sent, in order. */
	public final List<String> received = new ArrayList<>();
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Inventory enderChest = new Inventory(this, 27, "Ender Chest");
	private Inventory openInventory;
	private Location location;
	private double health = 20;
	private int foodLevel = 20, level;
	private boolean allowFlight, flying;
	private String customName;

	public Player(Server server, String name) {
		super(name);
		this.server = server;
		location = new Location(server.getWorld("world"), 0, 64, 0, 0, 90);
	}

	/**
	 * Records the message and echoes it to the console, which Bukkit does not do for a player's
	 * messages.
	 */
	@Override
	public void sendMessage(String message) {
		received.add(message);
		server.print("[" + getName() + "] " + message);
	}

	public void kickPlayer(String message) {
		server.print(getName() + " was kicked: " + message);
		server.quit(this);
	}

	public String getDisplayName() {
		return getName();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Always succeeds and fires no teleport event, unlike Bukkit, which fires one and can refuse.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public boolean teleport(Player destination) {
		return teleport(destination.getLocation());
	}

	/** The blocks along the player's line of sight from his eyes, up to the first that is not air. */
	public List<Block> getLineOfSight(Set<Material> transparent, int maxDistance) {
		List<Block> blocks = new ArrayList<>();
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		for (double d = 0; d <= maxDistance; d += 0.1) {
			Block block = location.getWorld().getBlockAt((int) Math.floor(location.getX() + dx * d),
					(int) Math.floor(location.getY() + 1.62 + dy * d), (int) Math.floor(location.getZ() + dz * d));
			if (blocks.isEmpty() || !blocks.get(blocks.size() - 1).toString().equals(block.toString())) {
				blocks.add(block);
			}
			if (block.getType() != Material.AIR && (transparent == null || !transparent.contains(block.getType()))) {
				break;
			}
		}
		return blocks;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Takes any value, where Bukkit throws for health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	public boolean isFlying() {
		return flying;
	}

	/**
	 * Sets flying even when flight is not allowed, where Bukkit throws.
	 */
	public void setFlying(boolean value) {
		flying = value;
	}
}
