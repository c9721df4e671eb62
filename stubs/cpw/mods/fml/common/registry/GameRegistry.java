package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;

/**
 * Stand-in for FML's GameRegistry, not the real class: registered blocks by name.
 */
public class GameRegistry
{
    public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();

    public static Block registerBlock(Block block, String name)
    {
        // Only kept by name, with a repeated name replacing the earlier block; FML also registers
        // an ItemBlock for it.
        blocks.put(name, block);
        return block;
    }
}
