/*
 * Checks bans, mutes and tempbans: what a player sees when kicked or refused, that bans and mutes
 * outlive /zereload, and that lifting each one lets the player back in.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import me.zircon.zirconessentials.other.SettingsManager;

import org.junit.Test;

public class ModerationTest extends ServerTest {
	
	@Test
	public void aBannedPlayerIsKickedWithTheReasonUntilPardoned() throws Exception {
		run("op Steve", "join Steve", "join Bob", "ban Bob griefing");
		// The kick when the ban is issued uses a different message from the one shown on a later
		// login.
		assertTrue(printed().contains("Bob was kicked: You were banned!\n"));
		said("Steve");
		run("zereload", "join Bob");
		assertTrue(printed().contains("Bob was kicked: You were banned by an operator for:\ngriefing \n"));
		assertNull(server.getPlayer("Bob"));
		assertEquals("", said("Steve"));
		run("ban Alex griefing", "zereload", "join Alex", "pardon Alex", "ban Alex", "zereload", "join Alex");
		// A ban with no reason gives the shorter "banned by an operator" message.
		assertTrue(printed().matches("(?s).*Alex was kicked: You were banned by an operator for:\ngriefing \n.*Alex was kicked: You have been banned by an operator!\n"));
		run("pardon Bob", "join Bob", "pardon Alex", "join Alex");
		assertNotNull(server.getPlayer("Bob"));
		assertNotNull(server.getPlayer("Alex"));
	}
	
	@Test
	public void aMutedPlayersChatReachesNoOneUntilUnmutedAcrossReloads() {
		// The mute still holds after a /zereload.
		run("join Steve", "join Bob", "mute Bob", "zereload", "Bob> one");
		assertFalse(said("Steve").contains("one"));
		run("unmute Bob", "zereload", "Bob> two");
		assertTrue(said("Steve").endsWith("Bob: two\n"));
	}
	
	@Test
	public void aTempbannedPlayerIsRefusedWithTheTimeLeftUntilUnbanned() throws Exception {
		run("join Bob", "tempban Bob 1h griefing", "join Bob");
		String out = printed();
		assertTrue(out.contains("Ban >> You banned the player for griefing !\n") && !out.contains("/tempban <player>"));
		// Some time passes between the ban and the check, so the remaining hour shows either as 0
		// h 59 min 5x s or as exactly 1 h 0 min 0 s.
		assertTrue(out.matches("(?s).*Bob was kicked: You were tempbanned for 0 days (0 h 59 min 5\\d|1 h 0 min 0) s.\nThe reason specified was: griefing \n.*"));
		assertTrue(out.matches("(?s).*Bob was refused: You are banned from this server for 0 days (0 h 59 min 5\\d|1 h 0 min 0) s!\n"));
		run("untempban Bob", "join Bob", "tempban Alex 10m");
		assertNotNull(server.getPlayer("Bob"));
		// A tempban without a reason must not print an empty "for !".
		assertFalse(printed().contains("for !"));
		// Writes the end of the ban straight into tempbans.yml as epoch milliseconds under the
		// UUID. 3600500 ms is one hour plus 500 ms, so the refusal reads 1 h 0 min 0 s despite the
		// small delay.
		SettingsManager.getInstance().getTempBan().set(player("Carl").getUniqueId() + ".EndOfBan", System.currentTimeMillis() + 3600500);
		run("join Carl");
		assertTrue(printed().contains("Carl was refused: You are banned from this server for 0 days 1 h 0 min 0 s!\n"));
	}
}
