// Bukkit API stand-in: an item.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {
    private final Material type;
    private int damage;

    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    public void setItemMeta(ItemMeta meta) { damage = ((Damageable) meta).getDamage(); }

    /**
     * Never null here, even for air, unlike Bukkit.
     */
    public ItemMeta getItemMeta() {
        Damageable meta = new Damageable();
        meta.setDamage(damage);
        return meta;
    }
}
