// Minecraft stand-in.
package net.minecraft.enchantment;

import java.util.Map;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
	/**
	 * Returns the stack's own map, unlike Minecraft, which builds a new one from the stack's tag.
	 */
	public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) { return stack.enchantments; }
}
