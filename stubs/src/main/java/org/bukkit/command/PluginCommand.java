// Stand-in for the Bukkit API: a command declared in a plug-in's plugin.yml, run through its
// executor as the server does.
package org.bukkit.command;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name, usage);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, the sender is shown the usage. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		try {
			if (executor.onCommand(sender, this, label, args)) {
				return true;
			}
		} catch (RuntimeException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + label + "'", e);
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			return false;
		}
		if (getUsage() != null && !getUsage().isEmpty()) {
			for (String line : getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return false;
	}
}
