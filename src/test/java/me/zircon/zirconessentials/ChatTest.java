/*
 * Runs console lines through run(), some of them prefixed with a player name, and compares what
 * said() drains from each player's received messages with colours stripped. Draining before an
 * action throws away join greetings and earlier output. The tests cover messaging and replying
 * between players and from the console, ignoring, nicknames, nickname lookups, emotes and clearing
 * chat.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChatTest extends ServerTest {
	
	@Test
	public void messagesAreRepliedToBetweenPlayersAndFromTheConsole() throws Exception {
		run("join Steve", "join Bob", "perm Steve zirconessentials.message true", "perm Bob zirconessentials.message true",
				"perm Bob zirconessentials.message.colour true");
		// Drain the join messages so the assertions below see only command output.
		said("Steve");
		said("Bob");
		run("Steve> /reply anyone?");
		// With no one to reply to, the error is followed by the usage line.
		assertEquals("Message >> You have no-one to reply to!\n/reply <message>\n", said("Steve"));
		run("Steve> /message Bob hi there", "Bob> /reply hello", "Steve> /reply bye");
		assertEquals("[Steve -> me] hi there \n[me -> Steve] hello \n[Steve -> me] bye \n", said("Bob"));
		assertEquals("[me -> Bob] hi there \n[Bob -> me] hello \n[me -> Bob] bye \n", said("Steve"));
		// The console can message and reply too. Its own copy goes to console output, so it is
		// checked through printed() rather than said().
		run("message Bob from the console", "reply again");
		assertEquals("[CONSOLE -> me] from the console \n[CONSOLE -> me] again \n", said("Bob"));
		assertTrue(printed().endsWith("[me -> Bob] again \n"));
		// Checks that $ and \ reach the recipient unchanged; both are special characters in Java
		// regex replacement strings.
		run("Steve> /message Bob costs $1 \\ each", "Bob> /reply $2", "message Bob $3");
		assertEquals("[Steve -> me] costs $1 \\ each \n[me -> Steve] $2 \n[CONSOLE -> me] $3 \n", said("Bob"));
	}
	
	@Test
	public void ignoringAPlayerKeepsHisChatFromYouUntilUndone() {
		run("join Steve", "join Bob", "perm Steve zirconessentials.ignore true");
		said("Steve");
		// Bob's "one" is absent from Steve's output.
		run("Steve> /ignore Bob", "Bob> one");
		assertEquals("Ignore >> You are now ignoring Bob!\n", said("Steve"));
		// A second /ignore toggles the ignore off, so "two" arrives.
		run("Steve> /ignore Bob", "Bob> two");
		assertEquals("Ignore >> You are no longer ignoring Bob\nBob: two\n", said("Steve"));
	}
	
	@Test
	public void nicknamesSetForOneselfAnotherOffAndFromTheConsoleShowInChat() {
		// Steve is op, so he may nickname others. The &c colour code is stripped by said(),
		// leaving "Stevie".
		run("op Steve", "join Steve", "join Bob", "Steve> /nick &cStevie", "Steve> /nick Bobby Bob", "Steve> hi", "Bob> yo");
		assertTrue(said("Bob").endsWith("Stevie: hi\nBobby: yo\n"));
		// "off" clears Bob's nickname, and the console sets Steve's nickname to Rob.
		run("nick off Bob", "nick Rob Steve", "Steve> hi", "Bob> yo");
		assertTrue(said("Bob").endsWith("Rob: hi\nBob: yo\n"));
		run("Steve> /nick Ri$h");
		assertTrue(said("Steve").endsWith("You set your nickname to \"Ri$h\"!\n"));
	}
	
	@Test
	public void getnickAndRealnameFindPlayersOrSaySoWhenNoneMatches() {
		run("op Steve", "join Steve", "join Bob", "nick Bo$by Bob", "ban Alex x", "pardon Alex", "join Alex");
		said("Steve");
		// The lookups accept "bob" and "bo$by" in a different case. A player without a nickname
		// maps to his own name, and an unknown name gives the error plus the usage line.
		run("Steve> /getnick bob", "Steve> /realname bo$by", "Steve> /realname Steve", "Steve> /getnick Nobody", "Steve> /realname Nobody");
		assertEquals("GetNickname >> Bob's nickname is Bo$by!\nRealName >> Player Bo$by's real name is Bob!\n"
				+ "RealName >> Player Steve's real name is Steve!\nGetNickname >> That player cannot be found!\n/getnick <player>\n"
				+ "RealName >> Couldn't find a player with that nickname!\n/realname <nickname>\n", said("Steve"));
	}
	
	@Test
	public void emoteIsBroadcastAndClearchatClearsEveryoneOrOnePlayer() {
		run("op Steve", "join Steve", "join Bob");
		said("Steve");
		said("Bob");
		run("Steve> /emote waves");
		assertEquals("[Emote] Steve waves \n", said("Bob"));
		run("Steve> /clearchat");
		assertTrue(said("Steve").endsWith(" \n \nClearChat >> The chat was cleared by Steve!\n"));
		// Every other player gets exactly 100 blank lines and then the notice. Steve's check above
		// only looks at the end of his output.
		assertTrue(said("Bob").matches("( \n){100}ClearChat >> The chat was cleared by Steve!\n"));
		run("Steve> /clearchat Bob");
		assertEquals("ClearChat >> You cleared Bob's chat!\n", said("Steve"));
		// Clearing one player sends the 100 blank lines only to him, with a different notice.
		assertTrue(said("Bob").matches("( \n){100}ClearChat >> Your chat was cleared by Steve!\n"));
	}
}
