// Minecraft stand-in.
package net.minecraft.entity.ai.attributes;

public class Attribute {
	private final String name;
	public Attribute(String name) { this.name = name; }
	public String func_233754_c_() { return name; }
}
