/*
 * Plugin entry point. On enable it writes the bundled default config if none exists, then
 * registers a single ForestAngerListener that reads that config.
 */
package jaldanex;

import org.bukkit.plugin.java.JavaPlugin;

public final class JaldaNex extends JavaPlugin {

    @Override
    public void onEnable() {
        // Загружаем конфигурационный файл
        this.saveDefaultConfig();

        // Регистрация слушателя событий
        getServer().getPluginManager().registerEvents(new ForestAngerListener(this), this);
        
        getLogger().info("JaldaNex (Гнев Леса) успешно запущен с поддержкой config.yml!");
    }

    @Override
    public void onDisable() {
        getLogger().info("JaldaNex выключен.");
    }
}
