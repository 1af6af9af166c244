/*
 * Looks up the plugin registered as ZirconEssentials and holds a static running flag, true at
 * class load, that callers read and set.
 */
package me.zircon.zirconessentials.miscellaneous;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Utils {
	
	 static boolean running = true;
	
	public static Plugin instance() {
		return Bukkit.getServer().getPluginManager().getPlugin("ZirconEssentials");
	}
	 

	public static boolean checkRunning() {
		return running;
	}
	public static void setRunning(boolean endResult) {
		running = endResult;
	}
}
