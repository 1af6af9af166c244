/*
 * Refuses the login of a player whose stored temporary-ban end time, in milliseconds under their
 * UUID, is still ahead, and deletes the record once that time has passed, so expired bans clear at
 * the next login.
 */
package me.zircon.zirconessentials.commands.moderation.tempban;

import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLoginListener implements Listener
{
	SettingsManager settings = SettingsManager.getInstance();
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e)
	{
		Player p = e.getPlayer();
		long current = System.currentTimeMillis();		
		long end = settings.getTempBan().getLong(p.getUniqueId().toString() + ".EndOfBan");
		// Checked because getLong gives 0 for a missing key, so only a stored number counts as a
		// ban.
		if (settings.getTempBan().isLong(p.getUniqueId().toString() + ".EndOfBan"))
		{
			if (current < end)
			{
				e.disallow(PlayerLoginEvent.Result.KICK_BANNED, ChatColor.RED + "You are banned from this server for " + TempBanFunctions.getRemainingTime(p.getUniqueId().toString()) + "!");
			}
			else if (end < current)
			{
				settings.getTempBan().set(p.getUniqueId().toString(), null);
				settings.saveTempBan();
			}
		}
	}
}
