// Bukkit API stand-in: a player, who prints and keeps its messages.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
    private final Server server;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private double health = 20;

    public Player(Server server, World world, String name) {
        super(world);
        this.server = server;
        this.name = name;
        server.getOnlinePlayers().add(this);
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public String getName() { return name; }
    public Server getServer() { return server; }
    public PlayerInventory getInventory() { return inventory; }
    public double getHealth() { return health; }
    /**
     * Takes any value, unlike Bukkit, which rejects health outside zero to the maximum.
     */
    public void setHealth(double health) { this.health = health; }
    public List<String> getMessages() { return messages; }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }
}
