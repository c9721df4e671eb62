/*
 * Drives the mod through Host command lines and compares the returned text, which joins the
 * command's own answer with the world's sound, particle and drop lines. One Host is built for the
 * whole class, so the mod starts once. Each test gets a new World, all Waila keys switched back on
 * and a stone mount at 0 64 0. The tests rely on Host's fixed text formats, such as "name meta N"
 * after set, place, use and break, so a change to those formats must be matched here.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import cyreTro.CyreTro;
import cyreTro.blocks.BookButtonBlock;
import cyreTro.blocks.CarpetDoorBlock;
import cyreTro.blocks.CollapsingBlock;
import cyreTro.blocks.IllusionBlock;
import cyreTro.blocks.PaintingDoor;
import cyreTro.blocks.TorchButtonBlock;
import cyreTro.blocks.TorchLeverBlock;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * The jobs of shared/jobs.md, with the mod started as the host stand-in starts it, each in a new
 * world with stone at 0 64 0 to hang torches on.
 */
public class JobsTest
{
    /**
     * One Host for the class, because building one runs preInit and the mod keeps its blocks and
     * flags in statics.
     */
    private static Host host;

    @BeforeClass
    public static void start() throws Exception
    {
        host = new Host("cyreTro.CyreTro", Files.createTempDirectory("config").toFile());
    }

    @Before
    public void newWorld()
    {
        host.world = new World();
        // Without this, a test that switches a key off, as the carpet test does, would leak into
        // later tests.
        host.keys.replaceAll((key, on) -> true);
        host.run("set stone 0 64 0");
    }

    /**
     * Every line's output ends in a newline, so multi-line expectations must end in "\n" as well.
     */
    private static String run(String... lines)
    {
        String out = "";

        for (String line : lines)
        {
            out += host.run(line) + "\n";
        }

        return out;
    }

    private static Block at(int x, int y, int z)
    {
        return host.world.func_147439_a(x, y, z);
    }

    @Test
    public void placesOnWallsOnlyFacingAwayFromTheWall()
    {
        // The mount is the block behind the given side, here always the stone; meta is 6 minus the
        // side, so side 2 gives 4, 3 gives 3, 4 gives 2 and 5 gives 1.
        assertEquals("torchLever meta 4", host.run("place torchLever 0 64 -1 2"));
        assertEquals("torchLever meta 3", host.run("place torchLever 0 64 1 3"));
        assertEquals("torchButton meta 2", host.run("place torchButton -1 64 0 4"));
        assertEquals("torchLever meta 1", host.run("place torchLever 1 64 0 5"));
        // Sides 1 and 0 are refused on top of and under the stone, and side 5 at 1 64 5 is refused
        // because its mount at 0 64 5 is air.
        assertEquals("refused\nrefused\nrefused\n", run("place torchLever 0 65 0 1", "place torchLever 0 63 0 0", "place torchLever 1 64 5 5"));
        // With meta 1 the box spans x 0 to 0.30 in its block, on the face toward the stone at x 0.
        assertTrue(host.run("show 1 64 0").contains(" bounds 0.00 0.20 0.35 0.30 0.80 0.65 "));
    }

    @Test
    public void leverPowersItsMountAndTheRedstoneLeverBehindIt()
    {
        run("place torchLever 1 64 0 5", "place redstoneTorchLever -1 64 0 4");
        // Meta 9 is facing 1 plus 8 for on; the click comes from the block's centre, at pitch 0.60
        // for on and 0.50 for off.
        assertEquals("torchLever meta 9\nsound random.click at 1.50 64.50 0.50 pitch 0.60", host.run("use 1 64 0"));
        // Weak power is 15 on every side, but strong power is 15 only on side 5, the side with
        // which the mount at x 0 asks.
        assertTrue(host.run("show 1 64 0").contains(" power weak/strong 15/0 15/0 15/0 15/0 15/0 15/15 "));
        // The stone is now powered, so after 2 ticks the redstone lever mounted on it at -1 64 0
        // has gone out.
        run("tick 2");
        assertTrue(host.run("show -1 64 0").startsWith("redstoneTorchLeverOff meta 2 "));
        assertTrue(host.run("use 1 64 0").endsWith("pitch 0.50"));
        run("tick 2");
        assertSame(CyreTro.redstoneTorchLever, at(-1, 64, 0));
    }

