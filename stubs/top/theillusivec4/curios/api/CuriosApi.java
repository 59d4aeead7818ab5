// Curios API stand-in.
package top.theillusivec4.curios.api;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.item.*;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.*;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi implements ICuriosHelper {
	public static final Map<Item, Set<String>> TAGS = new HashMap<>();
	public static final Map<Item, Multimap<Attribute, AttributeModifier>> MODIFIERS = new HashMap<>();
	public static final Map<LivingEntity, Map<String, ICurioStacksHandler>> SLOTS = new HashMap<>();
	public static ICurioStacksHandler setSlots(LivingEntity entity, String type, int count) {
		Stacks handler = new Stacks(count);
		handler.cosmetic = new Stacks(count);
		SLOTS.computeIfAbsent(entity, e -> new LinkedHashMap<>()).put(type, handler);
		return handler;
	}
	public static ICuriosHelper getCuriosHelper() { return new CuriosApi(); }
	public LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity) {
		Map<String, ICurioStacksHandler> curios = SLOTS.get(entity);
		return new LazyOptional<>(curios == null ? null : () -> curios);
	}
	public Set<String> getCurioTags(Item item) { return TAGS.getOrDefault(item, Collections.emptySet()); }
	/**
	 * Ignores the slot context and id and looks only at the item, unlike Curios, which asks the
	 * stack's curio and tag for that slot's modifiers.
	 */
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext context, UUID uuid, ItemStack stack) {
		return MODIFIERS.getOrDefault(stack.func_77973_b(), ImmutableMultimap.of());
	}
	private static class Stacks extends ArrayList<ItemStack> implements ICurioStacksHandler, IDynamicStackHandler {
		private Stacks cosmetic;
		Stacks(int count) { super(Collections.nCopies(count, ItemStack.field_190927_a)); }
		public int getSlots() { return size(); }
		public ItemStack getStackInSlot(int slot) { return get(slot); }
		public void setStackInSlot(int slot, ItemStack stack) { set(slot, stack); }
		public IDynamicStackHandler getStacks() { return this; }
		public IDynamicStackHandler getCosmeticStacks() { return cosmetic; }
		public String toString() { return super.toString() + (cosmetic == null ? "" : " cosmetic " + cosmetic); }
	}
}
