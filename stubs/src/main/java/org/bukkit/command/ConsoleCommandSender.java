// Stand-in for the Bukkit API: the server console, which holds every permission and prints what
// it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	/** Everything the console was sent, in order. */
	public final List<String> received = new ArrayList<>();

	@Override
	public void sendMessage(String message) {
		received.add(message);
		Bukkit.getServer().print(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
