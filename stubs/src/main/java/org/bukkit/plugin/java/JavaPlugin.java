// Stand-in for the Bukkit API: what a plug-in's main class extends.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public class JavaPlugin extends Plugin {
}
