package net.minecraft.init;

import net.minecraft.item.Item;

/**
 * Stand-in for Minecraft 1.7.10's Items, not the real class: the one vanilla item the mod names.
 */
public class Items
{
    public static final Item field_151159_an = new Item("painting");
}
