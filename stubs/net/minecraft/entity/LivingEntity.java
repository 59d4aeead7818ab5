// Minecraft stand-in.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.world.World;

public abstract class LivingEntity {
	/**
	 * Each entity gets a new World of its own here, while Minecraft entities share the world they
	 * are in.
	 */
	public World field_70170_p = new World();
	private final UUID uuid = UUID.randomUUID();
	public UUID func_110124_au() { return uuid; }
}
