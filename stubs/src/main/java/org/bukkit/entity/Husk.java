// Bukkit API stand-in: a husk.
package org.bukkit.entity;

import org.bukkit.World;

public class Husk extends Entity {
    public Husk(World world) { super(world); }
}
