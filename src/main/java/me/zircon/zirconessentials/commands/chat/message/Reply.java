package me.zircon.zirconessentials.commands.chat.message;

import java.util.HashMap;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /reply; Message fills the two static maps and this class only reads them, player senders
 * from one map and console senders from the other.
 */
public class Reply implements CommandExecutor
{
	//Variables
	public static HashMap<Player, Player> replyMsgPlayer = new HashMap<Player, Player>();
	/**
	 * Keyed by any CommandSender so the console can hold a reply partner; these commands only add
	 * or overwrite entries, never remove them.
	 */
	public static HashMap<CommandSender, CommandSender> replyMsgCS = new HashMap<CommandSender, CommandSender>();
	
	String goodPrefixME = Prefix.replyGoodME;
	String goodPrefixSENDER = Prefix.replyGoodSENDER;
	String badPrefix = Prefix.replyBad;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//The reply command
		if (cmd.getName().equalsIgnoreCase("reply"))
		{
			//No permission
			if (!sender.hasPermission("zirconessentials.message"))
			{
				MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have permission to use this command!"));
				return false;
			}
			
			//Sender is player
			if (sender instanceof Player)
			{
				//Setup variables
				Player p = (Player) sender;
				// Null until this player has sent or received a /message.
				Player r = replyMsgPlayer.get(p);
				
				//Can't message yourself
				if (r != null && r.getName().equals(p.getName()))
				{
					// The self check runs before the null check; names are compared, so a player
					// mapped to themself is refused.
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "There's no need to message yourself!"));
					
					return false;
				}
				
				//No-one to reply to
				if (r == null)
				{
					MessageManager.sendMessage(p, badPrefix.replaceAll("%message%", "You have no-one to reply to!"));
					return false;
				}
				
				//Build message
				StringBuilder sb = new StringBuilder();
			    // Unlike /message, every argument is text because the partner comes from the map;
			    // with no arguments an empty message is still sent.
			    for (int i = 0; i < args.length; i++)
			    {
			      sb.append(args[i] + " ");
			    }
			    
			    //Sender has permission to use colour codes
			    if (sender.hasPermission("zirconessentials.message.colour"))
			    {
			    	//Format message
			    	// Same & handling as /message: "&a" becomes a colour code and "&&" stays a
			    	// literal &.
			        String s = sb.toString().replaceAll("&", "§").replaceAll("§§", "&");
			        
			        //Send messages
			        MessageManager.sendMessage(r, goodPrefixME.replaceAll("%sender%", sender.getName()).replace("%message%", s));
			        MessageManager.sendMessageSender(sender, goodPrefixSENDER.replaceAll("%replyTo%", r.getName()).replace("%message%", s));
			        
			        //Return
					return true;
			    }
			    else
			    {
			    	//Convert message to string
			    	String s = sb.toString();
			    	
			    	//Send messages
			        MessageManager.sendMessage(r, goodPrefixME.replaceAll("%sender%", sender.getName()).replace("%message%", s));
			        MessageManager.sendMessageSender(sender, goodPrefixSENDER.replaceAll("%replyTo%", r.getName()).replace("%message%", s));
			        
			        //Return
			        return true;
			    }
			}
			
			//Sender is console
			if (!(sender instanceof Player))
			{
				//Variables
				Player r = (Player) replyMsgCS.get(sender);
				
				//Sender is target
				if (r != null && r.getName().equals(sender.getName()))
				{
					//Warn sender.
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You can't message yourself!"));
					
					//Return false
					return false;
				}
				
				//No-one to reply to
				if (r == null)
				{
					// The console only has a partner after it has used /message itself.
					MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You have no-one to reply to!"));
					return false;
				}
				
				//Build message
				StringBuilder sb = new StringBuilder();
			    for (int i = 0; i < args.length; i++)
			    {
			      sb.append(args[i] + " ");
			    }
			    
			    //Sender has permission to use colour codes
		    	if (sender.hasPermission("zirconessentials.message.colour"))
		    	{
		    		//Format message
					String s = sb.toString().replaceAll("&", "§").replaceAll("§§", "&");
					
					//Send messages
					MessageManager.sendMessage(r, goodPrefixME.replaceAll("%sender%", sender.getName()).replace("%message%", s));
					MessageManager.sendMessageSender(sender, goodPrefixSENDER.replaceAll("%replyTo%", r.getName()).replace("%message%", s));
					
					//Return
					return true;
		    	}
		    	else
		    	{
		    		//Convert message to string
			    	String s = sb.toString();
		    		
		    		//Send messages
					MessageManager.sendMessage(r, goodPrefixME.replaceAll("%sender%", sender.getName()).replace("%message%", s));
					MessageManager.sendMessageSender(sender, goodPrefixSENDER.replaceAll("%replyTo%", r.getName()).replace("%message%", s));
					
					//Return
					return true;
		    	}
			}
		}
		
		//Command execution failed
		return false;
	}
}
