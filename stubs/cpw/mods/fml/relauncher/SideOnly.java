/*
 * Nothing acts on it here, while FML strips members marked for the other side.
 */
package cpw.mods.fml.relauncher;

/**
 * Stand-in for FML's SideOnly, not the real annotation: the host stand-in loads every side.
 */
public @interface SideOnly
{
    Side value();
}
