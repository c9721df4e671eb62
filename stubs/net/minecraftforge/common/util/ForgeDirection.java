package net.minecraftforge.common.util;

/**
 * Stand-in for Forge's ForgeDirection, not the real enum: the six sides in Minecraft's order.
 */
public enum ForgeDirection
{
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
