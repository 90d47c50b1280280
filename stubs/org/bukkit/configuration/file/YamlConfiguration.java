// Stand-in for Bukkit's YamlConfiguration, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.Constructor;

public class YamlConfiguration {
    private Map<String, Object> data = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.data = yaml().load(Files.readString(file.toPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }

    private static Yaml yaml() {
        LoaderOptions options = new LoaderOptions();
        options.setTagInspector(tag -> tag.getClassName().equals("org.bukkit.inventory.ItemStack"));
        return new Yaml(new Constructor(options));
    }

    /**
     * Ignores deep; Bukkit's true also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return data.keySet();
    }

    public List<?> getList(String path) {
        return (List<?>) data.get(path);
    }

    /**
     * A missing path throws here; Bukkit returns 0.
     */
    public long getLong(String path) {
        return ((Number) data.get(path)).longValue();
    }

    public void set(String path, Object value) {
        data.put(path, value);
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), yaml().dump(data));
    }
}
