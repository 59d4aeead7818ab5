// Curios API stand-in.
package top.theillusivec4.curios.api;

public class SlotContext {
	/**
	 * Discards both arguments; Curios keeps them for its getters.
	 */
	public SlotContext(String identifier, net.minecraft.entity.LivingEntity wearer) {}
}
