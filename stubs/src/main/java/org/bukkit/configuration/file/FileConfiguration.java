// Stand-in for the Bukkit server API: values under dotted paths, where each dot opens a nested section.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration
{
    private final Map<String, Object> values;
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    FileConfiguration(Map<String, Object> values)
    {
        this.values = values;
    }

    /**
     * An unset path gives null here even after addDefault, unlike Bukkit, which returns the
     * default.
     */
    public Object get(String path)
    {
        Object value = values;
        for(String key : path.split("\\."))
        {
            if(!(value instanceof Map))
            {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public int getInt(String path)
    {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /**
     * A parent on the path that holds a plain value is replaced by a section.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value)
    {
        String[] keys = path.split("\\.");
        Map<String, Object> section = values;
        for(int i = 0; i < keys.length - 1; i++)
        {
            if(!(section.get(keys[i]) instanceof Map))
            {
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        section.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value)
    {
        defaults.put(path, value);
    }

    public Options options()
    {
        return options;
    }

    /**
     * Writes the values as YAML, with the missing defaults when copyDefaults is on.
     */
    public void save(File file) throws IOException
    {
        if(options.copyDefaults)
        {
            defaults.forEach((path, value) -> {
                if(get(path) == null)
                {
                    set(path, value);
                }
            });
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(dumper).dump(values));
    }

    public final class Options
    {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value)
        {
            copyDefaults = value;
            return this;
        }
    }
}
