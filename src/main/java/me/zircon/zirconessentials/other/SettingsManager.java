/*
 * Loads three YAML files from the plugin's data folder and keeps each configuration next to its
 * File, so that save and reload use the same path. setup must run before any getter is used,
 * because the fields are null until then. Only data and tempbans have save methods; the config is
 * read and re-read but never written back.
 */
package me.zircon.zirconessentials.other;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Holds the plugin's files in its data folder: config.yml (written from the jar on first start),
 * data.yml for players and warps, and tempbans.yml.
 */
public class SettingsManager {
	
	static SettingsManager instance = new SettingsManager();
	
	FileConfiguration config;
	File cfile;
	FileConfiguration data;
	File dfile;
	FileConfiguration tempBan;
	File tfile;
	
	public static SettingsManager getInstance() {
		return instance;
	}
	
	public void setup(Plugin p) {
		cfile = new File(p.getDataFolder(), "config.yml");
		if (!cfile.exists()) {
			// Copies the config.yml bundled in the jar. The false flag would keep an existing
			// file, but the exists check already prevents the call in that case.
			p.saveResource("config.yml", false);
		}
		config = YamlConfiguration.loadConfiguration(cfile);
		
		dfile = new File(p.getDataFolder(), "data.yml");
		data = YamlConfiguration.loadConfiguration(dfile);
		// Loading a missing file yields an empty configuration. Saving it straight away makes
		// data.yml exist after the first start, which GeneralTest checks.
		if (!dfile.exists()) {
			saveData();
		}
		
		tfile = new File(p.getDataFolder(), "tempbans.yml");
		tempBan = YamlConfiguration.loadConfiguration(tfile);
	}
	
	public FileConfiguration getConfig() {
		return config;
	}
	
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(cfile);
	}
	
	public FileConfiguration getData() {
		return data;
	}
	
	public void saveData() {
		save(data, dfile);
	}
	
	public void reloadData() {
		data = YamlConfiguration.loadConfiguration(dfile);
	}
	
	public FileConfiguration getTempBan() {
		return tempBan;
	}
	
	public void saveTempBan() {
		save(tempBan, tfile);
	}
	
	private void save(FileConfiguration file, File to) {
		try {
			file.save(to);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe("Could not save " + to.getName() + "!");
		}
	}
}
