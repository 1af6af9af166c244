/*
 * Handles /list by rebuilding the shared onlinePlayers list on each call. It then sends the online
 * count against the server maximum, followed by one comma-separated line of names. Senders with
 * list.admin see real names, with a [NICKED] tag where the custom name differs. Everyone else sees
 * custom names, falling back to the real name.
 */
package me.zircon.zirconessentials.commands.general;

import java.util.ArrayList;

import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class List implements CommandExecutor, Listener
{
	/**
	 * Public and static, so one list is shared by all callers; it is cleared at the start of each
	 * /list and holds only that call's names.
	 */
	public static ArrayList<String> onlinePlayers = new ArrayList<>();
	
	//Prefix stuff
	String goodPrefix = Prefix.listGood;
  String badPrefix = Prefix.listBad;
  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//The Command used is /list
		if (cmd.getName().equalsIgnoreCase("list"))
		{
			//No permission
			if (!sender.hasPermission("zirconessentials.list"))
			{
				sender.sendMessage(badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			else
			{
				//Setup
				onlinePlayers.clear();
				
				if (sender.hasPermission("zirconessentials.list.admin"))
				{
					for (Player p : Bukkit.getOnlinePlayers())
					{
						// A player with no custom name (null) also fails this equality, so they
						// are tagged [NICKED] as well.
						if (!p.getName().equals(p.getCustomName()))
						{
							onlinePlayers.add("§7[NICKED] §b" + p.getName());
						}
						else
						{
							onlinePlayers.add(p.getName());
						}
					}
				}
				else
				{
					for (Player p : Bukkit.getOnlinePlayers())
					{
						// Non-admins see custom names only, or the real name where none is set.
						onlinePlayers.add(p.getCustomName() == null ? p.getName() : p.getCustomName());
					}
				}
				
		    //Send message to player
		    sender.sendMessage(goodPrefix.replaceAll("%message%", "There are currently " +  Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers() + " players online!"));
		    sender.sendMessage(goodPrefix.replaceAll("%message%", "Online Players:"));
		    
		    //Strings
		    StringBuilder str = new StringBuilder();
		    for (int i = 0; i < onlinePlayers.size(); i++)
		    {
		    	// The last entry gets no separator; for A, B and C the result is "A§b, B§b, C",
		    	// and the AQUA code before each comma resets the colour after a coloured name.
		    	if (i == onlinePlayers.size() - 1)
		    	{
		    		str.append(onlinePlayers.get(i));
		    	}
		    	else
		    	{
		    		str.append(onlinePlayers.get(i) + ChatColor.AQUA + ", ");
		    	}
		    }
		    // The joined text is passed through translateAlternateColorCodes on send, so &-codes
		    // inside custom names show as colours.
		    String s = str.toString();
		    
		    //Send player online list
		    sender.sendMessage(ChatColor.AQUA + ChatColor.translateAlternateColorCodes('&', s));
		    return true;
			}
		}
		
		return false;
	}
}
