package cpw.mods.fml.relauncher;

/**
 * Stand-in for FML's Side, not the real enum.
 */
public enum Side
{
    /**
     * FML's Side also has SERVER.
     */
    CLIENT
}
