/*
 * Turns the torch lever into a momentary button. Right-clicking presses it, and a tick scheduled
 * 30 ticks later releases it. The press state is meta bit 8 and the facing is the low three bits,
 * and toggle, func_149674_a and func_149734_b all read them that way. The redstone variants reuse
 * the superclass's per-world burnout list. While the button is released, they swap between the lit
 * and unlit button blocks as the power of the attached block changes.
 */
package cyreTro.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import cyreTro.CyreTro;

public class TorchButtonBlock extends TorchLeverBlock
{
    public TorchButtonBlock(int torchType)
    {
        super(torchType);
    }

    /**
     * Type 0 gives the plain button item; every other type gives the lit redstone button, so
     * picking the unlit block also yields the lit item.
     */
    @SideOnly(Side.CLIENT)
    public Item func_149694_d(World world, int x, int y, int z)
    {
        if (this.torchType == 0)
        {
            return Item.func_150898_a(CyreTro.torchButton);
        }
        return Item.func_150898_a(CyreTro.redstoneTorchButton);
    }

    /**
     * Picking gives the button of func_149694_d, not the lever that the superclass gives.
     */
    @SideOnly(Side.CLIENT)
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        return new ItemStack(this.func_149694_d(world, x, y, z));
    }

    /**
     * Both redstone button states count as the same block, while type 0 matches only the plain
     * button.
     */
    public boolean func_149667_c(Block block)
    {
        if (this.torchType == 0)
        {
            return block == CyreTro.torchButton;
        }
        return block == CyreTro.redstoneTorchButton || block == CyreTro.redstoneTorchButtonOff;
    }

    /**
     * Always returns true, so the click is consumed. The release tick is scheduled only when
     * toggle reports a fresh press, so clicking a button that is already pressed does not queue a
     * second release.
     */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float offX, float offY, float offZ)
    {
        if (toggle(world, x, y, z, false))
        {
            world.func_147464_a(x, y, z, this, 30);
        }
        return true;
    }

    /**
     * Presses the button, or releases it when forced; returns false if it was already pressed.
     */
    public boolean toggle(World world, int x, int y, int z, boolean forced)
    {
        // On the client nothing changes and true is returned; the server writes the meta with flag
        // 3, which notifies neighbors and sends the change to clients.
        if (world.field_72995_K)
        {
            return true;
        }
        else
        {
            int meta = world.func_72805_g(x, y, z);
            int facing = meta & 7;
            // pressBit is 8 when released and 0 when pressed: meta 3 gives facing 3, pressBit 8 and
            // new meta 11, while meta 11 gives pressBit 0.
            int pressBit = 8 - (meta & 8);

            // Forcing always releases: pressBit 0 keeps only the facing bits. A forced call on a
            // released button still rewrites the meta, plays the click and returns true.
            if (forced)
            {
                pressBit = 0;
            }

            if (pressBit == 0 && !forced)
            {
                return false;
            }

            world.func_72921_c(x, y, z, facing + pressBit, 3);
            // The pitch tells the two states apart: 0.6 for a press, 0.5 for a release.
            world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "random.click", 0.3F, pressBit > 0 ? 0.6F : 0.5F);
            // Notifies the button's own position first, then the one block its facing points at,
            // so that block updates its redstone state too.
            world.func_147459_d(x, y, z, this);

            // Facing 1 updates x-1, the same block isIndirectlyPowered reads for meta 1. Facings 5
            // and 6 update the block below, and 0 and 7 the block above.
            if (facing == 1)
            {
                world.func_147459_d(x - 1, y, z, this);
            }
            else if (facing == 2)
            {
                world.func_147459_d(x + 1, y, z, this);
            }
            else if (facing == 3)
            {
                world.func_147459_d(x, y, z - 1, this);
            }
            else if (facing == 4)
            {
                world.func_147459_d(x, y, z + 1, this);
            }
            else if (facing == 5 || facing == 6)
            {
                world.func_147459_d(x, y - 1, z, this);
            }
            else if (facing == 0 || facing == 7)
            {
                world.func_147459_d(x, y + 1, z, this);
            }

            return true;
        }
    }

    public void func_149674_a(World world, int x, int y, int z, Random random)
    {
        // Read once, before any release, so the checks below see the state this tick started with.
        int meta = world.func_72805_g(x, y, z);

        // A pressed button is only released this tick. Forced toggle returns true on both sides,
        // so pressed meta never reaches the torch logic below.
        if ((meta & 8) != 0 && toggle(world, x, y, z, true))
        {
            return;
        }

        // Plain buttons have no redstone torch state to switch.
        if (this.torchType == 0)
        {
            return;
        }

        boolean powered = isIndirectlyPowered(world, x, y, z);
        List<RedstoneUpdateInfo> updateInfos = redstoneUpdateInfoCache.get(world);

        // Entries are appended with the current world time, so the oldest are at the front.
        // Anything more than 60 ticks old is dropped from there.
        while (updateInfos != null && !updateInfos.isEmpty() && world.func_82737_E() - updateInfos.get(0).updateTime > 60L)
        {
            updateInfos.remove(0);
        }

        // A lit button that is released and powered becomes the unlit block with the same meta.
        // The swap is recorded, and the eighth recording at this position within the window
        // triggers the burnout effects.
        if (this.torchType == 1 && (meta & 8) == 0)
        {
            if (powered)
            {
                world.func_147465_d(x, y, z, CyreTro.redstoneTorchButtonOff, meta, 0x3);
                if (checkForBurnout(world, x, y, z, true))
                {
                    // The two random floats lie in [0, 1), so the pitch falls between 1.8 and 3.4.
                    world.func_72908_a((double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), "random.fizz", 0.5F, 2.6F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.8F);

                    for (int i = 0; i < 5; ++i)
                    {
                        // Each smoke puff lands within the middle 0.6 of the block on every axis,
                        // from 0.2 to 0.8.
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
            // Reached only for types other than 1, because pressed meta has already returned
            // above. The button relights unless 8 or more recordings remain in the window, and
            // this check adds none.
            world.func_147465_d(x, y, z, CyreTro.redstoneTorchButton, meta, 0x3);
        }
    }

    @SideOnly(Side.CLIENT)

    /**
     * A randomly called display update to be able to add particles or other items for display
     */
    public void func_149734_b(World world, int x, int y, int z, Random random)
    {
        int meta = world.func_72805_g(x, y, z);
        // The pressed flag is taken before masking; facing keeps only the low three bits.
        boolean pressed = (meta & 8) > 0;
        meta &= 7;
        double xpos = (double)((float)x + 0.5F);
        double ypos = (double)((float)y + 0.7F);
        double zpos = (double)((float)z + 0.5F);
        double heightOffset = 0.2199999988079071D;
        double directionOffset = 0.27000001072883606D;

        // A pressed button moves the flame outward and up. For facing 1 it goes from (x+0.23,
        // y+0.92) to (x+0.1125, y+0.9825).
        if (pressed)
        {
            heightOffset = 0.2824999988079071D;
            directionOffset = 0.3875D;
        }

        // Only wall facings 1 to 4 get particles, and type 2 shows none.
        if (this.torchType == 0)
        {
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
        }
        else if (this.torchType == 1)
        {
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
        }
    }

    /**
     * Both redstone states drop the redstone button item; the plain type drops the plain one.
     */
    public Item func_149650_a(int meta, Random random, int fortune)
    {
        if (this.torchType != 0)
        {
            return Item.func_150898_a(CyreTro.redstoneTorchButton);
        }
        return Item.func_150898_a(CyreTro.torchButton);
    }
}
