package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.7.10's BlockLever, not the real class: the low three bits of the
 * metadata are the facing, bit 8 is on.
 */
public class BlockLever extends Block
{
    /** Where the block the lever hangs on lies, by facing 0 to 7. */
    private static final int[][] MOUNT = {{0, 1, 0}, {-1, 0, 0}, {1, 0, 0}, {0, 0, -1}, {0, 0, 1}, {0, -1, 0}, {0, -1, 0}, {0, 1, 0}};

    protected BlockLever()
    {
        super(Material.field_151594_q);
    }

    /** The facing from the clicked side: 0 to 0, 1 to 5, 2 to 4, 3 to 3, 4 to 2, 5 to 1. */
    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
    {
        // Never checks that the supporting block is solid, unlike Minecraft, which tests that side
        // before it picks a facing.
        return new int[] {0, 5, 4, 3, 2, 1}[side] + (meta & 8);
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        if (!world.field_72995_K)
        {
            int meta = world.func_72805_g(x, y, z) ^ 8;
            world.func_72921_c(x, y, z, meta, 3);
            world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "random.click", 0.3F, (meta & 8) > 0 ? 0.6F : 0.5F);
            this.notifySelfAndMount(world, x, y, z, meta);
        }

        return true;
    }

    public void func_149695_a(World world, int x, int y, int z, Block block)
    {
        int meta = world.func_72805_g(x, y, z);
        int[] mount = MOUNT[meta & 7];

        if (!world.func_147439_a(x + mount[0], y + mount[1], z + mount[2]).func_149721_r())
        {
            this.func_149697_b(world, x, y, z, meta, 0);
            world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
        }
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        if ((meta & 8) > 0)
        {
            this.notifySelfAndMount(world, x, y, z, meta);
        }
    }

    private void notifySelfAndMount(World world, int x, int y, int z, int meta)
    {
        int[] mount = MOUNT[meta & 7];
        world.func_147459_d(x, y, z, this);
        world.func_147459_d(x + mount[0], y + mount[1], z + mount[2], this);
    }
}
