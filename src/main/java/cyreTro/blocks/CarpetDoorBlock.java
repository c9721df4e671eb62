/*
 * A plain Block of Material.field_151576_e with no overrides; the start makes eight separate
 * blocks of it, carpetDoor1 to carpetDoor8.
 */
package cyreTro.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Carpet door, with two carpet colours to a block by metadata.
 * Only what the start and the Waila provider need of it so far.
 */
public class CarpetDoorBlock extends Block
{
    public CarpetDoorBlock()
    {
        super(Material.field_151576_e);
    }
}
