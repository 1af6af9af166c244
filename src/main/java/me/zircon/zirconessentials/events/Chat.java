/*
 * Formats and filters player chat: a sender with any stored mute entry has the message cancelled;
 * otherwise the configured ChatFormat gets the sender's name inlined and its colour codes
 * translated, the message text is coloured or stripped by permission, and online players who
 * ignore the sender are removed from the recipients. The name and colour flag are fields written
 * at the start of each event and read by the helpers below.
 */
package me.zircon.zirconessentials.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import me.zircon.zirconessentials.other.IgnoreManager;
import me.zircon.zirconessentials.other.SettingsManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

	SettingsManager settings = SettingsManager.getInstance();
	/**
	 * Maps each ignoring player to the players they ignore; obtained once, when the listener is
	 * created.
	 */
	HashMap<Player, ArrayList<Player>> ignoreMap = IgnoreManager.getInstance().getIgnore();
	String playerDisplayName;
	boolean allowColor;
	
	/**
	 * Runs at LOWEST priority so muting, formatting and recipient filtering happen before later
	 * listeners see the event. Synchronized, since chat events run on their own threads and share
	 * the name and colour fields.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public synchronized void onPlayerChat(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		if(p.getCustomName() == null) {
			playerDisplayName = p.getName();
		} else if(p.getCustomName() == p.getName()) {
			playerDisplayName = p.getName();
		} else {
			playerDisplayName = p.getCustomName();
		}
		
		// Any non-null value under players.<uuid>.muted mutes; returning here leaves the format
		// and recipients untouched.
		if(settings.getData().getString("players." + p.getUniqueId().toString() + ".muted") != null) {
			e.setCancelled(true);
			return;
		}
		
		
		
		if(p.hasPermission("zirconessentials.chat.color")) {
			allowColor = true;
		} else {
			allowColor = false;
		}
		
		// Example: ChatFormat "&7%player%: %message%" becomes "§7Steve: %2$s", and the event fills
		// %2$s with the message.
		String format = formatMessage(p, settings.getConfig().getString("ChatFormat"));
		e.setFormat(formatColor(format, true));
		e.setMessage(formatColor(e.getMessage(), allowColor));
		
		Set<Player> recipients = e.getRecipients();
		
		for(Player pls : Bukkit.getServer().getOnlinePlayers()) {
			if(!ignoreMap.containsKey(pls)) continue;
			if(ignoreMap.get(pls).contains(p)) {
				recipients.remove(pls);
			}
		}
	}
	
	private String formatMessage(Player player, String message) {
		String result = message;
		
		result = result.replace("%player%", "%1$s");
		result = result.replace("%message%", "%2$s");
		result = result.replace("%1$s", playerDisplayName);
		return result;
	}
	
	private String formatColor(String message, boolean allow) {
		if(allow == false) {
			return ChatColor.stripColor(message);
		} else {
			return ChatColor.translateAlternateColorCodes('&', message);
		}
	}
}
