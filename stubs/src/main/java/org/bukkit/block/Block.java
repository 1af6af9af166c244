// Stand-in for the Bukkit API: one block of a stand-in world.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getY() {
		return y;
	}

	public Material getType() {
		return world.getTypeAt(this);
	}

	/**
	 * Drops no items and prints a console line instead, unlike Bukkit.
	 */
	public boolean breakNaturally() {
		Material type = getType();
		if (type == Material.AIR) {
			return false;
		}
		world.setAir(this);
		Bukkit.getServer().print("Broke " + type + " at " + this + " in " + world.getName());
		return true;
	}

	@Override
	public String toString() {
		return x + ", " + y + ", " + z;
	}
}
