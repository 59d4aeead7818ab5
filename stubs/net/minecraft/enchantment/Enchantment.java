// Minecraft stand-in.
package net.minecraft.enchantment;

public class Enchantment {
	private final boolean curse;
	public Enchantment(boolean curse) { this.curse = curse; }
	public boolean func_190936_d() { return curse; }
}
