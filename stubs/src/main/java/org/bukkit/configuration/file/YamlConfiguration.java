// Stand-in for the Bukkit API: a configuration in a YAML file, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/**
	 * Private here, so loadConfiguration is the only way to get one, whereas Bukkit's
	 * YamlConfiguration has a public constructor.
	 */
	private YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	/** An empty configuration where the file is missing or cannot be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Object loaded = new Yaml().load(reader);
				if (loaded instanceof Map) {
					map = withTextKeys((Map<?, ?>) loaded);
				}
			} catch (IOException | RuntimeException e) {
				Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
			}
		}
		return new YamlConfiguration(map);
	}

	private static Map<String, Object> withTextKeys(Map<?, ?> loaded) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : loaded.entrySet()) {
			Object value = entry.getValue();
			map.put(String.valueOf(entry.getKey()), value instanceof Map ? withTextKeys((Map<?, ?>) value) : value);
		}
		return map;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, writer);
		}
	}
}
