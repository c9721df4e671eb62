package mcp.mobius.waila.api;

import net.minecraft.block.Block;

/**
 * Stand-in for Waila's IWailaDataAccessor, not the real interface: the block looked at.
 */
public interface IWailaDataAccessor
{
    /**
     * Waila's accessor also gives the world, the player, the position and the tile entity.
     */
    Block getBlock();

    int getMetadata();
}
