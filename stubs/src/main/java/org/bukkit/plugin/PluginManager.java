// Stand-in for the Bukkit API: loads and enables plug-ins, keeps their commands, and passes each
// event to the listener methods that take it, lowest priority first.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Server server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	private static class Handler {
		final EventHandler annotation;
		final Listener listener;
		final Method method;

		Handler(EventHandler annotation, Listener listener, Method method) {
			this.annotation = annotation;
			this.listener = listener;
			this.method = method;
		}
	}

	public PluginManager(Server server) {
		this.server = server;
	}

	/**
	 * Creates the main class that the plugin.yml on the class path names, registers it under its
	 * name with plugins/NAME as its data folder, and takes its commands.
	 */
	public Plugin loadPlugin(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException, IOException {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		Plugin plugin = (Plugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.description = description;
		plugin.dataFolder = new File(pluginsFolder, description.getName());
		plugin.classLoader = loader;
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage == null ? "" : usage.toString()));
		}
		plugins.put(description.getName(), plugin);
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		server.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		try {
			plugin.onEnable();
		} catch (RuntimeException e) {
			server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
		}
	}

	public void disablePlugins() {
		// Plug-ins are disabled here in load order and an exception from onDisable is not caught,
		// whereas Bukkit disables them in reverse order and logs such an exception.
		for (Plugin plugin : plugins.values()) {
			server.getLogger().info("Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * The plugin argument is ignored and only public methods are scanned, while Bukkit also takes
	 * private handler methods and refuses a plug-in that is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(annotation, listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
	}

	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			// Handlers run here even for a cancelled event, unlike Bukkit, which skips the ones
			// marked ignoreCancelled.
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName(), e.getCause());
				}
			}
		}
	}
}
