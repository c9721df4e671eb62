package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;

/**
 * Stand-in for Minecraft 1.7.10's Item, not the real class: a name, and one item for each block.
 */
public class Item
{
    private static final Map<Block, Item> blockItems = new HashMap<Block, Item>();

    public final String name;

    public Item(String name)
    {
        this.name = name;
    }

    /**
     * Makes an item for any block, unlike Minecraft, which can return null.
     */
    public static Item func_150898_a(Block block)
    {
        return blockItems.computeIfAbsent(block, b -> new Item(b.name));
    }
}
