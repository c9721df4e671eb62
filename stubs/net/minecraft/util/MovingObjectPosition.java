package net.minecraft.util;

/**
 * Stand-in for Minecraft 1.7.10's MovingObjectPosition, not the real class: the mod never reads it.
 */
public class MovingObjectPosition
{
}
