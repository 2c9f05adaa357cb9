// Bukkit API stand-in: a flat world, with no clock.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class World {
    private final List<Entity> entities = new ArrayList<>();
    private final List<ItemStack> drops = new ArrayList<>();
    private int lightning;
    private boolean storm;

    public List<Entity> getEntities() { return entities; }
    public List<ItemStack> getDrops() { return drops; }
    public int getLightningCount() { return lightning; }
    public boolean hasStorm() { return storm; }
    public void setStorm(boolean storm) { this.storm = storm; }
    /**
     * Thunder, durations and particles are ignored here.
     */
    public void setThundering(boolean thundering) {}
    public void setWeatherDuration(int ticks) {}
    public void setThunderDuration(int ticks) {}
    public void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz, double speed) {}
    public void strikeLightning(Location at) { lightning++; }
    public void strikeLightningEffect(Location at) { lightning++; }
    public void dropItemNaturally(Location at, ItemStack item) { drops.add(item); }
    /**
     * Always 0.
     */
    public int getHighestBlockYAt(Location at) { return 0; }

    /**
     * Ignores the place; always adds a Husk.
     */
    public Husk spawn(Location at, Class<Husk> type) {
        Husk husk = new Husk(this);
        entities.add(husk);
        return husk;
    }
}
