// Stand-in for the Bukkit API: a handful of common items, with their legacy numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), LOG(17), TORCH(50), APPLE(260),
	BOW(261), ARROW(262), DIAMOND(264), IRON_INGOT(265), IRON_SWORD(267), STONE_SWORD(272), DIAMOND_SWORD(276),
	BREAD(297), COOKED_BEEF(364);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
