// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingDeathEvent extends Event {
	private final LivingEntity entity;
	/**
	 * Takes no DamageSource and cannot be canceled, unlike Forge's LivingDeathEvent.
	 */
	public LivingDeathEvent(LivingEntity entity) { this.entity = entity; }
	public LivingEntity getEntityLiving() { return entity; }
}
