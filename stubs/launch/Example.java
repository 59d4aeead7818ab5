// Stand-in for the game: the start example.
package launch;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import com.google.common.collect.ImmutableMultimap;
import de.maxhenkel.gravestone.blocks.GraveStoneBlock;
import de.maxhenkel.gravestone.corelib.death.*;
import java.util.*;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.*;

public class Example {
	public static void main(String[] args) {
		new org.evteza.gcacb.GCACB();
		ServerPlayerEntity player = new ServerPlayerEntity();
		// Always returns false because it comes from the constructor; Minecraft's base class
		// returns false and only subclasses override it.
		equip(player, "ring", 2, false);
		CuriosApi.MODIFIERS.put(equip(player, "belt", 1, false), ImmutableMultimap.of(new Attribute("curios.slot.charm"), new AttributeModifier()));
		equip(player, "charm", 1, true);
		System.out.println("fillPlayerInventory returned " + new GraveStoneBlock().fillPlayerInventory(player, die(player)));
		for (int tick = 0; tick <= 10; tick++) {
			if (tick % 10 == 0) System.out.println(tick + " ticks later: curio slots " + CuriosApi.SLOTS.get(player) + ", inventory " + player.field_71071_by.field_70462_a.subList(0, 3));
			for (TickEvent.Phase phase : TickEvent.Phase.values()) EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
		}
	}
	public static Item equip(ServerPlayerEntity player, String type, int slots, boolean cosmetic) {
		Item item = new Item(type);
		CuriosApi.TAGS.put(item, Collections.singleton(type));
		ICurioStacksHandler handler = CuriosApi.setSlots(player, type, slots);
		for (int i = 0; i < slots; i++) {
			handler.getStacks().setStackInSlot(i, new ItemStack(item, 1));
			if (cosmetic) handler.getCosmeticStacks().setStackInSlot(i, new ItemStack(item, 1));
		}
		return item;
	}
	public static Death die(ServerPlayerEntity player) {
		EVENT_BUS.post(new LivingDeathEvent(player));
		Death death = new Death();
		for (ICurioStacksHandler handler : CuriosApi.SLOTS.get(player).values()) {
			for (IDynamicStackHandler stacks : Arrays.asList(handler.getStacks(), handler.getCosmeticStacks())) {
				for (int i = 0; i < stacks.getSlots(); i++) {
					if (!stacks.getStackInSlot(i).func_190926_b()) death.getAdditionalItems().add(stacks.getStackInSlot(i));
					stacks.setStackInSlot(i, ItemStack.field_190927_a);
				}
			}
		}
		EVENT_BUS.post(new PlayerDeathEvent(player, death));
		return death;
	}
}
