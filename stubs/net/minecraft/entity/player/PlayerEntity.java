// Minecraft stand-in.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory();
	/**
	 * Drops nothing here, unlike Minecraft, where a server player's dropped item is spawned in the
	 * world.
	 */
	public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) { return new ItemEntity(); }
}
