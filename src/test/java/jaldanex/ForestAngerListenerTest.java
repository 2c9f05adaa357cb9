package jaldanex;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.java.*;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class ForestAngerListenerTest {
    static final String LOG = "break OAK_LOG FOREST";
    @TempDir File plugins;
    final Server server = new Server();
    final World world = new World();
    final Player player = new Player(server, world, "Steve");

    // The log limit, then the axe, storm and spirit chances.
    void configure(Integer... settings) throws Exception {
        // The folder name must match the name in plugin.yml, since JavaPlugin.load reads
        // name/config.yml.
        new File(plugins, "JaldaNex").mkdir();
        // Exactly four numbers are needed: fewer make formatted throw.
        Files.writeString(new File(plugins, "JaldaNex/config.yml").toPath(), ("settings: {required-broken-logs: %d}\nchances: {axe-damage-chance: %d, "
                + "storm-chance: %d, spirit-spawn-chance: %d}\nmessages: {axe-damaged: axe, storm-started: storm, spirit-spawned: spirit, forest-forgave: "
                + "forgave, forest-calming: calming}").formatted((Object[]) settings));
    }

    JavaPlugin load() throws Exception {
        player.getInventory().setItemInMainHand(new ItemStack(Material.IRON_AXE));
        return JavaPlugin.load(server, plugins);
    }

    void act(String line, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            server.act(player, line);
        }
    }

    int axeDamage() {
        return ((Damageable) player.getInventory().getItemInMainHand().getItemMeta()).getDamage();
    }

    @Test
    void enable() throws Exception {
        assertEquals(10, load().getConfig().getInt("settings.required-broken-logs", 0));
    }

    @Test
    void forestAnger() throws Exception {
        configure(10, 0, 0, 0);
        load();
        // Alex's log, the stone and the plains logs are expected not to count, so the ten taiga
        // logs bring Steve just to the limit.
        server.act(new Player(server, world, "Alex"), LOG);
        act("break STONE FOREST", 9);
        act("break OAK_LOG PLAINS", 9);
        act("break OAK_LOG TAIGA", 10);
        assertEquals(0, axeDamage());
        // The eleventh counted log passes the limit, and even with chances at 0 it wears the axe
        // by 1 and adds mining fatigue.
        act("break OAK_LOG DARK_FOREST", 1);
        assertEquals(1, axeDamage());
        assertEquals(List.of(new PotionEffect(SLOW_DIGGING, 60, 0, false, false)), List.copyOf(player.getActivePotionEffects()));
    }

    @Test
    void revenge() throws Exception {
        configure(0, 100, 0, 0);
        load();
        act(LOG, 1);
        assertEquals(4, axeDamage());
        // The rewrite takes effect because the stub's getConfig rereads the file on each call.
        configure(0, 0, 100, 0);
        act(LOG, 2);
        assertTrue(world.hasStorm());
        configure(0, 0, 0, 100);
        act(LOG, 1);
        // The lightning text is not in the config, so it is read back from chat.
        String lightning = player.getMessages().get(2);
        assertEquals(List.of("axe", "storm", lightning, lightning, "spirit"), player.getMessages());
        assertEquals(3, world.getEntities().size());
        Entity spirit = world.getEntities().get(2);
        assertEquals("§2Древесный Дух", spirit.getCustomName());
        // The stub lists effects in enum order, so this order holds however the plugin adds them.
        assertEquals(List.of(INVISIBILITY, SPEED), spirit.getActivePotionEffects().stream().map(PotionEffect::type).toList());
    }

    @Test
    void totalFelling() throws Exception {
        configure(100, 0, 0, 0);
        load();
        act(LOG, 64);
        assertEquals(0, player.getHealth());
        assertTrue(player.getMessages().get(0).contains("Steve"));
        player.setHealth(20);
        // After the 64th log the count is expected to start over.
        act(LOG, 63);
        assertEquals(20, player.getHealth());
    }

    @Test
    void replanting() throws Exception {
        configure(100, 0, 0, 0);
        load();
        act(LOG, 6);
        world.setStorm(true);
        act("place OAK_SAPLING PLAINS", 2);
        assertFalse(world.hasStorm());
        // After six logs the first sapling is expected to show anger 2/64, and the second to
        // forgive and end the storm.
        assertEquals(List.of("calming §7(Текущий гнев: 2/64)", "forgave"), player.getMessages());
        act("place OAK_SAPLING PLAINS", 300);
        assertFalse(world.getDrops().isEmpty());
        // After forgiving, each drop is expected to come with exactly one message.
        assertEquals(world.getDrops().size() + 2, player.getMessages().size());
    }

    @Test
    void spiritsPoison() throws Exception {
        load();
        Husk husk = world.spawn(player.getLocation(), Husk.class);
        // Every world entity hits Steve, so an unnamed husk must not poison.
        act("hit", 1);
        assertTrue(player.getActivePotionEffects().isEmpty());
        husk.setCustomName("§2Древесный Дух");
        act("hit", 1);
        assertEquals(List.of(new PotionEffect(POISON, 80, 0)), List.copyOf(player.getActivePotionEffects()));
    }
}
