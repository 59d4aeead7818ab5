// Minecraft stand-in.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory();
	public final NonNullList<ItemStack> dropped = NonNullList.func_191196_a();
	public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) { dropped.add(stack); return new ItemEntity(); }
}
