package me.zircon.zirconessentials.other;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerMOTDChanger implements Listener {
	
	SettingsManager settings = SettingsManager.getInstance();
	
	/**
	 * The '&' pass must run before the '§§' pass: "&aHi && bye" becomes "§aHi §§ bye", then "§aHi
	 * & bye".
	 */
	@EventHandler
	public void onServerPing(ServerListPingEvent e) {
		// Variable to get MOTD from config.yml
		String motd = settings.getConfig().getString("ServerMSG");
		
		// Replace '&' with '§' so colour codes work, then '§§' with '&' (so a doubled '&&' still
		// shows a literal '&')
		String motdWithColor = motd.replaceAll("&", "§").replaceAll("§§", "&");
		
		// Set the MOTD
		e.setMotd(motdWithColor);
	}
}
