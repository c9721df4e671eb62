/*
 * Gives WAILA a replacement ItemStack to show for the mod's blocks, so its tooltip names another
 * item instead of the block itself. callbackRegister registers the one shared instance as stack
 * provider for seven block classes. It also adds a config toggle for each feature group whose
 * CyreTro flag is on. getWailaStack then checks those toggles together with the same CyreTro flags
 * and matches the block under the cursor by identity. The head, body and tail hooks contribute
 * nothing.
 */
package cyreTro.waila;

import java.util.List;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import cyreTro.CyreTro;
import cyreTro.blocks.BookButtonBlock;
import cyreTro.blocks.CarpetDoorBlock;
import cyreTro.blocks.CollapsingBlock;
import cyreTro.blocks.IllusionBlock;
import cyreTro.blocks.PaintingDoor;
import cyreTro.blocks.TorchButtonBlock;
import cyreTro.blocks.TorchLeverBlock;

public class Provider implements IWailaDataProvider {
	/**
	 * Single shared provider; callbackRegister passes this same object for every block class, so
	 * it must stay stateless per lookup.
	 */
	protected static Provider instance = new Provider();

	/**
	 * Built once when the class loads and handed out unchanged on every lookup, so every tooltip
	 * receives these same stack objects.
	 */
	protected static ItemStack torch = new ItemStack(Blocks.field_150478_aa); 
	protected static ItemStack redstoneTorch = new ItemStack(Blocks.field_150429_aA);
	protected static ItemStack bookShelf = new ItemStack(Blocks.field_150342_X);
	protected static ItemStack brick = new ItemStack(Blocks.field_150336_V);
	protected static ItemStack netherBrick = new ItemStack(Blocks.field_150385_bj);
	protected static ItemStack painting = new ItemStack(Items.field_151159_an);
	/**
	 * Sixteen carpet stacks that differ only in damage value 0 to 15; each carpet door block
	 * selects a pair of them.
	 */
	protected static ItemStack carpet0 = new ItemStack(Blocks.field_150404_cg,1,0);
	protected static ItemStack carpet1 = new ItemStack(Blocks.field_150404_cg,1,1);
	protected static ItemStack carpet2 = new ItemStack(Blocks.field_150404_cg,1,2);
	protected static ItemStack carpet3 = new ItemStack(Blocks.field_150404_cg,1,3);
	protected static ItemStack carpet4 = new ItemStack(Blocks.field_150404_cg,1,4);
	protected static ItemStack carpet5 = new ItemStack(Blocks.field_150404_cg,1,5);
	protected static ItemStack carpet6 = new ItemStack(Blocks.field_150404_cg,1,6);
	protected static ItemStack carpet7 = new ItemStack(Blocks.field_150404_cg,1,7);
	protected static ItemStack carpet8 = new ItemStack(Blocks.field_150404_cg,1,8);
	protected static ItemStack carpet9 = new ItemStack(Blocks.field_150404_cg,1,9);
	protected static ItemStack carpet10 = new ItemStack(Blocks.field_150404_cg,1,10);
	protected static ItemStack carpet11 = new ItemStack(Blocks.field_150404_cg,1,11);
	protected static ItemStack carpet12 = new ItemStack(Blocks.field_150404_cg,1,12);
	protected static ItemStack carpet13 = new ItemStack(Blocks.field_150404_cg,1,13);
	protected static ItemStack carpet14 = new ItemStack(Blocks.field_150404_cg,1,14);
	protected static ItemStack carpet15 = new ItemStack(Blocks.field_150404_cg,1,15);

