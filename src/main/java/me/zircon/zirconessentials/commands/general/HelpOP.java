/*
 * Handles /helpop by joining all arguments into one message and sending it to every online player
 * who holds the helpop.receive permission. The sender's name fills %player% and the joined text
 * fills %message%. The sender needs the helpop permission and at least one word of text.
 */
package me.zircon.zirconessentials.commands.general;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpOP implements CommandExecutor
{
	//Prefix stuff
	String goodPrefix = Prefix.helpOPGood;
	String badPrefix = Prefix.helpOPBad;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//The /helpop command
		if (cmd.getName().equalsIgnoreCase("helpop"))
		{
			//No permission to use /helpop
			if (!sender.hasPermission("zirconessentials.helpop"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to run this command!"));
				return false;
			}
			
			//User made syntax errors
			if (args.length == 0)
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "Usage: /" + label + " <message>"));
				return false;
			}
			
			//Build message
			StringBuilder sb = new StringBuilder();
		    for (int i = 0; i < args.length; i++)
		    {
		      // Every word gets a trailing space, so "need help" becomes "need help " with a space
		      // at the end.
		      sb.append(args[i] + " ");
		    }
		    
		    //Convert to string
		    String s = sb.toString();
		    
		    //Send the message
		    for (Player p : Bukkit.getServer().getOnlinePlayers())
		    {
		    	// If no online player has the receive permission, the message reaches nobody, but
		    	// the command still returns true.
		    	if (p.hasPermission("zirconessentials.helpop.receive"))
		    	{
		    		// %message% is filled with replace rather than replaceAll, so a $ or \ in the
		    		// typed text goes in as written and is not read as a regex group reference.
		    		MessageManager.sendMessage(p, goodPrefix.replaceAll("%player%", sender.getName()).replace("%message%", s));
		    	}
		    }
		    
		    //Return.
			return true;
		}
		
		//Command execution failed
		return false;
	}
}
