package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.7.10's Block (with Forge's getPickBlock), not the real class: the
 * setters store the values that the host stand-in reads, and the rest are the plain defaults that
 * the mod and the host stand-in call.
 */
public class Block
{
    public static final Block.SoundType field_149766_f = new Block.SoundType();

    public final Material material;
    public String name;
    public CreativeTabs tab;
    public int lightValue;
    public float minX, minY, minZ, maxX = 1.0F, maxY = 1.0F, maxZ = 1.0F;
    protected IIcon field_149761_L;

    public Block(Material material)
    {
        this.material = material;
    }

    public Block func_149663_c(String name)
    {
        this.name = name;
        return this;
    }

    /**
     * Hardness is dropped here; Minecraft stores it and raises resistance with it.
     */
    public Block func_149711_c(float hardness)
    {
        return this;
    }

    /**
     * The sound is dropped here; Minecraft keeps it for steps, placing and breaking.
     */
    public Block func_149672_a(Block.SoundType sound)
    {
        return this;
    }

    public Block func_149647_a(CreativeTabs tab)
    {
        this.tab = tab;
        return this;
    }

    /** Light level 0 to 1, kept as Minecraft does: 15 times the level, rounded down. */
    public Block func_149715_a(float level)
    {
        this.lightValue = (int)(15.0F * level);
        return this;
    }

    public Block func_149675_a(boolean tickRandomly)
    {
        return this;
    }

    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** Whether this is a normal solid cube, as its material says. */
    public boolean func_149721_r()
    {
        // Minecraft also needs the block to render as a full cube and to give no power.
        return this.material.solid;
    }

    public int func_149645_b()
    {
        return 0;
    }

    public void func_149651_a(IIconRegister iconRegister)
    {
        // Registers under the block name, where Minecraft uses the texture name.
        this.field_149761_L = iconRegister.func_94245_a(this.name);
    }

    public IIcon func_149733_h(int side)
    {
        return this.field_149761_L;
    }

    public void func_149719_a(IBlockAccess world, int x, int y, int z)
    {
    }

    public boolean func_149707_d(World world, int x, int y, int z, int side)
    {
        return world.func_147437_c(x, y, z);
    }

    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
    {
        return meta;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public void func_149734_b(World world, int x, int y, int z, Random random)
    {
    }

    public boolean func_149667_c(Block block)
    {
        return block == this;
    }

    public int func_149748_c(IBlockAccess world, int x, int y, int z, int side)
    {
        return 0;
    }

    public int func_149709_b(IBlockAccess world, int x, int y, int z, int side)
    {
        return 0;
    }

    public void func_149695_a(World world, int x, int y, int z, Block block)
    {
    }

    public void func_149674_a(World world, int x, int y, int z, Random random)
    {
    }

    public void func_149726_b(World world, int x, int y, int z)
    {
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
    {
    }

    public Item func_149650_a(int meta, Random random, int fortune)
    {
        return Item.func_150898_a(this);
    }

    /** Drops the item of func_149650_a, kept as a line of the world's. */
    public void func_149697_b(World world, int x, int y, int z, int meta, int fortune)
    {
        // Minecraft spawns item entities, using quantityDropped and damageDropped; here one line
        // with no count or meta.
        Item item = this.func_149650_a(meta, world.field_73012_v, fortune);

        if (item != null)
        {
            world.lines.add("drop " + item.name + " at " + x + " " + y + " " + z);
        }
    }

    public Item func_149694_d(World world, int x, int y, int z)
    {
        return Item.func_150898_a(this);
    }

    /** Forge's pick: the item of func_149694_d. */
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        Item item = this.func_149694_d(world, x, y, z);
        // Always meta 0 here; Forge's stack takes the block's damage value.
        return item == null ? null : new ItemStack(item);
    }

    public static class SoundType
    {
    }
}