	/**
	 * Groups are tested in a fixed order and the first match returns. Each group needs its config
	 * toggle and its CyreTro flag. Blocks are compared by reference, so only the exact registered
	 * block instances match.
	 */
	public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		if (config.getConfig("cyretro.waila.torches")) {
			if ((CyreTro.normalEnabled && accessor.getBlock()==CyreTro.torchLever) ||
					(CyreTro.normalButtonEnabled && accessor.getBlock()==CyreTro.torchButton)) 
				return torch;
			// Both the on and off block variants map to the same redstoneTorch stack.
			if (((CyreTro.redstoneEnabled && (accessor.getBlock()==CyreTro.redstoneTorchLever || accessor.getBlock()==CyreTro.redstoneTorchLeverOff)) || 
					(CyreTro.redstoneButtonEnabled && (accessor.getBlock()==CyreTro.redstoneTorchButton || accessor.getBlock()==CyreTro.redstoneTorchButtonOff)))) 
				return redstoneTorch;
		}
		if (config.getConfig("cyretro.waila.illusions") && CyreTro.illusionEnabled) {
			// Metadata indexes illusionBlocks with offsets 0, 16, 32 and 48, so the four blocks
			// share one array. For example, illusionBlock3 with metadata 5 reads index 37.
			// Metadata 15 on illusionBlock4 reads index 63.
			if (accessor.getBlock()==CyreTro.illusionBlock1)
				return CyreTro.illusionBlocks[accessor.getMetadata()];
			if (accessor.getBlock()==CyreTro.illusionBlock2)
				return CyreTro.illusionBlocks[accessor.getMetadata()+16];
			if (accessor.getBlock()==CyreTro.illusionBlock3)
				return CyreTro.illusionBlocks[accessor.getMetadata()+32];
			if (accessor.getBlock()==CyreTro.illusionBlock4)
				return CyreTro.illusionBlocks[accessor.getMetadata()+48];
		}
		if (config.getConfig("cyretro.waila.buttons")) {
			if (CyreTro.bookEnabled && accessor.getBlock()==CyreTro.bookButton)
				return bookShelf;
			if (CyreTro.brickEnabled && accessor.getBlock()==CyreTro.brickButton) 
				return brick;
			if (CyreTro.netherEnabled && accessor.getBlock()==CyreTro.netherButton)
				return netherBrick;
		}
		if (CyreTro.carpetEnabled && config.getConfig("cyretro.waila.carpet")) {
			// The else binds to the inner metadata test, so each door yields exactly one of its
			// two stacks. Metadata below 8 picks the even stack and 8 or above picks the odd one.
			// For example, carpetDoor3 with metadata 9 returns carpet5.
			if (accessor.getBlock()==CyreTro.carpetDoor1)  
				if (accessor.getMetadata() < 8) return carpet0;
				else return carpet1;
			if (accessor.getBlock()==CyreTro.carpetDoor2)  
				if (accessor.getMetadata() < 8) return carpet2;
				else return carpet3;
			if (accessor.getBlock()==CyreTro.carpetDoor3)  
				if (accessor.getMetadata() < 8) return carpet4;
				else return carpet5;
			if (accessor.getBlock()==CyreTro.carpetDoor4)  
				if (accessor.getMetadata() < 8) return carpet6;
				else return carpet7;
			if (accessor.getBlock()==CyreTro.carpetDoor5)  
				if (accessor.getMetadata() < 8) return carpet8;
				else return carpet9;
			if (accessor.getBlock()==CyreTro.carpetDoor6)  
				if (accessor.getMetadata() < 8) return carpet10;
				else return carpet11;
			if (accessor.getBlock()==CyreTro.carpetDoor7)  
				if (accessor.getMetadata() < 8) return carpet12;
				else return carpet13;
			if (accessor.getBlock()==CyreTro.carpetDoor8)  
				if (accessor.getMetadata() < 8) return carpet14;
				else return carpet15;
		}
		// Unlike the other groups, this single block has no surrounding braces, so all three
		// conditions must hold in one test.
		if (CyreTro.paintingEnabled && config.getConfig("cyretro.waila.paintings") && 
				accessor.getBlock()==CyreTro.paintingDoor)
			return painting;
		if (CyreTro.collapsingEnabled && config.getConfig("cyretro.waila.slabs")) {
			// Masking with 7 keeps only the low three bits, so metadata 12 becomes 4.
			// collapsingBlock1 covers indices 0 to 7, and collapsingBlock2 adds 8 to cover 8 to
			// 15.
			if (accessor.getBlock()==CyreTro.collapsingBlock1) 
				return CyreTro.collapsingBlocks[accessor.getMetadata() & 7];
			if (accessor.getBlock()==CyreTro.collapsingBlock2)
				return CyreTro.collapsingBlocks[(accessor.getMetadata() & 7)+8];
		}
		// Reached when the block matches no enabled group or its toggle is off.
		return null;
	}

	/**
	 * Returns null rather than currenttip, so this provider adds no head, body or tail lines.
	 */
	public List<String> getWailaHead(ItemStack itemStack, List<String> currenttip,
			IWailaDataAccessor accessor, IWailaConfigHandler config) {
		return null;
	}

	public List<String> getWailaBody(ItemStack itemStack, List<String> currenttip,
			IWailaDataAccessor accessor, IWailaConfigHandler config) {
		return null;
	}

	public List<String> getWailaTail(ItemStack itemStack, List<String> currenttip,
			IWailaDataAccessor accessor, IWailaConfigHandler config) {
		return null;
	}

	/**
	 * Registration of the seven classes is unconditional, even when their features are disabled.
	 * getWailaStack still returns null for those blocks, because it checks the same flags.
	 */
	public static void callbackRegister(IWailaRegistrar registrar) {
		registrar.registerStackProvider(instance, IllusionBlock.class);	  
		registrar.registerStackProvider(instance, TorchLeverBlock.class);
		registrar.registerStackProvider(instance, TorchButtonBlock.class);
		registrar.registerStackProvider(instance, BookButtonBlock.class);
		registrar.registerStackProvider(instance, CarpetDoorBlock.class);
		registrar.registerStackProvider(instance, PaintingDoor.class);
		registrar.registerStackProvider(instance, CollapsingBlock.class);
		// Each toggle is added only if at least one flag that gates its group in getWailaStack is
		// on. All six toggles share the "Torch Levers" category.
		if (CyreTro.normalEnabled || CyreTro.normalButtonEnabled || CyreTro.redstoneEnabled || CyreTro.redstoneButtonEnabled)
			registrar.addConfig("Torch Levers", "cyretro.waila.torches", "Obscure Torches");
		if (CyreTro.illusionEnabled)
			registrar.addConfig("Torch Levers", "cyretro.waila.illusions", "Obscure Illusions");
		if (CyreTro.bookEnabled || CyreTro.brickEnabled || CyreTro.netherEnabled)
			registrar.addConfig("Torch Levers", "cyretro.waila.buttons", "Obscure Buttons");
		if (CyreTro.carpetEnabled)
			registrar.addConfig("Torch Levers", "cyretro.waila.carpet", "Obscure Carpet");
		if (CyreTro.paintingEnabled)
			registrar.addConfig("Torch Levers", "cyretro.waila.paintings", "Obscure Paintings");
		if (CyreTro.collapsingEnabled)
			registrar.addConfig("Torch Levers", "cyretro.waila.slabs", "Obscure Slabs");
	} 
}
