/*
 * Runs a Bukkit command that stores named item kits and hands them out to players with a 30-day
 * per-player, per-kit cooldown. "crear" snapshots the sender's inventory into the kits map, while
 * "get" checks the cooldown, kit existence and permission in that order, then gives the items and
 * stamps the claim time. Both maps are filled from kits.yml and cooldowns.yml in the data folder
 * when the plugin is enabled. Each save rewrites the whole file from memory.
 */
package p.neakit;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class NeaKIT extends JavaPlugin implements CommandExecutor {

    /**
     * Kit name to inventory snapshot; names are matched case-sensitively, and creating an existing
     * name replaces its items.
     */
    private Map<String, ItemStack[]> kits = new HashMap<>();
    /**
     * Keys come from getCooldownKey; values are the epoch milliseconds of the last successful
     * claim.
     */
    private Map<String, Long> cooldowns = new HashMap<>();
    private static final long COOLDOWN_DAYS = 30L;

    @Override
    public void onEnable() {
        getCommand("neakit").setExecutor(this);
        loadKits();
        loadCooldowns();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Este comando solo puede ser ejecutado por un jugador.");
            return true;
        }

        Player player = (Player) sender;
        // Three arguments are required for both subcommands, because the third is the permission
        // suffix checked at create and at get.
        if (args.length < 3) {
            player.sendMessage("Uso: /neakit <crear/get> <nombre_kit> <permiso>");
            return true;
        }

        String subCommand = args[0];
        String kitName = args[1];
        String requiredPermission = args[2];

        if (subCommand.equalsIgnoreCase("crear")) {
            // The permission is built from the caller's argument, and no permission is stored with
            // the kit, so each get is checked against whatever suffix the claimer passes.
            if (!player.hasPermission("neakit.create." + requiredPermission)) {
                player.sendMessage("No tienes el permiso necesario para crear este kit con el permiso especificado.");
                return true;
            }
            // Guardar inventario actual como kit
            kits.put(kitName, player.getInventory().getContents());
            player.sendMessage("Kit '" + kitName + "' creado con permiso '" + requiredPermission + "'.");
            saveKits();
        } else if (subCommand.equalsIgnoreCase("get")) {
            // Verificar cooldown
            if (cooldowns.containsKey(getCooldownKey(player.getUniqueId(), kitName))) {
                long lastClaimTime = cooldowns.get(getCooldownKey(player.getUniqueId(), kitName));
                long currentTime = System.currentTimeMillis();
                // COOLDOWN_DAYS is a long, so the product is computed in long: 30 days gives
                // 2,592,000,000 ms, which would overflow an int. A claim made 10 days ago leaves
                // 20 days of milliseconds.
                long timeRemaining = lastClaimTime + (COOLDOWN_DAYS * 24 * 60 * 60 * 1000) - currentTime;

                if (timeRemaining > 0) {
                    // Integer division truncates, so 19.5 days left shows 19, and under one day
                    // shows 0.
                    player.sendMessage("Debes esperar " + (timeRemaining / (24 * 60 * 60 * 1000)) + " días antes de reclamar este kit nuevamente.");
                    return true;
                }
            }

            // Obtener kit
            if (kits.containsKey(kitName)) {
                if (!player.hasPermission("neakit.get." + requiredPermission)) {
                    player.sendMessage("No tienes el permiso necesario para reclamar este kit.");
                    return true;
                }

                // Empty slots in getContents are null, so they are filtered out before addItem.
                player.getInventory().addItem(Arrays.stream(kits.get(kitName)).filter(Objects::nonNull).toArray(ItemStack[]::new));
                player.sendMessage("Kit '" + kitName + "' reclamado.");
                // Registrar cooldown
                cooldowns.put(getCooldownKey(player.getUniqueId(), kitName), System.currentTimeMillis());
                saveCooldowns();
            } else {
                player.sendMessage("Kit '" + kitName + "' no encontrado.");
            }
        } else {
            player.sendMessage("Comando no reconocido.");
        }

        return true;
    }

    private String getCooldownKey(UUID playerId, String kitName) {
        // For example, a player's UUID string plus "_vip" gives the key for kit "vip".
        return playerId.toString() + "_" + kitName;
    }

    private void loadKits() {
        File configFile = new File(getDataFolder(), "kits.yml");
        if (configFile.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
            for (String key : config.getKeys(false)) {
                kits.put(key, config.getList(key).toArray(new ItemStack[0]));
            }
        }
    }

    private void saveKits() {
        File configFile = new File(getDataFolder(), "kits.yml");
        YamlConfiguration config = new YamlConfiguration();
        for (Map.Entry<String, ItemStack[]> entry : kits.entrySet()) {
            // The array is stored as a list in its slot order, which loadKits turns back into an
            // array.
            config.set(entry.getKey(), Arrays.asList(entry.getValue()));
        }
        try {
            config.save(configFile);
        } catch (IOException e) {
            // On failure the in-memory map stays current, but the file keeps its old contents
            // until a later save succeeds.
            e.printStackTrace();
        }
    }

    private void loadCooldowns() {
        File configFile = new File(getDataFolder(), "cooldowns.yml");
        if (configFile.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
            for (String key : config.getKeys(false)) {
                // Values are read as longs to match the millisecond timestamps written by
                // saveCooldowns.
                cooldowns.put(key, config.getLong(key));
            }
        }
    }

    private void saveCooldowns() {
        File configFile = new File(getDataFolder(), "cooldowns.yml");
        YamlConfiguration config = new YamlConfiguration();
        for (Map.Entry<String, Long> entry : cooldowns.entrySet()) {
            config.set(entry.getKey(), entry.getValue());
        }
        try {
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
