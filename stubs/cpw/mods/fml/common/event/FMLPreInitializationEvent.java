package cpw.mods.fml.common.event;

import java.io.File;

/**
 * Stand-in for FML's FMLPreInitializationEvent, not the real class: it carries the mod's config
 * file.
 */
public class FMLPreInitializationEvent
{
    private final File configFile;

    public FMLPreInitializationEvent(File configFile)
    {
        this.configFile = configFile;
    }

    public File getSuggestedConfigurationFile()
    {
        // Whatever file the caller gave; FML builds it from its config folder and the mod id.
        return this.configFile;
    }
}
