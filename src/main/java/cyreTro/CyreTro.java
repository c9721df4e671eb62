/*
 * Reads eleven feature flags from the config file, writes the file back, and then creates and
 * registers only the blocks of enabled features, each under one name that serves as both its block
 * name and its registry entry. Block fields of disabled features stay null, since nothing else
 * assigns them. The two look tables are filled once when the class loads, before any event runs.
 * Init does no more than send the IMC message that names Waila's callback.
 */
package cyreTro;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;

import cyreTro.blocks.BookButtonBlock;
import cyreTro.blocks.CarpetDoorBlock;
import cyreTro.blocks.CollapsingBlock;
import cyreTro.blocks.IllusionBlock;
import cyreTro.blocks.PaintingDoor;
import cyreTro.blocks.TorchButtonBlock;
import cyreTro.blocks.TorchLeverBlock;

/**
 * The mod's start: reads which features are enabled, creates and registers their blocks, and
 * hands the Waila provider to Waila.
 */
@Mod(modid = "cyreTro", name = "CyreTro", version = "1.0")
public class CyreTro
{
    public static CreativeTabs cyreTroTab;
    /** Minecraft's own torch render type draws the torches. */
    public static int torchRenderId = 2;

    /**
     * Each stays null when its feature flag is off; the redstone lever and the redstone button
     * each get two blocks, a lit one and an off one.
     */
    public static Block torchLever, redstoneTorchLever, redstoneTorchLeverOff;
    public static Block torchButton, redstoneTorchButton, redstoneTorchButtonOff;
    public static Block illusionBlock1, illusionBlock2, illusionBlock3, illusionBlock4;
    public static Block bookButton, brickButton, netherButton;
    public static Block carpetDoor1, carpetDoor2, carpetDoor3, carpetDoor4, carpetDoor5, carpetDoor6, carpetDoor7, carpetDoor8;
    public static Block paintingDoor, collapsingBlock1, collapsingBlock2;

    /**
     * Each flag is true unless the config file holds false for it; see enabled.
     */
    public static boolean normalEnabled, normalButtonEnabled, redstoneEnabled, redstoneButtonEnabled, illusionEnabled;
    public static boolean bookEnabled, brickEnabled, netherEnabled, carpetEnabled, paintingEnabled, collapsingEnabled;

    /**
     * The looks Waila shows: entry 16*(N-1)+meta for illusionBlockN, and the slab looks of the
     * collapsing blocks, stone slabs then wooden slabs.
     */
    public static ItemStack[] illusionBlocks = new ItemStack[64];
    public static ItemStack[] collapsingBlocks = new ItemStack[16];

