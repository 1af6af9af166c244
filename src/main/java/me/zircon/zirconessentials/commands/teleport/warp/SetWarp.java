/*
 * Handles the setwarp command, which records the calling player's current world name and x, y, z
 * under "warps.<name>" in the SettingsManager data. Only players can run it, and the name must not
 * contain a dot. After saving, it calls ReloadConfig.reload() and reads the four stored values
 * back to show them to the player.
 */
package me.zircon.zirconessentials.commands.teleport.warp;

import me.zircon.zirconessentials.commands.general.ReloadConfig;
import me.zircon.zirconessentials.other.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor {

    SettingsManager settings = SettingsManager.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // This check comes before the command-name check, so a console run of any command bound to
        // this executor gets this message.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "CONSOLE cannot set warps as it is a non-player entity!");
            return false;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("setwarp")) {
            if (!sender.hasPermission("zirconessentials.warp.set")) {
                sender.sendMessage(ChatColor.RED + "You do not have permission to set warps!");
                Bukkit.getServer().getLogger().info(sender.getName() + " attempted to run /setwarp but did not have enough permissions!");
                return false;
            } else if (args.length == 0) {
                p.sendMessage(ChatColor.RED + "Usage: /setwarp <warp>");
                return false;
            } else if (args[0].indexOf('.') != -1) {
                p.sendMessage(ChatColor.RED + "Warp names cannot contain \".\"!");
                return false;
            } else {
                // A warp that already has this name is overwritten key by key. Only the world name
                // and the three coordinates are written, and arguments after the first are
                // ignored.
                settings.getData().set("warps." + args[0] + ".world", p.getLocation().getWorld().getName());
                settings.getData().set("warps." + args[0] + ".x", p.getLocation().getX());
                settings.getData().set("warps." + args[0] + ".y", p.getLocation().getY());
                settings.getData().set("warps." + args[0] + ".z", p.getLocation().getZ());
                settings.saveData();
                ReloadConfig.reload();
                p.sendMessage(ChatColor.GREEN + "Warp " + args[0] + " successfully set!");
                // These values are read back from the data after the save and reload, not taken
                // from the player's location.
                p.sendMessage(ChatColor.GREEN + "World: " + settings.getData().getString("warps." + args[0] + ".world"));
                p.sendMessage(ChatColor.GREEN + "X: " + settings.getData().getString("warps." + args[0] + ".x"));
                p.sendMessage(ChatColor.GREEN + "Y: " + settings.getData().getString("warps." + args[0] + ".y"));
                p.sendMessage(ChatColor.GREEN + "Z: " + settings.getData().getString("warps." + args[0] + ".z"));
                return true;
            }
        }
        return false;
    }
}