    @Test
    public void litRedstoneLeverPowersAllButItsMountStronglyOnSide0AndTellsNeighboursWhenPlacedOrBroken()
    {
        // Side 0 is the side the block above asks with, so the stone above is strongly powered.
        run("set stone -1 65 0", "place redstoneTorchLever -1 65 1 3", "place redstoneTorchLever -1 64 0 4");
        // Side 4, the side the mount at x 0 asks with, gets 0/0, so the lit torch never powers its
        // own mount.
        assertTrue(host.run("show -1 64 0").contains(" power weak/strong 15/15 15/0 15/0 15/0 0/0 15/0 "));
        run("tick 2");
        // The stone at -1 65 0 is strongly powered from below, so the lever at -1 65 1 that hangs
        // on it goes out.
        assertSame(CyreTro.redstoneTorchLeverOff, at(-1, 65, 1));
        run("break -1 64 0", "tick 2");
        // Relighting after the break shows that neighbours are told when the lower lever goes.
        assertSame(CyreTro.redstoneTorchLever, at(-1, 65, 1));
    }

    @Test
    public void redstoneLeverBurnsOutOnTheEighthSwitchOffWithin60TicksUntilThoseAgeOut()
    {
        run("place torchLever 1 64 0 5", "place redstoneTorchLever -1 64 0 4");

        // Each round turns the redstone lever off and back on in 4 ticks, so eight switch-offs
        // fall within 32 ticks; only the eighth fizzes and leaves it off.
        for (int i = 1; i <= 8; ++i)
        {
            String out = run("use 1 64 0", "tick 2", "use 1 64 0", "tick 2");
            assertEquals(i == 8, out.contains("sound random.fizz"));
            assertSame(i == 8 ? CyreTro.redstoneTorchLeverOff : CyreTro.redstoneTorchLever, at(-1, 64, 0));
        }

        // After 60 more ticks the old switch-offs no longer count, and one more power cycle
        // relights it.
        run("tick 60", "use 1 64 0", "use 1 64 0", "tick 2");
        assertSame(CyreTro.redstoneTorchLever, at(-1, 64, 0));
    }

    @Test
    public void buttonIsHeldFor30TicksAndTellsItsMountBothTimes()
    {
        run("place torchButton 1 64 0 5", "place redstoneTorchLever -1 64 0 4");
        assertEquals("torchButton meta 9\nsound random.click at 1.50 64.50 0.50 pitch 0.60", host.run("use 1 64 0"));
        run("tick 10");
        // A second press while held gives no click and keeps meta 9.
        assertEquals("torchButton meta 9", host.run("use 1 64 0"));
        assertSame(CyreTro.redstoneTorchLeverOff, at(-1, 64, 0));
        // 10 plus 19 is 29 ticks, so the button is still held; the 30th tick releases it, with
        // pitch 0.50 and meta back to 1.
        run("tick 19");
        assertEquals(9, host.world.func_72805_g(1, 64, 0));
        assertTrue(host.run("tick").endsWith("pitch 0.50"));
        assertEquals(1, host.world.func_72805_g(1, 64, 0));
        // The redstone lever behind the stone relights, so the mount was told on release as well
        // as on press.
        run("tick 2");
        assertSame(CyreTro.redstoneTorchLever, at(-1, 64, 0));
    }

    @Test
    public void redstoneButtonGoesDarkOnPowerAndStillPresses()
    {
        // This powers the stone, so after 2 ticks the redstone button on it is dark.
        run("place torchLever 1 64 0 5", "place redstoneTorchButton -1 64 0 4", "use 1 64 0", "tick 2");
        // The dark button still presses: meta 10 is facing 2 plus 8, with the same click as the
        // lit one.
        assertEquals("redstoneTorchButtonOff meta 10\nsound random.click at -0.50 64.50 0.50 pitch 0.60", host.run("use -1 64 0"));
        assertTrue(run("tick 30").endsWith("pitch 0.50\n"));
        run("use 1 64 0", "tick 2");
        // Once the stone is unpowered it relights at meta 2, with the pressed bit cleared by the
        // earlier release.
        assertTrue(host.run("show -1 64 0").startsWith("redstoneTorchButton meta 2 "));
    }

    @Test
    public void litAndUnlitRedstoneButtonsCountAsOneBlockForScheduledTicks()
    {
        run("set redstoneTorchButtonOff -1 64 0 10", "set torchButton 1 64 0 9");
        // Both ticks are scheduled under the lit block: the one at -1 64 0 reaches the off block
        // and releases it from meta 10 to 2, while the plain button keeps meta 9.
        host.world.func_147464_a(-1, 64, 0, CyreTro.redstoneTorchButton, 1);
        host.world.func_147464_a(1, 64, 0, CyreTro.redstoneTorchButton, 1);
        run("tick");
        assertEquals(2, host.world.func_72805_g(-1, 64, 0));
        assertEquals(9, host.world.func_72805_g(1, 64, 0));
    }

