/*
 * Starts a mod by calling its EventHandler methods, pre-init then init, then itself calls the
 * static method that each Waila register message names, where Waila reads those messages on its
 * own.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLInterModComms;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Stand-in for the host, Minecraft 1.7.10 with FML and Waila, not the real thing: it loads a mod
 * as FML would, hands its IMC registrations to Waila, and plays one world from typed commands.
 */
public class Host implements IWailaRegistrar, IWailaConfigHandler, IWailaDataAccessor
{
    public World world = new World();
    /** Block names: Minecraft's, then the ones the mod registered. */
    public final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
    /** Waila's providers, the first registered for each block class, and its config keys. */
    public final Map<Class, IWailaDataProvider> providers = new LinkedHashMap<Class, IWailaDataProvider>();
    public final Map<String, Boolean> keys = new LinkedHashMap<String, Boolean>();
    private Block lookedAt;
    private int lookedAtMeta;

    public Host(String modClass, File configFolder) throws Exception
    {
        Class<?> type = Class.forName(modClass);
        Object mod = type.getConstructor().newInstance();
        File configFile = new File(configFolder, type.getAnnotation(Mod.class).modid() + ".cfg");
        this.handle(mod, new FMLPreInitializationEvent(configFile));
        this.handle(mod, new FMLInitializationEvent());

        for (String[] message : FMLInterModComms.messages)
        {
            if (message[0].equals("Waila") && message[1].equals("register"))
            {
                int dot = message[2].lastIndexOf('.');
                Class.forName(message[2].substring(0, dot)).getMethod(message[2].substring(dot + 1), IWailaRegistrar.class).invoke(null, this);
            }
        }

        for (Field field : Blocks.class.getFields())
        {
            Block block = (Block)field.get(null);
            this.blocks.put(block.name, block);
        }

        this.blocks.putAll(GameRegistry.blocks);
        IIconRegister icons = name -> () -> name;

        for (Block block : this.blocks.values())
        {
            block.func_149651_a(icons);
        }
    }

    private void handle(Object mod, Object event) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
        {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
            {
                method.invoke(mod, event);
            }
        }
    }

    /** Runs one command line and returns what came of it, the world's lines included. */
    public String run(String line)
    {
        String out;

        try
        {
            out = this.command(line.trim().split("\\s+"));
        }
        catch (IndexOutOfBoundsException e)
        {
            out = "error: too few numbers in: " + line;
        }
        catch (IllegalArgumentException e)
        {
            out = "error: " + e.getMessage();
        }

        for (String worldLine : this.world.lines)
        {
            out += "\n" + worldLine;
        }

        this.world.lines.clear();
        return out;
    }

    private String command(String[] words)
    {
        if (words[0].equals("tick"))
        {
            for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; --i)
            {
                this.world.tick();
            }

            return "time " + this.world.func_82737_E();
        }

        if (words[0].equals("waila"))
        {
            if (!this.keys.containsKey(words[1]))
            {
                throw new IllegalArgumentException("unknown key " + words[1]);
            }

            this.keys.put(words[1], words[2].equals("on"));
            return words[1] + " " + this.keys.get(words[1]);
        }

        if (!Arrays.asList("set", "place", "use", "break", "pick", "display", "show", "look").contains(words[0]))
        {
            throw new IllegalArgumentException("unknown command " + words[0]);
        }

        int at = words[0].equals("set") || words[0].equals("place") ? 2 : 1;
        // x, y, z is where the block goes, not the clicked block as in Minecraft's item use, and
        // the hit point is always 0.5 0.5 0.5 with no player.
        int x = Integer.parseInt(words[at]), y = Integer.parseInt(words[at + 1]), z = Integer.parseInt(words[at + 2]);
        Block block = at == 2 ? this.blocks.get(words[1]) : this.world.func_147439_a(x, y, z);
        int meta = this.world.func_72805_g(x, y, z);

        if (block == null)
        {
            throw new IllegalArgumentException("unknown block " + words[1]);
        }

        switch (words[0])
        {
        case "set":
            this.world.func_147465_d(x, y, z, block, words.length > 5 ? Integer.parseInt(words[5]) : 0, 3);
            break;
        case "place":
            int side = Integer.parseInt(words[5]);

            if (!block.func_149707_d(this.world, x, y, z, side))
            {
                return "refused";
            }

            this.world.func_147465_d(x, y, z, block, block.func_149660_a(this.world, x, y, z, side, 0.5F, 0.5F, 0.5F, 0), 3);
            break;
        case "use":
            // The player is null here, where Minecraft passes the player who clicked.
            block.func_149727_a(this.world, x, y, z, null, 0, 0.5F, 0.5F, 0.5F);
            break;
        case "break":
            this.world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
            block.func_149697_b(this.world, x, y, z, meta, 0);
            break;
        case "pick":
            return "pick " + block.getPickBlock(null, this.world, x, y, z);
        case "display":
            block.func_149734_b(this.world, x, y, z, this.world.field_73012_v);
            break;
        case "show":
            return this.show(block, meta, x, y, z);
        default:
            ItemStack stack = this.look(x, y, z);
            return "look " + (stack == null ? "none" : stack);
        }

        return this.world.func_147439_a(x, y, z).name + " meta " + this.world.func_72805_g(x, y, z);
    }

    private String show(Block block, int meta, int x, int y, int z)
    {
        block.func_149719_a(this.world, x, y, z);
        String power = "";

        for (int side = 0; side < 6; ++side)
        {
            power += " " + block.func_149709_b(this.world, x, y, z, side) + "/" + block.func_149748_c(this.world, x, y, z, side);
        }

        return String.format(Locale.ROOT, "%s meta %d light %d icon %s tab %s bounds %.2f %.2f %.2f %.2f %.2f %.2f power weak/strong%s render %d",
            block.name, meta, block.lightValue, block.func_149733_h(0).func_94215_i(), block.tab == null ? "none" : block.tab.label,
            block.minX, block.minY, block.minZ, block.maxX, block.maxY, block.maxZ, power, block.func_149645_b());
    }

    /** What Waila shows for the block at x, y, z: the stack of the provider registered for its class. */
    public ItemStack look(int x, int y, int z)
    {
        this.lookedAt = this.world.func_147439_a(x, y, z);
        this.lookedAtMeta = this.world.func_72805_g(x, y, z);
        // Only the block's exact class is looked up, where Waila takes any provider whose class
        // the block is an instance of.
        IWailaDataProvider provider = this.providers.get(this.lookedAt.getClass());
        return provider == null ? null : provider.getWailaStack(this, this);
    }

    public void registerStackProvider(IWailaDataProvider provider, Class block)
    {
        // Only the first provider for each class is kept, where Waila keeps every one registered.
        this.providers.putIfAbsent(block, provider);
    }

    public void addConfig(String modName, String key, String keyName)
    {
        // modName and keyName are dropped; Waila shows them in its config screen.
        this.keys.put(key, true);
    }

    public boolean getConfig(String key)
    {
        return Boolean.TRUE.equals(this.keys.get(key));
    }

    public Block getBlock()
    {
        return this.lookedAt;
    }

    public int getMetadata()
    {
        return this.lookedAtMeta;
    }

    /** Loads the mod named by the first argument, with the config folder of the second, and plays. */
    public static void main(String[] args) throws Exception
    {
        Host host = new Host(args[0], new File(args.length > 1 ? args[1] : "config"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            if (!line.trim().isEmpty())
            {
                System.out.println("> " + line + "\n" + host.run(line));
            }
        }
    }
}
