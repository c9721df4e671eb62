/*
 * A plain Block of Material.field_151576_e; the start registers two of them, each under its own
 * name, both behind collapsingEnabled.
 */
package cyreTro.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Collapsing block, with eight slab looks to a block that Waila shows from the slab table.
 * Only what the start and the Waila provider need of it so far.
 */
public class CollapsingBlock extends Block
{
    public CollapsingBlock()
    {
        super(Material.field_151576_e);
    }
}