    static
    {
        Block[] looks = {Blocks.field_150325_L, Blocks.field_150406_ce, Blocks.field_150399_cn, Blocks.field_150397_co};

        for (int i = 0; i < 64; ++i)
        {
            // Entry i uses looks[i / 16] at meta i % 16, so entry 37 is looks[2] at meta 5, the
            // look of illusionBlock3 at meta 5.
            illusionBlocks[i] = new ItemStack(looks[i / 16], 1, i % 16);
        }

        for (int i = 0; i < 16; ++i)
        {
            // Entries 0 to 7 use the first slab block and 8 to 15 the second, both at meta i & 7,
            // so entry 13 is the second block at meta 5.
            collapsingBlocks[i] = new ItemStack(i < 8 ? Blocks.field_150333_U : Blocks.field_150376_bx, 1, i & 7);
        }
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        // Loading first keeps the values already in the file, each get adds a missing key as true,
        // and save writes every key back, so a file that names one flag gains the other ten.
        config.load();
        normalEnabled = enabled(config, "normalEnabled");
        normalButtonEnabled = enabled(config, "normalButtonEnabled");
        redstoneEnabled = enabled(config, "redstoneEnabled");
        redstoneButtonEnabled = enabled(config, "redstoneButtonEnabled");
        illusionEnabled = enabled(config, "illusionEnabled");
        bookEnabled = enabled(config, "bookEnabled");
        brickEnabled = enabled(config, "brickEnabled");
        netherEnabled = enabled(config, "netherEnabled");
        carpetEnabled = enabled(config, "carpetEnabled");
        paintingEnabled = enabled(config, "paintingEnabled");
        collapsingEnabled = enabled(config, "collapsingEnabled");
        config.save();

        // The tab comes first, since the torch lever's constructor reads it.
        cyreTroTab = new CreativeTabs("cyreTro")
        {
            // The icon item is looked up on each call, so it follows torchLever as it stands at
            // that moment, not as it stood when the tab was built.
            public Item func_78016_d()
            {
                return Item.func_150898_a(torchLever);
            }
        };

        if (normalEnabled)
        {
            torchLever = register(new TorchLeverBlock(0), "torchLever");
        }
        if (redstoneEnabled)
        {
            redstoneTorchLever = register(new TorchLeverBlock(1), "redstoneTorchLever");
            redstoneTorchLeverOff = register(new TorchLeverBlock(2), "redstoneTorchLeverOff");
        }
        if (normalButtonEnabled)
        {
            torchButton = register(new TorchButtonBlock(0), "torchButton");
        }
        if (redstoneButtonEnabled)
        {
            redstoneTorchButton = register(new TorchButtonBlock(1), "redstoneTorchButton");
            redstoneTorchButtonOff = register(new TorchButtonBlock(2), "redstoneTorchButtonOff");
        }
        if (illusionEnabled)
        {
            illusionBlock1 = register(new IllusionBlock(), "illusionBlock1");
            illusionBlock2 = register(new IllusionBlock(), "illusionBlock2");
            illusionBlock3 = register(new IllusionBlock(), "illusionBlock3");
            illusionBlock4 = register(new IllusionBlock(), "illusionBlock4");
        }
        if (bookEnabled)
        {
            // One class serves three buttons, each with its own flag and name, so only the
            // instance tells them apart.
            bookButton = register(new BookButtonBlock(), "bookButton");
        }
        if (brickEnabled)
        {
            brickButton = register(new BookButtonBlock(), "brickButton");
        }
        if (netherEnabled)
        {
            netherButton = register(new BookButtonBlock(), "netherButton");
        }
        if (carpetEnabled)
        {
            carpetDoor1 = register(new CarpetDoorBlock(), "carpetDoor1");
            carpetDoor2 = register(new CarpetDoorBlock(), "carpetDoor2");
            carpetDoor3 = register(new CarpetDoorBlock(), "carpetDoor3");
            carpetDoor4 = register(new CarpetDoorBlock(), "carpetDoor4");
            carpetDoor5 = register(new CarpetDoorBlock(), "carpetDoor5");
            carpetDoor6 = register(new CarpetDoorBlock(), "carpetDoor6");
            carpetDoor7 = register(new CarpetDoorBlock(), "carpetDoor7");
            carpetDoor8 = register(new CarpetDoorBlock(), "carpetDoor8");
        }
        if (paintingEnabled)
        {
            paintingDoor = register(new PaintingDoor(), "paintingDoor");
        }
        if (collapsingEnabled)
        {
            collapsingBlock1 = register(new CollapsingBlock(), "collapsingBlock1");
            collapsingBlock2 = register(new CollapsingBlock(), "collapsingBlock2");
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        // The value is a class name and a static method name joined at the last dot; Waila calls
        // that method with its registrar.
        FMLInterModComms.sendMessage("Waila", "register", "cyreTro.waila.Provider.callbackRegister");
    }

    /** A feature's enable flag, on unless the config file says otherwise. */
    private static boolean enabled(Configuration config, String key)
    {
        // get adds the key to the features category with true when it is missing, and
        // getBoolean(true) gives true when the stored text is not a boolean, so an unreadable
        // value leaves the feature on.
        return config.get("features", key, true).getBoolean(true);
    }

    private static Block register(Block block, String name)
    {
        // func_149663_c names the block and returns it, so the same name goes on the block and
        // into the registry, and the caller keeps the registered instance.
        return GameRegistry.registerBlock(block.func_149663_c(name), name);
    }
}
