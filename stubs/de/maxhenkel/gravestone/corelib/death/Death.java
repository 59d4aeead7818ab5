// Gravestone mod stand-in.
package de.maxhenkel.gravestone.corelib.death;

import static net.minecraft.item.ItemStack.field_190927_a;
import static net.minecraft.util.NonNullList.*;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Death {
	private final NonNullList<ItemStack> main = func_191197_a(36, field_190927_a), armor = func_191197_a(4, field_190927_a), offHand = func_191197_a(1, field_190927_a), additional = func_191196_a();
	public NonNullList<ItemStack> getMainInventory() { return main; }
	public NonNullList<ItemStack> getArmorInventory() { return armor; }
	public NonNullList<ItemStack> getOffHandInventory() { return offHand; }
	public NonNullList<ItemStack> getAdditionalItems() { return additional; }
}
