/*
 * Sends a target player a yellow "no longer op" message without changing their operator status,
 * then confirms the prank to the sender. The single handler checks the command label, the general
 * prank permission, the fake de-op permission, a name argument and that the player is online, in
 * that order. It stops with a red message and returns false at the first failure.
 */
package me.zircon.zirconessentials.commands.prank;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FakeDeOP implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getLabel().equalsIgnoreCase("fakedeop")) {
            if (!sender.hasPermission("zirconessentials.prank")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to prank people!");
                return false;
            }
            if (!sender.hasPermission("zirconessentials.prank.fakedeop")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to fake de-op people!");
                return false;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Usage: /fakedeop <player>");
                return false;
            }
            // Only the first argument is read and extra words are ignored. The lookup covers
            // online players only, so an offline name gives null and the not-found message.
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target == null) {
                sender.sendMessage(ChatColor.RED + "The specified player cannot be found!");
                return false;
            }
            target.sendMessage(ChatColor.YELLOW + "You are no longer op!");
            sender.sendMessage(ChatColor.GREEN + "You successfully fake de-opped " + target.getName());
            return true;
        }
        return false;
    }
}
