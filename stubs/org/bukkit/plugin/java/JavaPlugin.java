// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private File dataFolder;
    private Map<String, Command> commands;

    public void init(File dataFolder, Map<String, Command> commands) {
        this.dataFolder = dataFolder;
        this.commands = commands;
    }

    public abstract void onEnable();

    /**
     * Gives a plain Command; Bukkit's returns a PluginCommand.
     */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }
}
