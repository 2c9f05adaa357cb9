// Bukkit API stand-in: a YAML file, read by dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URI;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object root;

    /**
     * Unlike Bukkit, where FileConfiguration is abstract, this stub reads its YAML straight from a
     * URI.
     */
    public FileConfiguration(URI uri) {
        try (InputStream yaml = uri.toURL().openStream()) {
            root = new Yaml().load(yaml);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getInt(String path, int def) { return get(path) instanceof Number n ? n.intValue() : def; }
    public String getString(String path) { return Objects.toString(get(path), null); }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return node;
    }
}
