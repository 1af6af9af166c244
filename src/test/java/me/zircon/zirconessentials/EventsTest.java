/*
 * Checks the chat format with and without the colour permission, and death handling under the
 * KeepInventoryOnDeath and KeepEXPOnDeath flags. It also checks the join and quit broadcasts,
 * including the first-join welcome, nicknames and a whitelist kick.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import me.zircon.zirconessentials.other.SettingsManager;

import org.junit.Test;

public class EventsTest extends ServerTest {
	
	@Test
	public void chatIsFormattedWithColoursOnlyForHoldersOfChatColor() {
		run("join Steve", "join Bob");
		said("Bob");
		run("Steve> &chello", "perm Steve zirconessentials.chat.color true", "Steve> &cagain");
		assertEquals(Arrays.asList("\u00a77Steve\u00a78: \u00a7f&chello", "\u00a77Steve\u00a78: \u00a7f\u00a7cagain"), player("Bob").received);
	}
	
	@Test
	public void deathHasNoMessageAndKeepsTheInventoryAndLevelOnlyWhenConfigured() throws Exception {
		run("op Steve", "join Steve", "join Bob", "Steve> /item dirt 5", "xp Steve 30");
		said("Bob");
		// 25 damage is more than 20 health, so Steve dies. Afterwards his health is back at 20.0,
		// his inventory is empty and his level is 0, and no death message reaches Bob.
		run("damage Steve 25");
		assertEquals("", said("Bob"));
		assertEquals("[] 20.0 0", player("Steve").getInventory().getItems() + " " + player("Steve").getHealth() + " " + player("Steve").getLevel());
		// Set on the in-memory config, so the change applies to the next death without /zereload.
		SettingsManager.getInstance().getConfig().set("KeepInventoryOnDeath", true);
		SettingsManager.getInstance().getConfig().set("KeepEXPOnDeath", true);
		// Empties the console buffer so the check for "experience" below only sees output from the
		// second death.
		printed();
		run("Steve> /item dirt 5", "xp Steve 30", "damage Steve 25");
		assertEquals("[5 DIRT] 30", player("Steve").getInventory().getItems() + " " + player("Steve").getLevel());
		assertFalse(printed().contains("experience"));
	}
	
	@Test
	public void joinsAndQuitsBroadcastTheConfiguredMessages() throws Exception {
		run("join Steve");
		said("Steve");
		run("join Bob");
		assertEquals("Bob has joined the server!\nWelcome Bob, new to the server!\n", said("Steve"));
		// The nickname is used in the quit and rejoin messages. The new-player welcome appears
		// only on the first join.
		run("nick Bo$by Bob", "quit Bob", "join Bob");
		assertEquals("Bo$by has left the server!\nBo$by has joined the server!\n", said("Steve"));
		run("whitelist on", "whitelist add Carl", "join Carl");
		assertEquals("Carl has joined the server!\nWelcome Carl, new to the server!\n", said("Steve"));
		run("join Alex");
		// Alex is not on the whitelist, so he is kicked.
		assertTrue(printed().contains("Alex was kicked: You are not whitelisted on this server!\n"));
	}
}
