package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for FML's Mod, not the real annotation: marks the class the host stand-in loads.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
    String modid();

    /**
     * No defaults here, unlike FML's Mod, so name and version must always be given.
     */
    String name();

    String version();

    /** Marks the methods that take FML's events. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface EventHandler
    {
    }
}
