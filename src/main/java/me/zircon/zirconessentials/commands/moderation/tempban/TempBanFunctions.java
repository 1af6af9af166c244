/*
 * Holds the temporary-ban logic over one shared configuration, where each banned UUID owns a
 * section with EndOfBan, an epoch time in milliseconds, and an optional Reason. A ban counts as
 * active exactly when EndOfBan is stored as a long, and isBanned, the ban and unban paths and the
 * login check all rely on that. Each change is saved at once, and getRemainingTime formats the gap
 * between now and EndOfBan for messages and kick screens.
 */
package me.zircon.zirconessentials.commands.moderation.tempban;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class TempBanFunctions
{
	static SettingsManager settings = SettingsManager.getInstance();
	
    static String goodPrefix = Prefix.banGood;
	static String badPrefix = Prefix.banBad;
	
	public static FileConfiguration getTempBan()
	{
	    return settings.getTempBan();
	}
	
	/*
	 * time = time of ban
	 * multi = multiplier for how long the ban will last:
	 * Minutes = 60,000
	 * Hours = 60,000 * 60
	 * Days = 60,000 * 60 * 24
	 */
	
	public static void banPlayer(CommandSender sender, String name, String uuid, String reason, int time, int multi)
	{
		long current = System.currentTimeMillis();
		
		// The cast comes before the multiply so the product is computed in long: time 3 with the
		// day factor 86,400,000 gives 259,200,000 ms.
		long millis = (long) time * multi;
		long endOfBan = current + millis;
		
		// A player who already has an end time is left untouched, and the sender gets no message.
		if (!isBanned(uuid))
		{
			getTempBan().set(uuid + ".EndOfBan", endOfBan);
			
			if (reason != null) { getTempBan().set(uuid + ".Reason", reason); }
			
			settings.saveTempBan();
						
			MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "The player was successfully banned for: " + millis / 1000 + " seconds!"));
			
			if (reason != null)
		    {
				MessageManager.sendMessageSender(sender, goodPrefix.replace("%message%", "You banned the player for " + reason + "!"));
		    }
			
			MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "The player has " + getRemainingTime(uuid) + " before their ban expires!"));
						
			// The kick goes by online name, and kickPlayer does nothing when that player is
			// offline.
			kickPlayer(Bukkit.getPlayer(name));
		}
	}
	
	public static String getRemainingTime(String uuid)
	{
		long current = System.currentTimeMillis();
		long endOfBan = getEndOfBan(uuid);
		
		long millis = endOfBan - current;
		int seconds = 0;
		int minutes = 0;
		int hours = 0;
		int days = 0;
		
		// Peels off whole seconds, then carries into minutes, hours and days: 90,061,000 ms gives
		// "1 days 1 h 1 min 1 s". An end time in the past leaves millis negative, so every field
		// stays 0.
		while (millis >= 1000)
		{
			millis -= 1000;
			seconds++;
		}
		while (seconds >= 60)
		{
			seconds -= 60;
			minutes++;
		}
		while (minutes >= 60)
		{
			minutes -= 60;
			hours++;
		}
		while (hours >= 24)
		{
			hours -= 24;
			days++;
		}
		
		return days + " days " + hours + " h " + minutes + " min " + seconds + " s";
	}
	
	public static Long getEndOfBan(String uuid)
	{
		return getTempBan().getLong(uuid + ".EndOfBan");
	}
	
	@SuppressWarnings("deprecation")
	public static String kickPlayer(Player target)
	{
		if (target != null)
		{
			if (getTempBan().getString(target.getUniqueId().toString() + ".Reason") == null)
			{
				target.kickPlayer("You were tempbanned for " + getRemainingTime(target.getUniqueId().toString()));
				return "banned";
			}
			else
			{
				target.kickPlayer("You were tempbanned for " + getRemainingTime(target.getUniqueId().toString()) + ".\nThe reason specified was: "
					+ getTempBan().getString(target.getUniqueId().toString() + ".Reason"));
				return "banned";
			}
		}
		return "Player can't be found!";
	}
	
	public static void unbanPlayer(CommandSender sender, String name, String uuid)
	{
		if (isBanned(uuid))
		{
			// Setting the UUID section itself to null drops both EndOfBan and Reason.
			getTempBan().set(uuid, null);
			settings.saveTempBan();
			
			MessageManager.sendMessageSender(sender, goodPrefix.replaceAll("%message%", "You unbanned " + name + "!"));
		}
		else
		{
			MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "That player isn't banned!"));
		}
	}
	
	public static boolean isBanned(String uuid)
	{
		return getTempBan().isLong(uuid + ".EndOfBan");
	}
	
	public static String setReason(String[] args, int start)
	{
		String reason = "";
		
		// Each word gets a trailing space, so ["Steve", "2h", "grief", "spawn"] from start 2
		// yields "grief spawn ". With no words left, the empty string becomes null, so no Reason
		// is stored.
		for (int i = start; i < args.length; i++)
		{
			reason = reason + args[i] + " ";
		}
		return reason.isEmpty() ? null : reason;
	}
}
