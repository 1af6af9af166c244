// Stand-in for the Bukkit API: a flat world, stone below y 64 and air from there up, remembering
// the blocks broken in it, with its time and weather.
package org.bukkit;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Set<String> broken = new HashSet<>();
	private long fullTime;
	private boolean storm, thundering;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getTypeAt(Block block) {
		return block.getY() < 64 && !broken.contains(block.toString()) ? Material.STONE : Material.AIR;
	}

	public void setAir(Block block) {
		broken.add(block.toString());
	}

	public long getFullTime() {
		return fullTime;
	}

	public void setFullTime(long time) {
		fullTime = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean hasStorm) {
		storm = hasStorm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}
}
