/*
 * On join, sends the configured InGameMSG to players holding the zirconessentials.motd.join
 * permission, after turning each & into a § colour marker.
 */
package me.zircon.zirconessentials.events;

import me.zircon.zirconessentials.commands.other.AFK;
import me.zircon.zirconessentials.miscellaneous.Utils;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;

public class MOTDEvent extends AFK implements Listener {
	
	SettingsManager settings = SettingsManager.getInstance();
	PluginDescriptionFile pdfFile = Utils.instance().getDescription();
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();
		
		String inGameMsg = settings.getConfig().getString("InGameMSG");
		// A doubled && gives a literal ampersand: "&aHi && bye" becomes "§aHi §§ bye", then "§aHi
		// & bye".
		String message = inGameMsg.replaceAll("&", "§").replaceAll("§§", "&");
		
		if(p.hasPermission("zirconessentials.motd.join")) {
		
				p.sendMessage(message);
		
		}
		
	}

}
