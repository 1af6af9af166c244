// Stand-in for a Minecraft server's console: loads the plug-in jars of plugins/, then runs the
// lines typed at it (see the README) until "stop" or the end of input, ticking 20 times a second
// in between.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Console {
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		File folder = new File("plugins");
		File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Console.class.getClassLoader());
			Plugin plugin = server.getPluginManager().loadPlugin(loader, folder);
			server.getPluginManager().enablePlugin(plugin);
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (Exception e) {
				server.print("Console input failed: " + e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		Console console = new Console(server);
		long nextTick = System.currentTimeMillis();
		while (true) {
			String line = lines.poll(Math.max(0, nextTick - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
			if (line == null) {
				server.getScheduler().tick();
				nextTick += 50;
			} else if (!console.run(line)) {
				break;
			}
		}
		server.getPluginManager().disablePlugins();
	}

	/** Runs one console line; false for "stop". */
	public boolean run(String line) {
		String trimmed = line.trim();
		String[] w = trimmed.split(" +");
		try {
			int arrow = line.indexOf("> ");
			if (arrow > 0 && !line.substring(0, arrow).contains(" ")) {
				Player player = online(line.substring(0, arrow));
				String text = line.substring(arrow + 2);
				if (text.startsWith("/")) {
					PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
					server.getPluginManager().callEvent(event);
					if (!event.isCancelled()) {
						server.dispatchCommand(player, text.substring(1));
					}
				} else {
					chat(player, text);
				}
				return true;
			}
			switch (w[0]) {
			case "stop":
				return false;
			case "join":
				server.join(w[1]);
				break;
			case "quit":
				server.quit(online(w[1]));
				break;
			case "tp":
				Player mover = online(w[1]);
				Location from = mover.getLocation();
				// Only a plain PlayerMoveEvent is called here, while Bukkit calls a
				// PlayerTeleportEvent (a subclass) when a player is teleported.
				PlayerMoveEvent move = new PlayerMoveEvent(mover);
				server.getPluginManager().callEvent(move);
				if (!move.isCancelled()) {
					mover.teleport(new Location(from.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
							Double.parseDouble(w[4]), from.getYaw(), from.getPitch()));
				}
				break;
			case "damage":
				damage(online(w[1]), Double.parseDouble(w[2]));
				break;
			case "hunger":
				online(w[1]).setFoodLevel(Integer.parseInt(w[2]));
				break;
			case "xp":
				online(w[1]).setLevel(Integer.parseInt(w[2]));
				break;
			case "store":
				online(w[1]).getEnderChest().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase()), Integer.parseInt(w[3])));
				break;
			case "click":
				Player clicker = online(w[1]);
				if (clicker.getOpenInventory() == null) {
					throw new IllegalArgumentException(w[1] + " has no inventory open");
				}
				InventoryClickEvent click = new InventoryClickEvent(clicker.getOpenInventory());
				server.getPluginManager().callEvent(click);
				server.print("The click was " + (click.isCancelled() ? "cancelled" : "allowed"));
				break;
			case "info":
				info(server.getOfflinePlayer(w[1]));
				break;
			case "op":
			case "deop":
				server.getOfflinePlayer(w[1]).setOp(w[0].equals("op"));
				server.print((w[0].equals("op") ? "Opped " : "De-opped ") + w[1]);
				break;
			case "perm":
				server.getOfflinePlayer(w[1]).setPermission(w[2], Boolean.parseBoolean(w[3]));
				break;
			case "whitelist":
				if (w[1].equals("add")) {
					server.getOfflinePlayer(w[2]).setWhitelisted(true);
				} else {
					server.setWhitelist(w[1].equals("on"));
				}
				break;
			case "ping":
				ServerListPingEvent ping = new ServerListPingEvent("A Minecraft Server");
				server.getPluginManager().callEvent(ping);
				server.print("MOTD: " + ping.getMotd());
				break;
			default:
				server.dispatchCommand(server.getConsoleSender(), trimmed.startsWith("/") ? trimmed.substring(1) : trimmed);
			}
		} catch (RuntimeException e) {
			server.print("Cannot do \"" + line + "\": " + e);
		}
		return true;
	}

	private Player online(String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void chat(Player player, String message) {
		// The chat event is called here on the console's own thread, while a real server usually
		// calls AsyncPlayerChatEvent off its main thread.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<>(server.getOnlinePlayers()));
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			for (Player recipient : event.getRecipients()) {
				recipient.sendMessage(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
			}
		}
	}

	private void damage(Player player, double amount) {
		player.setHealth(Math.max(0, player.getHealth() - amount));
		if (player.getHealth() > 0) {
			return;
		}
		// As in the game, seven experience points a level drop, a hundred at the most.
		PlayerDeathEvent death = new PlayerDeathEvent(Math.min(7 * player.getLevel(), 100), player.getName() + " died");
		server.getPluginManager().callEvent(death);
		if (death.getDeathMessage() != null) {
			server.broadcastMessage(death.getDeathMessage());
		}
		if (death.getDroppedExp() > 0) {
			server.print(player.getName() + " dropped " + death.getDroppedExp() + " experience");
		}
		if (!death.getKeepLevel()) {
			player.setLevel(0);
		}
		if (!death.getKeepInventory()) {
			server.print(player.getName() + " dropped " + player.getInventory().getItems());
			player.getInventory().clear();
		}
		// Health comes back at once here, while in the game the player respawns only after leaving
		// the death screen.
		player.setHealth(20);
	}

	private void info(Player p) {
		World world = p.getLocation().getWorld();
		server.print(p.getName() + ": " + (server.getPlayer(p.getName()) == null ? "offline" : "online") + " at " + p.getLocation()
				+ ", health " + p.getHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel() + ", allow-flight " + p.getAllowFlight()
				+ ", flying " + p.isFlying() + ", custom name " + p.getCustomName() + ", op " + p.isOp() + ", banned "
				+ p.isBanned() + ", whitelisted " + p.isWhitelisted());
		server.print("inventory " + p.getInventory().getItems() + ", ender chest " + p.getEnderChest().getItems()
				+ ", open inventory " + (p.getOpenInventory() == null ? "none" : p.getOpenInventory().getTitle()));
		server.print("world " + world.getName() + ": full time " + world.getFullTime() + ", storm " + world.hasStorm()
				+ ", thunder " + world.isThundering());
	}
}
