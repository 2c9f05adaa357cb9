// Bukkit API stand-in: an entity, at the world's origin.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.potion.*;

public class Entity {
    private final World world;
    private String customName;
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);

    public Entity(World world) { this.world = world; }
    /**
     * Always the origin.
     */
    public Location getLocation() { return new Location(); }
    public World getWorld() { return world; }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    public void setCustomNameVisible(boolean visible) {}
    /**
     * Effects never expire here and list in enum order.
     */
    public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }
}
