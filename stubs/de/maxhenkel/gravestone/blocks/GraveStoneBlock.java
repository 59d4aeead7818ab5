// Gravestone mod stand-in.
package de.maxhenkel.gravestone.blocks;

import de.maxhenkel.gravestone.corelib.death.Death;
import java.util.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class GraveStoneBlock {
	public NonNullList<ItemStack> fillPlayerInventory(PlayerEntity player, Death death) {
		NonNullList<ItemStack> rest = NonNullList.func_191196_a();
		for (List<ItemStack> list : Arrays.asList(death.getMainInventory(), death.getArmorInventory(), death.getOffHandInventory(), death.getAdditionalItems())) {
			for (ItemStack stack : list) if (!stack.func_190926_b() && !player.field_71071_by.func_70441_a(stack)) rest.add(stack);
			Collections.fill(list, ItemStack.field_190927_a);
		}
		return rest;
	}
}
