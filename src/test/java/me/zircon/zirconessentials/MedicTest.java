/*
 * Checks feed and heal on oneself and on another player, and the errors for no permission, a
 * missing target from the console and an unknown player.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MedicTest extends ServerTest {
	
	@Test
	public void feedAndHealOneselfAndAnother() {
		// The hunger and damage lines lower the values; feed and heal bring them back to 20.
		run("op Steve", "join Steve", "join Bob", "hunger Steve 3", "damage Steve 5", "hunger Bob 2", "damage Bob 7");
		said("Bob");
		run("Steve> /feed", "Steve> /heal", "Steve> /feed Bob", "Steve> /heal Bob");
		assertEquals(20, player("Steve").getFoodLevel());
		assertEquals(20, player("Steve").getHealth(), 0);
		assertEquals(20, player("Bob").getFoodLevel());
		assertEquals(20, player("Bob").getHealth(), 0);
		assertEquals("Feed >> You were fed by Steve\nHeal >> You were healed by Steve!\n", said("Bob"));
	}
	
	@Test
	public void mistakesAreToldWithTheUsage() throws Exception {
		run("join Bob", "damage Bob 7");
		said("Bob");
		// Bob has no permission, so his health stays at 13 (20 minus 7). The console's two
		// attempts print usage and not-found errors.
		run("Bob> /heal", "heal", "heal Nobody");
		assertEquals(13, player("Bob").getHealth(), 0);
		assertEquals("Heal >> You do not have permission to use this command!\n/heal [player]\n", said("Bob"));
		assertTrue(printed().endsWith("Heal >> Usage: /heal <player>\n/heal [player]\nHeal >> That player could not be found!\n/heal [player]\n"));
	}
}
