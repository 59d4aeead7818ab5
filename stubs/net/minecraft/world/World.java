// Minecraft stand-in.
package net.minecraft.world;

public class World {
	public boolean field_72995_K;
	private final GameRules rules = new GameRules();
	public GameRules func_82736_K() { return rules; }
}
