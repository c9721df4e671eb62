/*
 * A plain Block of Material.field_151576_e; four instances share this class, so only the
 * registered instance, not the class, tells them apart.
 */
package cyreTro.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Illusion block, with one look for each metadata value that Waila shows from the look table.
 * Only what the start and the Waila provider need of it so far.
 */
public class IllusionBlock extends Block
{
    public IllusionBlock()
    {
        super(Material.field_151576_e);
    }
}
