package net.minecraftforge.common.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * Stand-in for Forge's Configuration, not the real class: settings kept in a plain text file as
 * category.key=value lines.
 */
public class Configuration
{
    private final File file;
    private final Properties values = new Properties();

    /**
     * Does not read the file, unlike Forge, whose constructor loads it at once, so load must be
     * called first.
     */
    public Configuration(File file)
    {
        this.file = file;
    }

    public void load()
    {
        if (this.file.exists())
        {
            try (Reader reader = new FileReader(this.file))
            {
                this.values.load(reader);
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }
    }

    /** The setting, added with its default when the file lacks it. */
    public Property get(String category, String key, boolean defaultValue)
    {
        String name = category + "." + key;
        this.values.putIfAbsent(name, String.valueOf(defaultValue));
        return new Property(this.values.getProperty(name));
    }

    public void save()
    {
        this.file.getAbsoluteFile().getParentFile().mkdirs();

        try (Writer writer = new FileWriter(this.file))
        {
            this.values.store(writer, null);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
}
