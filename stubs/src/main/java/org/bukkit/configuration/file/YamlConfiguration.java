// Stand-in for the Bukkit server API: a configuration read from a YAML file by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
    private YamlConfiguration(Map<String, Object> values)
    {
        super(values);
    }

    /**
     * An empty configuration when the file is missing or empty.
     */
    public static YamlConfiguration loadConfiguration(File file)
    {
        try
        {
            Map<String, Object> values = file.isFile() ? new Yaml().load(Files.readString(file.toPath())) : null;
            return new YamlConfiguration(values == null ? new LinkedHashMap<>() : values);
        }
        catch(IOException e)
        {
            // Unlike Bukkit, which logs a read error, this throws.
            throw new UncheckedIOException(e);
        }
    }
}
