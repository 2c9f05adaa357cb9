// Bukkit API stand-in: a plug-in, and how a server loads it.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private Server server;
    private File config;

    public static JavaPlugin load(Server server, File pluginsFolder) throws Exception {
        FileConfiguration description = new FileConfiguration(JavaPlugin.class.getResource("/plugin.yml").toURI());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.config = new File(pluginsFolder, description.getString("name") + "/config.yml");
        plugin.onEnable();
        return plugin;
    }

    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public void onEnable() {}
    public void onDisable() {}

    /**
     * Rereads the file on every call, unlike Bukkit, which keeps one copy until reloadConfig.
     */
    public FileConfiguration getConfig() { return new FileConfiguration(config.toURI()); }

    public void saveDefaultConfig() {
        config.getParentFile().mkdirs();
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            if (!config.exists()) {
                Files.copy(bundled, config.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
