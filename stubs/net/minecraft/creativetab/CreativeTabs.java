package net.minecraft.creativetab;

import net.minecraft.item.Item;

/**
 * Stand-in for Minecraft 1.7.10's CreativeTabs, not the real class: a label and an icon item.
 */
public abstract class CreativeTabs
{
    public final String label;

    /**
     * Puts the tab in no tab list, unlike Forge, which gives it the next index.
     */
    public CreativeTabs(String label)
    {
        this.label = label;
    }

    /** The item the tab shows as its icon. */
    public abstract Item func_78016_d();
}
