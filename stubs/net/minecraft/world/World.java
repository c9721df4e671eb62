package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Stand-in for Minecraft 1.7.10's World (with Forge's isSideSolid), not the real class: blocks and
 * metadata by position, neighbour updates, scheduled ticks and redstone power. Sounds, particles
 * and drops are kept as lines of text in lines.
 */
public class World implements IBlockAccess
{
    /** The six neighbours, in the order of the sides 0 to 5 that each is asked about power with. */
    private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final List<String> lines = new ArrayList<String>();
    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
    private final List<Object[]> scheduled = new ArrayList<Object[]>();
    private long time;

    public Block func_147439_a(int x, int y, int z)
    {
        Block block = this.blocks.get(Arrays.asList(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    public int func_72805_g(int x, int y, int z)
    {
        Integer meta = this.metadata.get(Arrays.asList(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147437_c(int x, int y, int z)
    {
        return this.func_147439_a(x, y, z) == Blocks.field_150350_a;
    }

    /**
     * Ignores side and defaultValue and tests the whole block as a normal cube, unlike Forge,
     * which asks the block about that one side.
     */
    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean defaultValue)
    {
        return this.func_147439_a(x, y, z).func_149721_r();
    }

    /** Sets block and metadata; a changed block is told it broke and the new one that it was added. */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags)
    {
        Block old = this.func_147439_a(x, y, z);
        int oldMeta = this.func_72805_g(x, y, z);
        this.blocks.put(Arrays.asList(x, y, z), block);
        this.metadata.put(Arrays.asList(x, y, z), meta);

        if (old != block)
        {
            old.func_149749_a(this, x, y, z, old, oldMeta);
            block.func_149726_b(this, x, y, z);
        }

        if ((flags & 1) != 0)
        {
            this.func_147459_d(x, y, z, block);
        }

        // Returns true even when nothing changed and ignores flag 2, unlike Minecraft, which
        // returns false for an unchanged block or metadata.
        return true;
    }

    public boolean func_72921_c(int x, int y, int z, int meta, int flags)
    {
        this.metadata.put(Arrays.asList(x, y, z), meta);

        if ((flags & 1) != 0)
        {
            this.func_147459_d(x, y, z, this.func_147439_a(x, y, z));
        }

        return true;
    }

    /** Tells the six neighbours of x, y, z that the block there changed. */
    public void func_147459_d(int x, int y, int z, Block block)
    {
        // Goes down, up, z-1, z+1, x-1, x+1, unlike Minecraft, which goes x-1, x+1, down, up, z-1,
        // z+1.
        for (int[] side : SIDES)
        {
            this.func_147439_a(x + side[0], y + side[1], z + side[2]).func_149695_a(this, x + side[0], y + side[1], z + side[2], block);
        }
    }

    public void func_147464_a(int x, int y, int z, Block block, int delay)
    {
        // The same update can be queued twice here, unlike Minecraft's server, which keeps one per
        // position and block.
        this.scheduled.add(new Object[] {x, y, z, block, this.time + delay});
    }

    public long func_82737_E()
    {
        return this.time;
    }

    /** One tick: the scheduled updates that fall due run, in the order they fall due. */
    public void tick()
    {
        this.time++;
        List<Object[]> due = new ArrayList<Object[]>();
        this.scheduled.removeIf(update -> (Long)update[4] <= this.time && due.add(update));
        due.sort((a, b) -> Long.compare((Long)a[4], (Long)b[4]));

        for (Object[] update : due)
        {
            int x = (Integer)update[0], y = (Integer)update[1], z = (Integer)update[2];
            Block block = this.func_147439_a(x, y, z);

            if (block == update[3] || block.func_149667_c((Block)update[3]))
            {
                block.func_149674_a(this, x, y, z, this.field_73012_v);
            }
        }
    }

    /**
     * Whether the block at x, y, z gives power on side: a normal solid cube when a neighbour
     * strongly powers it, any other block when it gives weak power itself.
     */
    public boolean func_94574_k(int x, int y, int z, int side)
    {
        Block block = this.func_147439_a(x, y, z);

        if (!block.func_149721_r())
        {
            return block.func_149709_b(this, x, y, z, side) > 0;
        }

        for (int s = 0; s < 6; s++)
        {
            int[] d = SIDES[s];

            if (this.func_147439_a(x + d[0], y + d[1], z + d[2]).func_149748_c(this, x + d[0], y + d[1], z + d[2], s) > 0)
            {
                return true;
            }
        }

        return false;
    }

    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch)
    {
        this.lines.add(String.format(Locale.ROOT, "sound %s at %.2f %.2f %.2f pitch %.2f", name, x, y, z, pitch));
    }

    public void func_72869_a(String name, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        this.lines.add(String.format(Locale.ROOT, "particle %s at %.2f %.2f %.2f", name, x, y, z));
    }
}
