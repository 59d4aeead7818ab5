// Minecraft stand-in.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.CompoundNBT;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	/**
	 * Enchantments sit in a separate map here, unlike Minecraft, which keeps them in the stack's
	 * tag.
	 */
	public final Map<Enchantment, Integer> enchantments = new HashMap<>();
	private final Item item;
	private final int count;
	private CompoundNBT tag;
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public boolean func_190926_b() { return item == null || count <= 0; }
	public Item func_77973_b() { return item; }
	public int func_190916_E() { return count; }
	public CompoundNBT func_77978_p() { return tag; }
	public CompoundNBT func_179543_a(String key) { return tag == null ? null : (CompoundNBT) tag.get(key); }
	public void func_77966_a(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	public String toString() { return func_190926_b() ? "-" : item.getRegistryName() + (tag == null ? "" : tag.keySet().toString()); }
	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, count);
		copy.enchantments.putAll(enchantments);
		if (tag != null) tag.forEach((key, value) -> copy.func_190925_c(key).putAll((CompoundNBT) value));
		return copy;
	}
	public CompoundNBT func_190925_c(String key) {
		if (tag == null) tag = new CompoundNBT();
		return (CompoundNBT) tag.computeIfAbsent(key, k -> new CompoundNBT());
	}
	public void func_196083_e(String key) {
		if (tag != null && tag.remove(key) != null && tag.isEmpty()) tag = null;
	}
}
