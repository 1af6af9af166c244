/*
 * Lets permitted players switch a per-player command-logging preference, and shows each command a
 * player runs to the other online players who have that preference on. The togglecl command stores
 * "true" or "false" under players.<uuid>.clEnabled in the SettingsManager data and saves it at
 * once. The listener reads that same entry on every command, after a global config switch allows
 * logging.
 */
package me.zircon.zirconessentials.other;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandLogger implements CommandExecutor, Listener {
	
	/**
	 * Both methods use this one instance, so a toggle saved in onCommand is read by the next
	 * onCommandSent.
	 */
	SettingsManager settings = SettingsManager.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
	    	sender.sendMessage(ChatColor.RED + "Only in-game players can use /"+ label + "!");
	    	// Returning false also makes Bukkit send the command's usage text after this message.
	    	return false;
		}
		
		Player p = (Player) sender;
	
		if (cmd.getName().equalsIgnoreCase("togglecl")) { // TOGGLE COMMAND LOGGER
			if (!p.hasPermission("zirconessentials.commandlogger")) {
				p.sendMessage(ChatColor.RED + "You do not have permission to use the command logger!");
				return false;
			}
			
			// An absent clEnabled entry counts as on, as it does for the relay, so the first toggle
			// writes "false"; afterwards only an exact "false" turns it back on.
			if (settings.getData().getString("players." + p.getUniqueId().toString() + ".clEnabled") == null) {
				p.sendMessage(ChatColor.RED + "Disabled CommandLogger!");
				settings.getData().set("players." + p.getUniqueId().toString() + ".clEnabled", "false");
				settings.saveData();
				return true;
			} else {
				// Any stored value other than exactly "false", such as "true" or "yes", falls to
				// the else branch and disables logging.
				if ("false".equals(settings.getData().getString("players." + p.getUniqueId().toString() + ".clEnabled"))) {
					p.sendMessage(ChatColor.GREEN + "Enabled CommandLogger!");
					settings.getData().set("players." + p.getUniqueId().toString() + ".clEnabled", "true");
					settings.saveData();
					return true;
				} else {
					p.sendMessage(ChatColor.RED + "Disabled CommandLogger!");
					settings.getData().set("players." + p.getUniqueId().toString() + ".clEnabled", "false");
					settings.saveData();
					return true;
				}
			}
		}
		// Any other command name routed to this executor is left unhandled.
		return false;
	}
	
	@EventHandler
	public void onCommandSent(PlayerCommandPreprocessEvent e) {
		// Only the exact string "true" enables logging, so a missing key silences it for everyone
		// before any per-player check runs.
		if (!"true".equals(settings.getConfig().getString("command-logger-enabled"))) {
			return;
		}
		// Loop through online players and get CL preference.
		for(Player p : Bukkit.getServer().getOnlinePlayers()) {
			if (!p.hasPermission("zirconessentials.commandlogger")) {
				continue;
			}
			// Only an exact "false" opts a player out, so players with no stored entry receive
			// messages by default.
			if ("false".equals(settings.getData().getString("players." + p.getUniqueId().toString() + ".clEnabled"))) {
				continue;
			}
			if (e.getPlayer().getName() == p.getName()) { // Don't send the user a chat message.
				continue;
			}
			// Send to all other people
			p.sendMessage(ChatColor.GREEN + "[CL] " + ChatColor.YELLOW + e.getPlayer().getDisplayName() + ChatColor.WHITE + " ran the command: " + ChatColor.YELLOW + e.getMessage());
		}
		
	}
}
