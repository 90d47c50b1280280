// Stand-in Minecraft server (not the game) for the plug-in of plugin.yml.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        new Server().run(new File("plugins"), new Scanner(System.in));
    }

    public void run(File plugins, Scanner console) throws Exception {
        Map<String, Map<String, ?>> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName("" + description.get("main")).getConstructor().newInstance();
        description.get("commands").keySet().forEach(name -> commands.put(name, new Command()));
        plugin.init(new File(plugins, "" + description.get("name")), commands);
        plugin.onEnable();
        // Reading ends at stop or end of input, without the onDisable call Bukkit makes on
        // shutdown.
        for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");) {
            String[] words = line.split(" ");
            if (words.length > 1 && words[1].startsWith("/")) {
                commands.get(words[1].substring(1)).execute(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("op")) {
                player(words[1]).op = true;
            } else if (words[0].equals("give")) {
                player(words[1]).getInventory().addItem(new ItemStack(words[2], Integer.parseInt(words[3])));
            } else if (words[0].equals("inventory")) {
                sendMessage(Arrays.toString(player(words[1]).getInventory().getContents()));
            } else {
                // An unregistered command name throws NullPointerException here, where Bukkit's
                // console answers with an unknown-command message.
                commands.get(words[0]).execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
