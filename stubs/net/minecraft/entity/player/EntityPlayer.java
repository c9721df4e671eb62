package net.minecraft.entity.player;

/**
 * Stand-in for Minecraft 1.7.10's EntityPlayer, not the real class: the mod never reads it.
 */
public class EntityPlayer
{
}
