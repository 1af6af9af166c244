/*
 * Checks that /enderchest and /invsee open titled views that refuse clicks, and that /isop reports
 * op status.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StaffTest extends ServerTest {
	
	@Test
	public void enderchestAndInvseeOpenCopiesThatCannotBeClicked() throws Exception {
		run("op Steve", "join Steve", "join Bob", "store Bob diamond 3", "Steve> /give Bob dirt 5");
		said("Steve");
		run("Steve> /enderchest Bob");
		assertEquals("EnderChest: Bob [3 DIAMOND]", player("Steve").getOpenInventory().getTitle() + " " + player("Steve").getOpenInventory().getItems());
		// Clears earlier console output so only the two click results are compared.
		printed();
		run("click Steve", "Steve> /invsee Bob");
		assertEquals("Invsee: Bob [5 DIRT]", player("Steve").getOpenInventory().getTitle() + " " + player("Steve").getOpenInventory().getItems());
		run("click Steve");
		// Both views cancel the click, and Steve is told nothing.
		assertEquals("The click was cancelled\nThe click was cancelled\n", printed());
		assertEquals("", said("Steve"));
	}
	
	@Test
	public void isopTellsWhetherAPlayerIsOp() {
		run("op Steve", "join Steve");
		said("Steve");
		run("Steve> /isop Steve", "Steve> /isop Bob");
		assertEquals("Steve is op!\nBob is not op!\n", said("Steve"));
	}
}
