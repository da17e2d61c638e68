// Stand-in for the server that hosts the plug-in, not the real one.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer {
	JavaPlugin plugin;
	Map<String, Object> commands;

	public StubServer() throws Exception {
		Map<String, Object> yml = new Yaml().load(StubServer.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String label = words[0].replaceFirst("^/", "");
		for (String name : commands.keySet()) {
			// A false return makes this stub send only "/" and the command name, while Bukkit
			// sends the usage text from plugin.yml.
			if (name.equalsIgnoreCase(label) && !plugin.onCommand(sender, () -> name, label, Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + name);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(System.out::println, in.nextLine());
		}
		server.plugin.onDisable();
	}
}
