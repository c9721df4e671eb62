package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Stand-in for Minecraft 1.7.10's Blocks, not the real class: the vanilla blocks that the mod
 * names, each under its registry name.
 */
public class Blocks
{
    public static final Block field_150350_a = block(Material.field_151579_a, "air");
    public static final Block field_150348_b = block(Material.field_151576_e, "stone");
    public static final Block field_150478_aa = block(Material.field_151594_q, "torch");
    public static final Block field_150429_aA = block(Material.field_151594_q, "redstone_torch");
    public static final Block field_150437_az = block(Material.field_151594_q, "unlit_redstone_torch");
    public static final Block field_150342_X = block(Material.field_151576_e, "bookshelf");
    public static final Block field_150336_V = block(Material.field_151576_e, "brick_block");
    public static final Block field_150385_bj = block(Material.field_151576_e, "nether_brick");
    /**
     * Carpet, stained glass, panes and slabs get the circuits material here, unlike Minecraft,
     * where they have carpet, glass, rock or wood material.
     */
    public static final Block field_150404_cg = block(Material.field_151594_q, "carpet");
    public static final Block field_150325_L = block(Material.field_151576_e, "wool");
    public static final Block field_150406_ce = block(Material.field_151576_e, "stained_hardened_clay");
    public static final Block field_150399_cn = block(Material.field_151594_q, "stained_glass");
    public static final Block field_150397_co = block(Material.field_151594_q, "stained_glass_pane");
    public static final Block field_150333_U = block(Material.field_151594_q, "stone_slab");
    public static final Block field_150376_bx = block(Material.field_151594_q, "wooden_slab");

    private static Block block(Material material, String name)
    {
        return new Block(material).func_149663_c(name);
    }
}
