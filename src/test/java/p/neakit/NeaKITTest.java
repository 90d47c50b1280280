/*
 * Drives the plug-in end to end through the stub Server: each check feeds console lines to a fresh
 * server and matches everything printed against one regex, while the temporary plugins folder, and
 * with it the saved kits and cooldowns, lasts for the whole test method.
 */
package p.neakit;

import java.io.*;
import java.nio.file.*;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class NeaKITTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private void check(String expected, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // A new Server per call forgets operator status and inventories, which is why a later
        // script repeats op Alex before claiming.
        new Server().run(plugins.getRoot(), new Scanner(String.join("\n", lines)));
        Assert.assertTrue(out.toString(), out.toString().matches(expected));
    }

    @Test
    public void kitsAndCooldownsThroughTheServer() throws Exception {
        check("\\[Steve] Kit 'k' creado.*\n\\[Alex] No tienes.*\nEste comando solo.*\n\\[Steve] Uso: .*\n\\[Steve] Comando no reconocido.\n",
                "op Steve", "give Steve BREAD 16", "Steve /neakit crear k v", "Alex /neakit crear otro v",
                "neakit get k v", "Steve /neakit get k", "Steve /neakit borrar a b");
        check("\\[Alex] No tienes.*\n\\[Alex] Kit 'otro' no encontrado.\n\\[Alex] Kit 'k' reclamado.\n\\[APPLE x1, BREAD x16, null.*\n",
                "Alex /neakit get k v", "op Alex", "give Alex APPLE 1", "Alex /neakit get otro v", "Alex /neakit get k v", "inventory Alex");
        check("\\[Alex] Debes esperar 29 .*\n", "Alex /neakit get k v");
        Path cooldowns = Path.of(plugins.getRoot() + "/NeaKIT/cooldowns.yml");
        // Backdates every ': digits' value in cooldowns.yml by 31 days (31 × 86400000 ms), so the
        // following claim succeeds again.
        Files.writeString(cooldowns, Files.readString(cooldowns).replaceAll(": \\d+", ": " + (System.currentTimeMillis() - 31L * 86400000)));
        check("\\[Alex] Kit 'k' reclamado.\n", "op Alex", "Alex /neakit get k v");
    }
}
