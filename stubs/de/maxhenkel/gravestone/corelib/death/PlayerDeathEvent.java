// Gravestone mod stand-in.
package de.maxhenkel.gravestone.corelib.death;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerDeathEvent extends net.minecraftforge.eventbus.api.Event {
	private final ServerPlayerEntity player;
	private final Death death;
	public PlayerDeathEvent(ServerPlayerEntity player, Death death) { this.player = player; this.death = death; }
	public ServerPlayerEntity getPlayer() { return player; }
	public Death getDeath() { return death; }
}
