/*
 * Starts a Host on a config folder whose file switches carpets off, then checks that no carpet
 * block and no carpet Waila key exist while the torch ones still do, and that preInit's save wrote
 * the missing flags back as true.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The enable flags, in a start of its own, since the mod reads them once when it starts.
 */
public class SettingsTest
{
    @Test
    public void aDisabledFeatureHasNoBlocksAndNoWailaKeyAndEveryFlagIsWrittenBack() throws Exception
    {
        File folder = Files.createTempDirectory("config").toFile();
        File config = new File(folder, "cyreTro.cfg");
        // Written before the Host is built, because preInit reads the flags only once.
        Files.write(config.toPath(), "features.carpetEnabled=false\n".getBytes());
        Host host = new Host("cyreTro.CyreTro", folder);
        assertTrue(host.blocks.containsKey("torchLever") && host.keys.containsKey("cyretro.waila.torches"));
        assertFalse(host.blocks.containsKey("carpetDoor1") || host.keys.containsKey("cyretro.waila.carpet"));
        String saved = new String(Files.readAllBytes(config.toPath()));
        assertTrue(saved.contains("features.carpetEnabled=false") && saved.contains("features.collapsingEnabled=true"));
    }
}
