package me.zircon.zirconessentials;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/**
 * Starts the stand-in server in a temporary folder with the plug-in enabled from its plugin.yml, and
 * drives it with console lines.
 */
public abstract class ServerTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Server server;
	protected Plugin plugin;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;
	
	@Before
	public void startServer() throws Exception {
		server = new Server(new PrintStream(out, true, "UTF-8"));
		plugin = server.getPluginManager().loadPlugin(getClass().getClassLoader(), folder.getRoot());
		server.getPluginManager().enablePlugin(plugin);
		console = new Console(server);
	}
	
	protected void run(String... lines) {
		for (String line : lines) {
			console.run(line);
		}
	}
	
	protected void ticks(int count) {
		for (int i = 0; i < count; i++) {
			server.getScheduler().tick();
		}
	}
	
	protected Player player(String name) {
		return server.getOfflinePlayer(name);
	}
	
	/** What the player received since the last look, without colours, a line each. */
	protected String said(String name) {
		StringBuilder text = new StringBuilder();
		for (String message : player(name).received) {
			text.append(ChatColor.stripColor(message)).append('\n');
		}
		player(name).received.clear();
		return text.toString();
	}
	
	/** What the console printed since the last look, without colours. */
	protected String printed() throws Exception {
		String text = ChatColor.stripColor(out.toString("UTF-8"));
		out.reset();
		return text;
	}
}
