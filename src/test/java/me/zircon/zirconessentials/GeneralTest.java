/*
 * Covers file setup on enable, config and data surviving a restart, the announcer's start and
 * stop, /break, helpop delivery, /list with nicknames, the three places MOTDs appear, and
 * /zereload picking up a config edited on disk.
 */
package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.junit.Test;

public class GeneralTest extends ServerTest {
	
	@Test
	public void enablingWritesTheConfigAndDataFiles() throws Exception {
		// config.yml is copied from the jar on the first enable.
		String config = new String(Files.readAllBytes(new File(plugin.getDataFolder(), "config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(config.contains("ChatFormat: \"&7%player%&8: &f%message%\""));
		assertTrue(new File(plugin.getDataFolder(), "data.yml").exists());
	}
	
	@Test
	public void aRestartKeepsTheEditedConfigAndTheData() throws Exception {
		Path config = new File(plugin.getDataFolder(), "config.yml").toPath();
		// The edit survives a restart because setup writes config.yml only when it is missing.
		String edited = new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("A ZirconEssentials server", "Edited");
		Files.write(config, edited.getBytes(StandardCharsets.UTF_8));
		run("op Steve", "join Steve", "Steve> /setwarp home");
		// Starts a fresh server on the same temporary folder, so config.yml and data.yml carry
		// over.
		startServer();
		run("op Steve", "join Steve", "Steve> /listwarps", "ping");
		assertTrue(printed().endsWith("MOTD: Edited\n"));
		assertTrue(said("Steve").endsWith("Available warps:\nhome \nTotal Warps: 1\n"));
	}
	
	@Test
	public void announcerBroadcastsTheMessagesInTurnOnlyWhileRunning() {
		run("op Steve", "join Steve", "Steve> /announcer stop");
		said("Steve");
		ticks(2400);
		// While stopped, 2400 ticks produce no broadcast.
		assertEquals("", said("Steve"));
		run("Steve> /announcer start");
		ticks(2400);
		// Two announcements arrive in config order, which shows the rotation.
		assertEquals("Announcer >> The announcer has been successfully started!\nAnnouncer >> Be kind to the other players.\n"
				+ "Announcer >> Type /helpop to ask the staff for help.\n", said("Steve"));
	}
	
	@Test
	public void breakBreaksTheBlockBelowButNotFromHighInTheAir() {
		run("op Steve", "join Steve", "Steve> /break");
		// The block under the player, at y 63, becomes air.
		assertEquals(Material.AIR, server.getWorld("world").getBlockAt(0, 63, 0).getType());
		said("Steve");
		// From y 100 the block below is out of reach, so the command reports failure with its
		// usage.
		run("tp Steve 0 100 0", "Steve> /break");
		assertEquals("Break >> Unable to break the block!\n/break\n", said("Steve"));
	}
	
	@Test
	public void helpopReachesOnlyHoldersOfReceive() {
		run("join Steve", "join Bob", "join Alex", "perm Steve zirconessentials.helpop true",
				"perm Bob zirconessentials.helpop.receive true");
		said("Bob");
		said("Alex");
		run("Steve> /helpop I am stuck");
		assertEquals("[HelpOP] Steve: I am stuck \n", said("Bob"));
		run("Steve> /helpop I lost $5");
		assertEquals("[HelpOP] Steve: I lost $5 \n", said("Bob"));
		// Alex lacks helpop.receive and gets nothing.
		assertEquals("", said("Alex"));
	}
	
	@Test
	public void listShowsNicknamesAndTagsThemForAdmins() {
		run("join Steve", "join Bob", "nick Bobby Bob", "ban Alex x", "pardon Alex", "join Alex", "perm Steve zirconessentials.list true", "Steve> /list");
		// Without list.admin the display names are shown.
		assertTrue(said("Steve").endsWith("There are currently 3/20 players online!\nList >> Online Players:\nSteve, Bobby, Alex\n"));
		run("perm Steve zirconessentials.list.admin true", "Steve> /list");
		// With list.admin, a nicknamed player is listed by real name with a [NICKED] tag.
		assertTrue(said("Steve").endsWith("Online Players:\nSteve, [NICKED] Bob, [NICKED] Alex\n"));
	}
	
	@Test
	public void motdsAreShownByCommandOnJoinAndInTheServerList() throws Exception {
		run("op Steve", "join Steve");
		assertTrue(said("Steve").startsWith("Welcome to the server!\n"));
		run("Steve> /motdig", "Steve> /motdserver", "ping");
		assertEquals("The current in-game MOTD is: \nWelcome to the server!\nThe current server MOTD is: \nA ZirconEssentials server\n",
				said("Steve"));
		assertTrue(printed().endsWith("MOTD: A ZirconEssentials server\n"));
	}
	
	@Test
	public void zereloadPicksUpTheConfigEditedOnDisk() throws Exception {
		Path config = new File(plugin.getDataFolder(), "config.yml").toPath();
		String edited = new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("A ZirconEssentials server", "Edited");
		Files.write(config, edited.getBytes(StandardCharsets.UTF_8));
		run("zereload", "ping");
		// Reloaded from the console, the new server MOTD shows in the next ping.
		assertTrue(printed().endsWith("Reload >> Config(s) reloaded successfully!\nMOTD: Edited\n"));
	}
}
