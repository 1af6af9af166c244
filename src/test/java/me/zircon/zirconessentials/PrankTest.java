/*
 * Checks that the prank commands only send messages.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PrankTest extends ServerTest {
	
	@Test
	public void fakeOpDeopJoinAndQuitOnlyShowMessages() {
		run("op Steve", "join Steve", "join Bob");
		said("Bob");
		run("Steve> /fakeop Bob", "Steve> /fakedeop Bob", "Steve> /fakejoin Herobrine", "Steve> /fakequit Herobrine");
		assertEquals("You are now op!\nYou are no longer op!\nHerobrine has joined the server!\nHerobrine has left the server!\n", said("Bob"));
		// Bob received "You are now op!" yet is not op.
		assertFalse(player("Bob").isOp());
	}
}
