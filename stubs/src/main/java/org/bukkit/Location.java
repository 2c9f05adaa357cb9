// Bukkit API stand-in: a point in a world, made at its origin.
package org.bukkit;

public class Location {
    private double x, y, z;

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public void setY(double y) { this.y = y; }
    public Location clone() { return new Location().add(x, y, z); }
}
