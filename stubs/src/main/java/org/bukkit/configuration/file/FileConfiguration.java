// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    /**
     * Top-level keys only; Bukkit also resolves dotted paths into nested sections.
     */
    private final Map<String, Object> values;

    @SneakyThrows
    public FileConfiguration(File file) {
        Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
        values = loaded == null ? Map.of() : loaded;
    }

    public int getInt(String path, int def) {
        return values.get(path) instanceof Number value ? value.intValue() : def;
    }

    public String getString(String path, String def) {
        Object value = values.get(path);
        return value == null ? def : value.toString();
    }

    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean value ? value : def;
    }

    public List<String> getStringList(String path) {
        return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
