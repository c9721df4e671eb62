/*
 * A plain Block of Material.field_151576_e; the start registers this one class as three buttons,
 * under three names.
 */
package cyreTro.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Button disguised as a bookshelf, brick or nether brick block.
 * Only what the start and the Waila provider need of it so far.
 */
public class BookButtonBlock extends Block
{
    public BookButtonBlock()
    {
        super(Material.field_151576_e);
    }
}
