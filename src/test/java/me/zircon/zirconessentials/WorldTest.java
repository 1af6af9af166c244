package me.zircon.zirconessentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.World;
import org.junit.Test;

public class WorldTest extends ServerTest {
	
	@Test
	public void timeAndWeatherChangeThePlayersWorld() {
		World world = server.getWorld("world");
		// Noon must set 6000, since 6000 + 500 - 1500 gives the 5000 checked next.
		run("op Steve", "join Steve", "Steve> /time set noon", "Steve> /time add 500", "Steve> /time remove 1500");
		assertEquals(5000, world.getFullTime());
		run("Steve> /time set 100", "Steve> /weather rain");
		assertEquals(100, world.getFullTime());
		assertTrue(world.hasStorm());
		said("Steve");
		run("Steve> /weather thunder");
		assertTrue(world.isThundering());
		assertEquals("The weather was changed to THUNDER!\n", said("Steve"));
		run("Steve> /weather sun");
		assertFalse(world.hasStorm() || world.isThundering());
		run("Steve> /weather thunder");
		assertTrue(world.hasStorm() && world.isThundering());
	}
	
	@Test
	public void presetTimesNeedOnlyTheBaseNodeButNumbersTheirOwn() {
		// With only the base node, set night works but set 100 and add 5 must be refused, so the
		// time stays at night's 14000.
		run("join Steve", "perm Steve zirconessentials.time true", "Steve> /time set night", "Steve> /time set 100", "Steve> /time add 5");
		assertEquals(14000, server.getWorld("world").getFullTime());
		run("perm Steve zirconessentials.time.set true", "Steve> /time set 100");
		assertEquals(100, server.getWorld("world").getFullTime());
		said("Steve");
		run("op Steve", "Steve> /time set", "Steve> /time set soon", "Steve> /time add", "Steve> /time remove lots");
		String usage = "Usage: /time <set|add|remove> <time>\n/time <set|add|remove> <time>\n";
		assertEquals(usage + usage + usage + usage, said("Steve"));
	}
}
