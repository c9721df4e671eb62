package net.minecraftforge.common.util;

/**
 * Stand-in for Forge's ForgeDirection, not the real enum: the four wall sides that the mod names.
 */
public enum ForgeDirection
{
    /**
     * Forge's enum also has DOWN, UP and UNKNOWN, so ordinals differ.
     */
    NORTH, SOUTH, WEST, EAST
}
