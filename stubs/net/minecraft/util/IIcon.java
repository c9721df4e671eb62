package net.minecraft.util;

/**
 * Stand-in for Minecraft 1.7.10's IIcon, not the real interface: an icon is its name.
 */
public interface IIcon
{
    String func_94215_i();
}
