/*
 * Serves as the plugin entry point: onEnable attaches the command executor, stores the shared
 * instance that Commands reads through getInstance, loads the config into the public Enable and
 * MaxPlayer fields and registers the event listener.
 */
package com.bralevex.src;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main plugin;

    private Commands commands = new Commands();

    public String prefix = "§6[§aSlotPlus§6]§r ";
    public boolean Enable;
    public int MaxPlayer;

    public void onEnable() {
        getCommand(commands.commandName).setExecutor(commands);
        plugin = this;
        loadConfig();
        getServer().getConsoleSender().sendMessage(prefix + "Plugin has enable!");
        getServer().getPluginManager().registerEvents(new EventClass(), this);
    }

    public void onDisable() {
        getServer().getConsoleSender().sendMessage(prefix + "Plugin has disable!");
    }

    public void loadConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
        Enable = getConfig().getBoolean("Enable");
        MaxPlayer = getConfig().getInt("MaxPlayer");
    }

    /**
     * Unlike loadConfig, rereads the file without copying defaults or saving, so only what is on
     * disk refreshes the cached fields.
     */
    public void reload() {
        reloadConfig();
        Enable = getConfig().getBoolean("Enable");
        MaxPlayer = getConfig().getInt("MaxPlayer");
    }

    public static Main getInstance() {
        return plugin;
    }
}