    @Test
    public void breakingAndPickingGiveThePlainOrTheLitRedstoneItem()
    {
        // Pairs of the placed block and the expected item; the off redstone form gives the lit
        // item.
        String[] lever = {"torchLever", "torchLever", "redstoneTorchLever", "redstoneTorchLever", "redstoneTorchLeverOff", "redstoneTorchLever"};
        String[] button = {"torchButton", "torchButton", "redstoneTorchButton", "redstoneTorchButton", "redstoneTorchButtonOff", "redstoneTorchButton"};

        for (String[] pairs : Arrays.asList(lever, button))
        {
            for (int i = 0; i < 6; i += 2)
            {
                run("set " + pairs[i] + " 1 64 0 1");
                assertEquals("pick 1x" + pairs[i + 1] + "@0", host.run("pick 1 64 0"));
                assertEquals("air meta 0\ndrop " + pairs[i + 1] + " at 1 64 0", host.run("break 1 64 0"));
            }
        }

        run("set torchButton 1 64 0 1");
        // Breaking the stone mount drops the button hung on it at 1 64 0 and leaves air there.
        assertTrue(host.run("break 0 64 0").contains("drop torchButton at 1 64 0"));
        assertSame(Blocks.field_150350_a, at(1, 64, 0));
    }

    @Test
    public void looksGiveLightIconsTabAndParticlesByFacing()
    {
        run("set torchLever 1 64 0 1", "set redstoneTorchLever -1 64 0 2", "set redstoneTorchButtonOff 0 64 1 3");
        // render 2 is torchRenderId.
        assertTrue(host.run("show 1 64 0").matches("torchLever meta 1 light 14 icon torch tab cyreTro .* render 2"));
        assertTrue(host.run("show -1 64 0").startsWith("redstoneTorchLever meta 2 light 7 icon redstone_torch tab cyreTro "));
        assertTrue(host.run("show 0 64 1").startsWith("redstoneTorchButtonOff meta 3 light 0 icon unlit_redstone_torch tab none "));
        // Smoke and flame share one point, set off from the block centre toward the mount.
        assertEquals("torchLever meta 1\nparticle smoke at 1.23 64.92 0.50\nparticle flame at 1.23 64.92 0.50", host.run("display 1 64 0"));
        run("set torchButton 1 64 0 9");
        // Pressed, the flame sits nearer the wall and higher, 1.11 and 64.98 against 1.23 and
        // 64.92.
        assertEquals("torchButton meta 9\nparticle smoke at 1.11 64.98 0.50\nparticle flame at 1.11 64.98 0.50", host.run("display 1 64 0"));
    }

    @Test
    public void wailaRegistersTheProviderForSevenBlockClassesAndAKeyForEachFeature()
    {
        assertEquals(new HashSet<Class>(Arrays.asList(IllusionBlock.class, TorchLeverBlock.class, TorchButtonBlock.class, BookButtonBlock.class,
            CarpetDoorBlock.class, PaintingDoor.class, CollapsingBlock.class)), host.providers.keySet());
        // The keys come in the order the provider added them, one for each feature group.
        assertEquals("[cyretro.waila.torches, cyretro.waila.illusions, cyretro.waila.buttons, cyretro.waila.carpet, cyretro.waila.paintings, cyretro.waila.slabs]",
            host.keys.keySet().toString());
    }

    @Test
    public void wailaShowsEachDisguiseAsWhatItImitates()
    {
        run("set torchButton 1 64 0 1", "set redstoneTorchLeverOff -1 64 0 2", "set illusionBlock3 0 70 0 5", "set bookButton 0 71 0",
            "set brickButton 0 72 0", "set netherButton 0 73 0", "set carpetDoor3 0 74 0 9", "set paintingDoor 0 75 0", "set collapsingBlock2 0 76 0 13");
        // The stone at 0 64 0 has no provider, so it shows none; carpetDoor3 at meta 9 shows
        // carpet at meta 5.
        assertEquals("look 1xtorch@0\nlook 1xredstone_torch@0\nlook 1xbookshelf@0\nlook 1xbrick_block@0\nlook 1xnether_brick@0\nlook 1xcarpet@5\nlook 1xpainting@0\nlook none\n",
            run("look 1 64 0", "look -1 64 0", "look 0 71 0", "look 0 72 0", "look 0 73 0", "look 0 74 0", "look 0 75 0", "look 0 64 0"));
        // 16 times (3 minus 1) plus meta 5 is entry 37.
        assertSame(CyreTro.illusionBlocks[37], host.look(0, 70, 0));
        assertSame(CyreTro.collapsingBlocks[13], host.look(0, 76, 0));
        // With its key off, the provider gives null, so the carpet door shows none.
        run("waila cyretro.waila.carpet off");
        assertEquals("look none", host.run("look 0 74 0"));
    }
}
