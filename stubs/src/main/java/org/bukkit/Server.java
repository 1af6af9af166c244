// Stand-in for a Minecraft server running Bukkit: no network and no real game. It keeps players,
// one world, bans, the whitelist and a scheduler in memory, and fires the events of players
// joining and leaving; standin.Console drives it.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final PrintStream out;
	private final World world = new World("world");
	private final Map<String, Player> players = new HashMap<>();
	private final Set<Player> online = new LinkedHashSet<>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Logger logger = Logger.getAnonymousLogger();
	private boolean whitelist;

	/** A server printing its console to out; it becomes the one that Bukkit serves. */
	public Server(PrintStream out) {
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	public void print(String line) {
		out.println(line);
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public int getMaxPlayers() {
		return 20;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(online);
	}

	/** The online player of that name, whatever its case. */
	public Player getPlayer(String name) {
		Player player = players.get(name.toLowerCase());
		return online.contains(player) ? player : null;
	}

	/** The player of that name, known from now on if he was not. */
	public Player getOfflinePlayer(String name) {
		Player player = players.get(name.toLowerCase());
		if (player == null) {
			player = new Player(this, name);
			players.put(name.toLowerCase(), player);
		}
		return player;
	}

	public boolean hasWhitelist() {
		return whitelist;
	}

	public void setWhitelist(boolean value) {
		whitelist = value;
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}

	/** Runs a command line without its '/'; false where there is no such command or it failed. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = pluginManager.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** The player logs in and, unless refused, joins. */
	public Player join(String name) {
		Player player = getOfflinePlayer(name);
		if (online.contains(player)) {
			throw new IllegalArgumentException(name + " is already online");
		}
		((OfflinePlayer) player).name = name;
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name + " was refused: " + login.getKickMessage());
			return player;
		}
		online.add(player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(join);
		if (online.contains(player) && join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
		pluginManager.callEvent(quit);
		online.remove(player);
		if (quit.getQuitMessage() != null) {
			broadcastMessage(quit.getQuitMessage());
		}
	}
}
