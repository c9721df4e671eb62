package mcp.mobius.waila.api;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for Waila's IWailaDataProvider, not the real interface: what a provider gives the
 * tooltip.
 */
public interface IWailaDataProvider
{
    ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config);

    List<String> getWailaHead(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config);

    List<String> getWailaBody(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config);

    List<String> getWailaTail(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config);
}
