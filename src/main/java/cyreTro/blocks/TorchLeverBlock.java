/*
 * Implements torch-shaped wall levers of three types: plain lit, lit redstone, and unlit redstone,
 * which is kept out of the creative tab. Facing is the low three bits of meta, and the lever's on
 * state is bit 8. The redstone variants also act as a redstone torch: while the lever is off, a
 * scheduled or random tick swaps the lit block for the unlit one when the attached block is
 * powered, and swaps back when the power is gone. Each swap to unlit is recorded in a static
 * per-world list, and 8 recordings at one position within 60 ticks keep the torch unlit until they
 * age out.
 */
package cyreTro.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLever;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import cyreTro.CyreTro;

public class TorchLeverBlock extends BlockLever
{
    /** Defines how this torch lever acts (0 = normal, 1 = lit redstone, 2 = unlit redstone). */
    protected int torchType;

    public TorchLeverBlock(int torchType)
    {
        super();
        this.torchType = torchType;
        // Random ticks let the torch power check run even without a neighbor change.
        this.func_149675_a(true);
        this.func_149711_c(0.5F).func_149672_a(field_149766_f);
        this.func_149647_a(CyreTro.cyreTroTab);

        // Light is given as a fraction of full brightness. Type 2 gets none and loses its creative
        // tab through the null argument.
        if (this.torchType == 0)
        {
            this.func_149715_a(60f / 64f);
        }
        else if (this.torchType == 1)
        {
            this.func_149715_a(32f / 64f);
        }
        else
        {
            this.func_149647_a(null);
        }
    }

    /**
     * This value is the delay used when func_149695_a schedules a torch tick.
     */
    public int func_149738_a(World world)
    {
        return 2;
    }

    /**
     * Uses the custom renderer whose id CyreTro holds, not the vanilla lever model.
     */
    public int func_149645_b()
    {
        return CyreTro.torchRenderId;
    }

    @SideOnly(Side.CLIENT)

    /**
     * Borrows the icon of the vanilla torch matching this torch type.
     */
    public void func_149651_a(IIconRegister iconRegister)
    {
        if (this.torchType == 0)
        {
            this.field_149761_L = Blocks.field_150478_aa.func_149733_h(0);
        }
        else if (this.torchType == 1)
        {
            this.field_149761_L = Blocks.field_150429_aA.func_149733_h(0);
        }
        else if (this.torchType == 2)
        {
            this.field_149761_L = Blocks.field_150437_az.func_149733_h(0);
        }
    }

    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
        // Each wall facing gets a box 0.3 wide and from 0.2 to 0.8 high, set against its wall. For
        // meta 1, with offset 0.15, the box spans x from 0 to 0.3. Any other facing leaves the
        // bounds as they were.
        int meta = world.func_72805_g(x, y, z) & 7;
        float offset = 0.15F;

