package cpw.mods.fml.common.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FML's FMLInterModComms, not the real class: messages are kept, each as mod id, key
 * and value, for the host stand-in to hand on.
 */
public class FMLInterModComms
{
    public static final List<String[]> messages = new ArrayList<String[]>();

    public static boolean sendMessage(String modId, String key, String value)
    {
        // Only appended to a list; FML queues it for the receiving mod's IMC event.
        return messages.add(new String[] {modId, key, value});
    }
}
