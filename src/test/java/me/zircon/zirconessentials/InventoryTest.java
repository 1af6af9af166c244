/*
 * Covers /give, /item and /clearinventory, and kits with their cooldown, permissions and bypass.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import me.zircon.zirconessentials.other.SettingsManager;

import org.junit.Test;

public class InventoryTest extends ServerTest {
	
	@Test
	public void itemsAreGivenAndInventoriesCleared() {
		run("op Steve", "join Steve", "join Bob");
		said("Steve");
		said("Bob");
		// /item stone without an amount gives 64, "unobtainium" is an unknown material, and a
		// non-numeric amount prints the usage.
		run("Steve> /give Bob diamond 3", "Steve> /item stone", "Steve> /item dirt 5", "Steve> /item unobtainium", "Steve> /give Bob dirt many", "Steve> /item dirt lots");
		assertEquals("[3 DIAMOND]", player("Bob").getInventory().getItems().toString());
		assertEquals("[64 STONE, 5 DIRT]", player("Steve").getInventory().getItems().toString());
		assertEquals("Give >> You gave Bob 3 DIAMOND!\nGive >> Player Bob was given 3 DIAMOND by Steve!\n"
				+ "Item >> You gave yourself 64 STONE!\nItem >> Player Steve gave themself 64 STONE!\n"
				+ "Item >> You gave yourself 5 DIRT!\nItem >> Player Steve gave themself 5 DIRT!\n"
				+ "Item >> Unknown material specified!\nGive >> Usage: /give <player> <item> [amount]\n/give <player> <item> [amount]\n"
				+ "Item >> Usage: /item <item> [amount]\n/item <item> [amount]\n", said("Steve"));
		run("Steve> /clearinventory Bob", "Steve> /clearinventory");
		assertTrue(player("Bob").getInventory().getItems().isEmpty() && player("Steve").getInventory().getItems().isEmpty());
		assertTrue(said("Bob").endsWith("Your inventory was cleared by Steve!\n"));
	}
	
	@Test
	public void aKitIsGivenThenRefusedUntilItsDelayHasPassed() {
		// Adds a one-item kit "tar" to the in-memory config, usable without a reload.
		SettingsManager.getInstance().getConfig().set("kits.tar.items.apple.id", 260);
		SettingsManager.getInstance().getConfig().set("kits.tar.items.apple.amount", 1);
		// The announcer is stopped so its broadcasts do not mix into Steve's messages during the
		// ticks below.
		run("announcer stop", "join Steve", "perm Steve zirconessentials.kit true", "perm Steve zirconessentials.kits.all true");
		said("Steve");
		run("Steve> /kit starter", "Steve> /kit starter");
		assertEquals("[1 STONE_SWORD, 16 BREAD]", player("Steve").getInventory().getItems().toString());
		// At 1199 ticks the starter kit is still refused. One more tick, 1200 in all (60 seconds
		// at 20 ticks a second), allows it again.
		ticks(1199);
		run("Steve> /kit starter");
		assertEquals("Kit >> You were given the kit \"starter\" !\nKit >> You are not allowed to use this kit yet!\n/kit <kit>\n"
				+ "Kit >> You are not allowed to use this kit yet!\n/kit <kit>\n", said("Steve"));
		ticks(1);
		run("Steve> /kit starter", "Steve> /kit tar");
		assertEquals("Kit >> You were given the kit \"starter\" !\nKit >> You were given the kit \"tar\" !\n", said("Steve"));
	}
	
	@Test
	public void kitsNeedTheirPermissionAndBypassSkipsTheCooldown() {
		run("join Steve", "perm Steve zirconessentials.kit true");
		said("Steve");
		run("Steve> /kit tools", "Steve> /kit starter");
		// An unknown kit and a kit without its permission node give different errors.
		assertEquals("Kit >> That kit could not be found!\n/kit <kit>\nKit >> You do not have permission to use that kit!\n/kit <kit>\n", said("Steve"));
		// kit.bypass skips the cooldown, so two uses give 2 swords and 32 bread.
		run("perm Steve zirconessentials.kits.starter true", "perm Steve zirconessentials.kit.bypass true", "Steve> /kit starter", "Steve> /kit starter");
		assertEquals("[2 STONE_SWORD, 32 BREAD]", player("Steve").getInventory().getItems().toString());
	}
}
