/*
 * Handles teleport requests: tprequest links requester and target, tpaccept moves the requester to
 * the target, and tpdeny refuses. State lives in TpPlayer entries in the static tpPlayers list,
 * looked up by Player, and a player without an entry cannot use these commands. A request sets
 * selfAccept on the target and links both entries to each other. Accept and deny clear that flag,
 * and a scheduled task expires the request after request-time-out seconds.
 */
package me.zircon.zirconessentials.commands.teleport.request;

import java.util.ArrayList;

import me.zircon.zirconessentials.miscellaneous.MessageManager;
import me.zircon.zirconessentials.miscellaneous.Prefix;
import me.zircon.zirconessentials.miscellaneous.Utils;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class TeleportRequest implements CommandExecutor {
    String goodPrefix = Prefix.tpRequestGood;
    String badPrefix = Prefix.tpRequestBad;
    SettingsManager settings = SettingsManager.getInstance();
    /**
     * Shared static list searched by getTpPlayer; this class only reads it.
     */
    public static ArrayList<TpPlayer> tpPlayers = new ArrayList<>();

    /**
     * Linear search comparing each entry's Player with equals; returns the first match, or null
     * when no entry wraps the player.
     */
    public TpPlayer getTpPlayer(Player player) {
        for (TpPlayer p : tpPlayers) {
            if (p.getPlayer().equals(player)) {
                return p;
            }
        }
        return null;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("tprequest")) {
            if (args.length == 0 || args.length > 1) {
                MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "That player could not be found!"));
                return false;
            }
            // A target without an entry falls through to the final return false with no message.
            if (getTpPlayer(Bukkit.getPlayer(args[0]))!= null) {
                // The value is in seconds and is multiplied by 20 when scheduling, since the
                // scheduler counts ticks at 20 per second; 30 gives 600 ticks.
                int delay = settings.getConfig().getInt("request-time-out");
                TpPlayer player = getTpPlayer((Player) sender);
                TpPlayer target = getTpPlayer(Bukkit.getPlayer(args[0]));

                // The requester is the one to be moved and the target is the one who may answer.
                // Linking both ways replaces any earlier link on either side.
                player.setSelfMove(true);
                target.setSelfMove(false);
                player.setSelfAccept(false);
                target.setSelfAccept(true);
                player.setOtherPlayer(target);
                target.setOtherPlayer(player);

                sender.sendMessage(ChatColor.GREEN  + "The teleport request has been sent to " + target.getPlayer().getDisplayName() + ChatColor.GREEN + "!");
                target.getPlayer().sendMessage(ChatColor.AQUA + "You have received a teleport request from " + player.getPlayer().getDisplayName() + ChatColor.AQUA + "!");
                target.getPlayer().sendMessage(ChatColor.AQUA + "To accept it, type: " + ChatColor.RED + "/tpaccept " + player.getPlayer().getDisplayName() + " " + ChatColor.AQUA + "!");
                target.getPlayer().sendMessage(ChatColor.AQUA + "To deny it, type: " + ChatColor.RED + "/tpdeny " + player.getPlayer().getDisplayName() + " " + ChatColor.AQUA + "!");

                // Expire the request after the configured number of seconds
                Bukkit.getScheduler().scheduleSyncDelayedTask(Utils.instance(), new BukkitRunnable() {
                    @Override
                    public void run() {
                        // Only fires if this request is still pending. Accept and deny clear the
                        // flag first, and a newer request relinks the target, so a request already
                        // answered or replaced expires without any message.
                        if (target.isSelfAccept() && target.getOtherPlayer() == player) {
                            target.setSelfAccept(false);
                            player.getPlayer().sendMessage(ChatColor.RED + "Your teleport request has expired!");
                        }
                    }
                }, delay*20);
                return true;
            }
        } else if (cmd.getName().equalsIgnoreCase("tpaccept")) {
            if (args.length == 0 || args.length > 1) {
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
                return false;
            }
            TpPlayer target = getTpPlayer((Player) sender);
            TpPlayer player = getTpPlayer(Bukkit.getPlayer(args[0]));
            // The identity check ensures the named player sent the pending request; a newer
            // request to or from the target relinks it and makes this fail.
            if (target.isSelfAccept() && player != null && target.getOtherPlayer() == player) {
                // Moves the requester to the target's current location. Clearing selfAccept
                // afterwards keeps the expiry task silent for this request.
                player.getPlayer().teleport(target.getPlayer());
                player.getPlayer().sendMessage(ChatColor.GREEN + "Your teleport request was accepted!");
                target.setSelfAccept(false);
                return true;
            } else {
                MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have a teleport request from that player!"));
                return false;
            }
        } else if (cmd.getName().equalsIgnoreCase("tpdeny")) {
            if (args.length == 0 || args.length > 1) {
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " <player>");
                return false;
            }
            TpPlayer target = getTpPlayer((Player) sender);
            TpPlayer player = getTpPlayer(Bukkit.getPlayer(args[0]));
            if (target.isSelfAccept() && player != null && target.getOtherPlayer() == player) {
                // Clearing the flag is all a denial does. The links remain, but the expiry task
                // sees the flag false and sends nothing.
                target.setSelfAccept(false);
                player.getPlayer().sendMessage(ChatColor.RED + "Your teleport request was denied!");
                return true;
            } else {
                MessageManager.sendMessageSender(sender, badPrefix.replaceAll("%message%", "You do not have a teleport request from that player!"));
                return false;
            }
        }
        return false;
    }
}
