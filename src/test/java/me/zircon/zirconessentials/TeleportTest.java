/*
 * Covers setting, listing, using and deleting warps with their per-warp nodes, and teleport
 * requests being accepted, denied or expiring.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TeleportTest extends ServerTest {
	
	@Test
	public void warpsAreSetListedUsedAndDeleted() {
		run("op Steve", "join Steve", "tp Steve 10 70 -5", "Steve> /setwarp home", "tp Steve 0 64 0");
		said("Steve");
		run("Steve> /listwarps", "Steve> /warp home");
		assertEquals("world (10.0, 70.0, -5.0)", player("Steve").getLocation().toString());
		assertEquals("Available warps:\nhome \nTotal Warps: 1\nYou were teleported to \"home\"!\n", said("Steve"));
		// "main" cannot be deleted, not even by "*", which removes every other warp.
		run("Steve> /deletewarp main", "Steve> /deletewarp home", "Steve> /deletewarp *", "Steve> /listwarps");
		assertEquals("The warp \"main\" cannot be deleted!\n/deletewarp <warp|*>\nThe warp \"home\" has been deleted!\n"
				+ "All warps have been deleted!\nAvailable warps:\nmain \nTotal Warps: 1\n", said("Steve"));
	}
	
	@Test
	public void aWarpNeedsItsOwnNodeAndMustExist() {
		run("op Steve", "join Steve", "join Bob", "tp Steve 10 70 -5", "Steve> /setwarp home", "perm Bob zirconessentials.warp true");
		said("Bob");
		// zirconessentials.warp alone is not enough; each warp needs its own warps.<name> node.
		run("Bob> /warp home", "perm Bob zirconessentials.warps.home true", "Bob> /warp nowhere", "Bob> /warp home");
		assertEquals("You do not have permission to use this warp!\n/warp <warp>\nThe warp \"nowhere\" cannot be found!\n/warp <warp>\n"
				+ "You were teleported to \"home\"!\n", said("Bob"));
		run("perm Bob zirconessentials.warp.delete true", "perm Bob zirconessentials.warp.delete.home true", "Bob> /deletewarp home");
		assertEquals("The warp \"home\" has been deleted!\n", said("Bob"));
	}
	
	@Test
	public void teleportRequestsAreAcceptedDeniedOrExpire() {
		run("join Steve", "join Bob", "tp Bob 50 64 50", "Steve> /tprequest Bob", "Bob> /tpaccept Steve");
		assertEquals("world (50.0, 64.0, 50.0)", player("Steve").getLocation().toString());
		run("Steve> /tprequest Bob", "Bob> /tpdeny Steve");
		assertTrue(said("Steve").endsWith("Your teleport request was denied!\n"));
		run("Steve> /tprequest Bob");
		said("Steve");
		said("Bob");
		// After 600 ticks the request has expired, and Bob is told there is none.
		ticks(600);
		run("Bob> /tpaccept Steve");
		assertEquals("Your teleport request has expired!\n", said("Steve"));
		assertEquals("TeleportRequest >> You do not have a teleport request from that player!\n/tpaccept <player>\n", said("Bob"));
		run("announcer stop", "join Alex", "Steve> /tprequest Bob");
		ticks(300);
		// Steve's request is 300 ticks old when Alex makes his.
		run("Alex> /tprequest Bob");
		said("Steve");
		ticks(300);
		run("Bob> /tpaccept Alex");
		// Steve hears nothing in the last 300 ticks. Alex's request, 300 ticks old, is still
		// accepted.
		assertEquals("", said("Steve"));
		assertEquals("world (50.0, 64.0, 50.0)", player("Alex").getLocation().toString());
	}
}
