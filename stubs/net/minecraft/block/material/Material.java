package net.minecraft.block.material;

/**
 * Stand-in for Minecraft 1.7.10's Material, not the real class: it only tells whether a block of
 * it is a normal solid cube.
 */
public class Material
{
    public static final Material field_151579_a = new Material(false);
    public static final Material field_151576_e = new Material(true);
    /** Circuits: torches, levers and, in this stand-in, every other block that is no full cube. */
    public static final Material field_151594_q = new Material(false);

    public final boolean solid;

    /**
     * Minecraft's constructor takes a MapColor, not a solid flag.
     */
    public Material(boolean solid)
    {
        this.solid = solid;
    }
}
