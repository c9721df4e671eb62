package mcp.mobius.waila.api;

/**
 * Stand-in for Waila's IWailaConfigHandler, not the real interface: config keys on or off.
 */
public interface IWailaConfigHandler
{
    /**
     * Waila's interface has more methods than this one.
     */
    boolean getConfig(String key);
}
