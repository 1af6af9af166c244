package me.zircon.zirconessentials.events;

import java.util.HashMap;

import me.zircon.zirconessentials.commands.chat.message.Reply;
import me.zircon.zirconessentials.commands.teleport.request.TeleportRequest;
import me.zircon.zirconessentials.commands.teleport.request.TpPlayer;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerEvents implements Listener{

	SettingsManager settings = SettingsManager.getInstance();
	
	/**
	 * Holds Reply's own map rather than a copy, so removals on quit also affect the reply command.
	 */
	HashMap<Player, Player> replyMsg = Reply.replyMsgPlayer;
	HashMap<Player, Boolean> isBanned = new HashMap<>();
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		/* Kicks the player for being banned, checks if a reason was applied, if not it'll
		 * just display that the player was banned by an operator.
		 */
		Player p = e.getPlayer();
		if(p.isBanned()) {
			// Marked before the kick, so that the quit it fires is not broadcast. With no stored
			// reason the generic kick text is used; otherwise the reason is shown on its own line.
			isBanned.put(p, true);
			if(settings.getData().get("players." + p.getUniqueId().toString() + ".reason") == null) {
				p.kickPlayer(ChatColor.RED + "You have been banned by an operator!");
			} else {
				p.kickPlayer(ChatColor.RED + "You were banned by an operator for:" + "\n" + settings.getData().getString("players." + p.getUniqueId().toString() + ".reason"));
			}
			return;
		}
		TeleportRequest.tpPlayers.add(new TpPlayer(p));
		
		// Gets configurated whitelist kick message
		if(Bukkit.getServer().hasWhitelist()) {
			// Returns early, so a player who is not whitelisted gets no join broadcast and no data
			// entry.
			if(p.isWhitelisted() == false) {
				String whitelistMessage = settings.getConfig().getString("PlayerKickWhitelist");
				String message = whitelistMessage.replaceAll("&", "§").replaceAll("§§", "&");
				
				p.kickPlayer(message);
				return;
			}
		}
		if(settings.getData().getString("players." + p.getUniqueId().toString()) == null) {
			/* Checks if the player has joined the server before, if it's the first time a new
			 * message is sent to all players online (inc - New Player Message) and sets their
			 * nickname as their genuine name as default.
			 */
			e.setJoinMessage(null);
			// No data section for this UUID means a first join: default display name and banned
			// flag are written and saved before both broadcasts.
			settings.getData().set("players." + p.getUniqueId().toString() + ".displayname" , p.getName());
			settings.getData().set("players." + p.getUniqueId().toString() + ".banned" , "false");
			settings.saveData();
			
			String playerJoinMessage = settings.getConfig().getString("PlayerJoinMessage");
			// Same '&&' handling as the other messages; %player% here is the account name.
			String joinMessage = playerJoinMessage.replaceAll("&", "§").replaceAll("§§", "&").replaceAll("%player%", p.getName());
			Bukkit.getServer().broadcastMessage(joinMessage);
			
			String newPlayerMessage = settings.getConfig().getString("NewPlayerMessage");
			String message = newPlayerMessage.replaceAll("&", "§").replaceAll("§§", "&").replaceAll("%player%", p.getName());
			Bukkit.broadcastMessage(message);
		}
		else { // Otherwise the player has joined before and just displays normal joined message
			// The default join message is suppressed and the configured one broadcast instead,
			// using the custom name when one is set.
			e.setJoinMessage(null);
			
			String playerJoinMessage = settings.getConfig().getString("PlayerJoinMessage");
			
			String playerDisplayName = null;
			
			if(p.getCustomName() == null) {
				playerDisplayName = p.getName();
			} else if(p.getCustomName() == p.getName()) {
				playerDisplayName = p.getName();
			} else {
				playerDisplayName = p.getCustomName();
			}
			
			// '&&' ends up as a literal '&'. E.g. "&e%player% && co joined" gives "§eSteve & co
			// joined".
			String joinMessage = playerJoinMessage.replace("&", "§").replaceAll("§§", "&").replace("%player%", playerDisplayName);
			Bukkit.getServer().broadcastMessage(joinMessage);
		}
		// A player without a nickname is known by the display name stored at his first join.
		if(p.getCustomName() == null) {
			p.setCustomName(settings.getData().getString("players." + p.getUniqueId().toString() + ".displayname"));
		}
	}
	
	@EventHandler
	/* 	Lets you modify the quit messages with format specification '%player%' to get 
	 	player name.	
	 */
	public void onPlayerQuit(PlayerQuitEvent e) { 
		
		Player p = e.getPlayer();
		String playerDisplayName = null;
		
		if(p.getCustomName() == null) {
			playerDisplayName = p.getName();
		} else if(p.getCustomName() == p.getName()) {
			playerDisplayName = p.getName();
		} else {
			playerDisplayName = p.getCustomName();
		}
		
		// The default quit message is always suppressed; the configured one is broadcast unless
		// the player is in isBanned.
		e.setQuitMessage(null);
		
		// Clears the player's reply entry so the shared map does not keep a player who has left.
		if(replyMsg.containsKey(p)) {
			replyMsg.remove(p);
		}
		
		String quitMessage = settings.getConfig().getString("PlayerQuitMessage");
		String quitMsg = quitMessage.replaceAll("&", "§").replaceAll("§§", "&").replace("%player%", playerDisplayName);

		if(!isBanned.containsKey(p)) {		
			Bukkit.getServer().broadcastMessage(quitMsg);
		} else if(isBanned.containsKey(p)) {
			isBanned.remove(p); // Banned players leave without a quit message
		}
	}
	
}
