// Minecraft stand-in.
package net.minecraft.world;

import java.util.*;

public class GameRules {
	public static final RuleKey<BooleanValue> field_223600_c = new RuleKey<>();
	public final Set<RuleKey<BooleanValue>> enabled = new HashSet<>();
	/**
	 * Every rule reads false until its key is added to enabled; Minecraft keeps a value for each
	 * rule, and some default to true.
	 */
	public boolean func_223586_b(RuleKey<BooleanValue> key) { return enabled.contains(key); }
	public static final class RuleKey<T> {}
	public static class BooleanValue {}
}
