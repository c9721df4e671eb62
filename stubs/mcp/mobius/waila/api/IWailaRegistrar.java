package mcp.mobius.waila.api;

/**
 * Stand-in for Waila's IWailaRegistrar, not the real interface: providers by block class, and
 * config keys.
 */
public interface IWailaRegistrar
{
    /**
     * Waila's registrar also takes head, body and tail providers.
     */
    void registerStackProvider(IWailaDataProvider provider, Class block);

    void addConfig(String modName, String key, String keyName);
}
