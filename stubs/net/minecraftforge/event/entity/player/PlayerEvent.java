// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerEvent extends net.minecraftforge.eventbus.api.Event {
	private PlayerEntity player;
	/**
	 * Always null here, since nothing sets player; Forge builds each PlayerEvent with its player.
	 */
	public PlayerEntity getPlayer() { return player; }
	public static class PlayerLoggedOutEvent extends PlayerEvent {}
}
