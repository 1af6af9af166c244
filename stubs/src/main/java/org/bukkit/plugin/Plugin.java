// Stand-in for the Bukkit API: a loaded plug-in, with its description, data folder and
// resources.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public class Plugin {
	Server server;
	PluginDescriptionFile description;
	File dataFolder;
	ClassLoader classLoader;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description.getName();
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Unlike Bukkit, this finds a command of any plug-in, not only those of this one.
	 */
	public PluginCommand getCommand(String name) {
		return server.getPluginManager().getCommand(name);
	}

	public InputStream getResource(String filename) {
		return classLoader.getResourceAsStream(filename);
	}

	/** Copies a file of the plug-in's jar into its data folder. */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			// This stub returns silently here, while Bukkit logs a warning that the file already
			// exists.
			return;
		}
		try (InputStream in = getResource(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
			}
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + out, e);
		}
	}
}
