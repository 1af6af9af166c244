/*
 * Checks that AFK is cleared by moving and by chatting, that /fly toggles flight, and that the
 * command logger respects each player's toggle.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OtherTest extends ServerTest {
	
	@Test
	public void afkIsClearedByMovingAndByChatting() {
		run("join Steve", "perm Steve zirconessentials.afk true");
		said("Steve");
		// A teleport counts as moving; chatting clears AFK before the chat line is shown.
		run("Steve> /afk", "tp Steve 5 64 5", "Steve> /afk", "Steve> hi");
		assertEquals("* Steve is now AFK!\n* Steve is no longer AFK!\n* Steve is now AFK!\n* Steve is no longer AFK!\nSteve: hi\n", said("Steve"));
	}
	
	@Test
	public void flyIsToggledForOneselfAndAnother() {
		run("op Steve", "join Steve", "join Bob", "Steve> /fly", "Steve> /fly Bob");
		assertTrue(player("Steve").getAllowFlight() && player("Steve").isFlying() && player("Bob").getAllowFlight() && player("Bob").isFlying());
		run("Steve> /fly Bob");
		assertFalse(player("Bob").getAllowFlight() || player("Bob").isFlying());
	}
	
	@Test
	public void theCommandLoggerRelaysCommandsToOthersWhoHaveNotTurnedItOff() {
		run("op Steve", "op Alex", "join Steve", "join Alex", "join Bob");
		said("Alex");
		run("Alex> /togglecl");
		said("Steve");
		assertEquals("Disabled CommandLogger!\n", said("Alex"));
		run("Bob> /isop Bob");
		// Steve, an op who has not toggled the logger, gets the relay. Alex, who turned it off,
		// gets nothing.
		assertEquals("[CL] Bob ran the command: /isop Bob\n", said("Steve"));
		assertEquals("", said("Alex"));
		run("Alex> /togglecl", "Bob> /isop Bob");
		assertEquals("Enabled CommandLogger!\n[CL] Bob ran the command: /isop Bob\n", said("Alex"));
	}
}
