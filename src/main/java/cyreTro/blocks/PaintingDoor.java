/*
 * A plain Block of Material.field_151576_e, registered once as paintingDoor when paintingEnabled
 * is set.
 */
package cyreTro.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Painting door, shown by Waila as a painting.
 * Only what the start and the Waila provider need of it so far.
 */
public class PaintingDoor extends Block
{
    public PaintingDoor()
    {
        super(Material.field_151576_e);
    }
}