        if (meta == 1)
        {
            this.func_149676_a(0.0F, 0.2F, 0.5F - offset, offset * 2.0F, 0.8F, 0.5F + offset);
        }
        else if (meta == 2)
        {
            this.func_149676_a(1.0F - offset * 2.0F, 0.2F, 0.5F - offset, 1.0F, 0.8F, 0.5F + offset);
        }
        else if (meta == 3)
        {
            this.func_149676_a(0.5F - offset, 0.2F, 0.0F, 0.5F + offset, 0.8F, offset * 2.0F);
        }
        else if (meta == 4)
        {
            this.func_149676_a(0.5F - offset, 0.2F, 1.0F - offset * 2.0F, 0.5F + offset, 0.8F, 1.0F);
        }
    }

    @Override
    public boolean func_149707_d(World world, int x, int y, int z, int side)
    {
        // Only horizontal sides are allowed, and each one needs a solid face on the block behind.
        // Floor and ceiling placement, sides 0 and 1, is refused.
        switch (side)
        {
        case 2:
            return world.isSideSolid(x, y, z + 1, ForgeDirection.NORTH, true);
        case 3:
            return world.isSideSolid(x, y, z - 1, ForgeDirection.SOUTH, true);
        case 4:
            return world.isSideSolid(x + 1, y, z, ForgeDirection.WEST, true);
        case 5:
            return world.isSideSolid(x - 1, y, z, ForgeDirection.EAST, true);
        default:
            return false;
        }
    }

    @SideOnly(Side.CLIENT)

    /**
     * A randomly called display update to be able to add particles or other items for display
     */
    public void func_149734_b(World world, int x, int y, int z, Random random)
    {
        // Type 0 gives smoke and flame, type 1 gives reddust, and type 2 gives nothing.
        if (this.torchType == 0)
        {
            int meta = world.func_72805_g(x, y, z);
            double xpos = (double)((float)x + 0.5F);
            double ypos = (double)((float)y + 0.7F);
            double zpos = (double)((float)z + 0.5F);
            double heightOffset = 0.2199999988079071D;
            double directionOffset = 0.27000001072883606D;

            // Meta is compared unmasked here. Meta 1 puts the flame at (x+0.23, y+0.92), and every
            // other value, including those with bit 8 set, uses the centred spot at y+0.63.
            if (meta == 1)
            {
                world.func_72869_a("smoke", xpos - directionOffset, ypos + heightOffset, zpos, 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", xpos - directionOffset, ypos + heightOffset, zpos, 0.0D, 0.0D, 0.0D);
            }
            else if (meta == 2)
            {
                world.func_72869_a("smoke", xpos + directionOffset, ypos + heightOffset, zpos, 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", xpos + directionOffset, ypos + heightOffset, zpos, 0.0D, 0.0D, 0.0D);
            }
            else if (meta == 3)
            {
                world.func_72869_a("smoke", xpos, ypos + heightOffset, zpos - directionOffset, 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", xpos, ypos + heightOffset, zpos - directionOffset, 0.0D, 0.0D, 0.0D);
            }
            else if (meta == 4)
            {
                world.func_72869_a("smoke", xpos, ypos + heightOffset, zpos + directionOffset, 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", xpos, ypos + heightOffset, zpos + directionOffset, 0.0D, 0.0D, 0.0D);
            }
            else
            {
                world.func_72869_a("smoke", xpos, ypos - 0.07000000029802322D, zpos, 0.0D, 0.0D, 0.0D);
                world.func_72869_a("flame", xpos, ypos - 0.07000000029802322D, zpos, 0.0D, 0.0D, 0.0D);
            }
        }
        else if (this.torchType == 1)
        {
            int meta = world.func_72805_g(x, y, z);
            // Each coordinate is shifted by up to 0.1 either way, so the reddust scatters around
            // its spot.
            double xpos = (double)((float)x + 0.5F) + (double)(random.nextFloat() - 0.5F) * 0.2D;
            double ypos = (double)((float)y + 0.7F) + (double)(random.nextFloat() - 0.5F) * 0.2D;
            double zpos = (double)((float)z + 0.5F) + (double)(random.nextFloat() - 0.5F) * 0.2D;
            double heightOffset = 0.2199999988079071D;
            double directionOffset = 0.27000001072883606D;

            if (meta == 1)
            {
                world.func_72869_a("reddust", xpos - directionOffset, ypos + heightOffset, zpos, 0.0D, 0.0D, 0.0D);
            }
            else if (meta == 2)
            {
                world.func_72869_a("reddust", xpos + directionOffset, ypos + heightOffset, zpos, 0.0D, 0.0D, 0.0D);
            }
            else if (meta == 3)
            {
                world.func_72869_a("reddust", xpos, ypos + heightOffset, zpos - directionOffset, 0.0D, 0.0D, 0.0D);
            }
            else if (meta == 4)
            {
                world.func_72869_a("reddust", xpos, ypos + heightOffset, zpos + directionOffset, 0.0D, 0.0D, 0.0D);
            }
            else
            {
                world.func_72869_a("reddust", xpos, ypos - 0.07000000029802322D, zpos, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @SideOnly(Side.CLIENT)

    /**
     * Returns the item stack obtained by picking this block.
     */
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // Both redstone types, lit and unlit, pick the lit redstone lever.
        if (this.torchType == 0)
        {
            return new ItemStack(CyreTro.torchLever);
        }
        else
        {
            return new ItemStack(CyreTro.redstoneTorchLever);
        }
    }

    @Override
    public boolean func_149667_c(Block block)
    {
        // Both redstone lever blocks count as the same block, so swapping between lit and unlit is
        // not treated as a different block.
        if (this.torchType == 0)
        {
            return block == CyreTro.torchLever;
        }
        else
        {
            return block == CyreTro.redstoneTorchLever || block == CyreTro.redstoneTorchLeverOff;
        }
    }

    public int func_149748_c(IBlockAccess world, int x, int y, int z, int side)
    {
        int meta = world.func_72805_g(x, y, z);

        // While the lever is off, only a lit redstone torch gives strong power, and only on side
        // 0, using its weak-power value.
        if ((meta & 8) == 0)
        {
            return this.torchType == 1 && side == 0 ? this.func_149709_b(world, x, y, z, side) : 0;
        }
        else
        {
            int facing = meta & 7;
            // When the lever is on, 15 goes out only on the side paired with the facing: 1 with 5,
            // 4 with 2, 3 with 3, 2 with 4. Facings 0, 5, 6 and 7 fall through to the side-0 torch
            // case.
            return facing == 1 && side == 5 ? 15 : (facing == 4 && side == 2 ? 15 : (facing == 3 && side == 3 ? 15 : (facing == 2 && side == 4 ? 15 : (this.torchType == 1 && side == 0 ? this.func_149709_b(world, x, y, z, side) : 0))));
        }
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block block)
    {
        // The superclass runs first. The air check then skips the torch logic if the position is
        // empty afterwards.
        super.func_149695_a(world, x, y, z, block);

        if (this.torchType != 0 && !world.func_147437_c(x, y, z) && (world.func_72805_g(x, y, z) & 8) == 0)
        {
            boolean powered = this.isIndirectlyPowered(world, x, y, z);

            // A tick is scheduled only when a swap is due: lit and powered, or unlit and
            // unpowered.
            if (this.torchType == 1 && powered || this.torchType == 2 && !powered)
            {
                world.func_147464_a(x, y, z, this, this.func_149738_a(world));
            }
        }
    }

    protected boolean checkForBurnout(World world, int x, int y, int z, boolean add)
    {
        // Each world's list is created the first time a torch checks it.
        if (!redstoneUpdateInfoCache.containsKey(world))
        {
            redstoneUpdateInfoCache.put(world, new ArrayList<RedstoneUpdateInfo>());
        }

        List<RedstoneUpdateInfo> list = redstoneUpdateInfoCache.get(world);

        if (add)
        {
            list.add(new RedstoneUpdateInfo(x, y, z, world.func_82737_E()));
        }

        int cnt = 0;

        // Counts the entries at this position and stops as soon as 8 are found. With 7 earlier
        // entries, one new recording makes 8 and returns true.
        for (int i = 0; i < list.size(); ++i)
        {
            RedstoneUpdateInfo info = list.get(i);

            if (info.x == x && info.y == y && info.z == z)
            {
                ++cnt;

                if (cnt >= 8)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Switches the redstone variants on or off to follow the power of the block they are attached to.
     */
    public void func_149674_a(World world, int x, int y, int z, Random random)
    {
        // Switching also needs the lever off, because both branches below test that bit 8 is
        // clear.
        if (this.torchType == 0)
        {
            return;
        }

        boolean powered = this.isIndirectlyPowered(world, x, y, z);
        List<RedstoneUpdateInfo> updateInfos = redstoneUpdateInfoCache.get(world);

        // Entries older than 60 ticks are removed from the front, where the oldest sit. This is
        // the only place the window shrinks.
        while (updateInfos != null && !updateInfos.isEmpty() && world.func_82737_E() - updateInfos.get(0).updateTime > 60L)
        {
            updateInfos.remove(0);
        }

        int meta = world.func_72805_g(x, y, z);

        // A lit torch that is powered swaps to the unlit block and keeps its meta. Every such swap
        // is recorded, even when it does not trigger a burnout.
        if (this.torchType == 1 && (meta & 8) == 0)
        {
            if (powered)
            {
                world.func_147465_d(x, y, z, CyreTro.redstoneTorchLeverOff, meta, 3);

                if (checkForBurnout(world, x, y, z, true))
                {
                    // The two random floats lie in [0, 1), so the fizz pitch falls between 1.8 and
                    // 3.4.
                    world.func_72908_a((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), "random.fizz", 0.5F, 2.6F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.8F);

                    for (int i = 0; i < 5; ++i)
                    {
                        double smokeX = x + random.nextDouble() * 0.6D + 0.2D;
                        double smokeY = y + random.nextDouble() * 0.6D + 0.2D;
                        double smokeZ = z + random.nextDouble() * 0.6D + 0.2D;
                        world.func_72869_a("smoke", smokeX, smokeY, smokeZ, 0.0D, 0.0D, 0.0D);
                    }
                }
            }
        }
        else if ((meta & 8) == 0 && !powered && !checkForBurnout(world, x, y, z, false))
        {
            // Reached only for type 2, since lit, unpowered torches take the first branch and do
            // nothing. This relights the torch unless 8 recordings are still within the window.
            world.func_147465_d(x, y, z, CyreTro.redstoneTorchLever, meta, 3);
        }
    }

    /**
     * Returns whether the block this torch is attached to is receiving power.
     */
    protected boolean isIndirectlyPowered(World world, int x, int y, int z)
    {
        // Meta is matched unmasked, so any meta with bit 8 set returns false. Meta 5 checks the
        // block below, 3 checks z-1, 4 checks z+1, 1 checks x-1 and 2 checks x+1, each asking for
        // power on the side index passed.
        int meta = world.func_72805_g(x, y, z);
        return meta == 5 && world.func_94574_k(x, y - 1, z, 0) ? true : (meta == 3 && world.func_94574_k(x, y, z - 1, 2) ? true : (meta == 4 && world.func_94574_k(x, y, z + 1, 3) ? true : (meta == 1 && world.func_94574_k(x - 1, y, z, 4) ? true : meta == 2 && world.func_94574_k(x + 1, y, z, 5))));
    }

    /**
     * Returns the power that the block supplies to adjacent blocks, which depends on the side.
     */
    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side)
    {
        if (this.torchType != 1)
        {
            // Types 0 and 2 power every side with 15 while the lever is on, and give nothing
            // otherwise.
            return (world.func_72805_g(x, y, z) & 8) > 0 ? 15 : 0;
        }
        else
        {
            int meta = world.func_72805_g(x, y, z) & 7;
            // A lit torch gives 15 on every side except the one paired with its facing, the same
            // pairs as in func_149748_c. On that side it gives 15 only while the lever is on. For
            // meta 3 and side 3 the power is 0, so the result follows bit 8.
            int power = meta == 3 && side == 3 ? 0 : (meta == 4 && side == 2 ? 0 : (meta == 1 && side == 5 ? 0 : (meta == 2 && side == 4 ? 0 : 15)));
            return power != 0 ? power : (world.func_72805_g(x, y, z) & 8) > 0 ? 15 : 0;
        }
    }

    public void func_149726_b(World world, int x, int y, int z)
    {
        // A newly placed lit torch notifies all six neighbors, so they see its output at once.
        if (this.torchType == 1)
        {
            world.func_147459_d(x, y - 1, z, this);
            world.func_147459_d(x, y + 1, z, this);
            world.func_147459_d(x - 1, y, z, this);
            world.func_147459_d(x + 1, y, z, this);
            world.func_147459_d(x, y, z - 1, this);
            world.func_147459_d(x, y, z + 1, this);
        }
    }

    public Item func_149650_a(int meta, Random random, int fortune)
    {
        // Both redstone states drop the redstone lever item; the plain type drops the plain one.
        if (this.torchType != 0)
        {
            return Item.func_150898_a(CyreTro.redstoneTorchLever);
        }
        return Item.func_150898_a(CyreTro.torchLever);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
        super.func_149749_a(world, x, y, z, block, meta);

        // After the superclass handles the break, a lit torch notifies all six neighbors so they
        // lose its power.
        if (this.torchType == 1)
        {
            world.func_147459_d(x, y - 1, z, this);
            world.func_147459_d(x, y + 1, z, this);
            world.func_147459_d(x - 1, y, z, this);
            world.func_147459_d(x + 1, y, z, this);
            world.func_147459_d(x, y, z - 1, this);
            world.func_147459_d(x, y, z + 1, this);
        }
    }

    /**
     * One recorded swap to unlit: the position and the world time when it happened.
     */
    protected static class RedstoneUpdateInfo
    {
        int x;
        int y;
        int z;
        long updateTime;

        public RedstoneUpdateInfo(int x, int y, int z, long updateTime)
        {
            this.x = x;
            this.y = y;
            this.z = z;
            this.updateTime = updateTime;
        }
    }

    /**
     * Static and keyed by world, so every instance of both classes shares it. Recordings from
     * levers and buttons at the same position count together.
     */
    protected static Map<World, List<RedstoneUpdateInfo>> redstoneUpdateInfoCache = new HashMap<World, List<RedstoneUpdateInfo>>();
}
