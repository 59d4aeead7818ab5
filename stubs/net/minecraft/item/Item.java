// Minecraft stand-in.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Item {
	private final ResourceLocation name;
	/**
	 * The registry name comes from the constructor here; Forge items take Item.Properties instead
	 * and get their name through setRegistryName.
	 */
	public Item(String name) { this.name = new ResourceLocation(name); }
	public ResourceLocation getRegistryName() { return name; }
}
