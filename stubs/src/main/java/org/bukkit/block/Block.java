// Bukkit API stand-in: a block, at the world's origin.
package org.bukkit.block;

import org.bukkit.*;

public record Block(World getWorld, Material getType, Biome getBiome) {
    /**
     * Always the origin.
     */
    public Location getLocation() { return new Location(); }
}
