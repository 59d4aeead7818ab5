/*
 * Runs the example scenario once with its printout captured and checks that trace. Then checks
 * which retrieved curios the blacklist and cursed-item settings let back into their slots.
 */
package org.evteza.gcacb;

import static launch.Example.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.maxhenkel.gravestone.blocks.GraveStoneBlock;
import java.io.*;
import java.util.Collections;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.ServerPlayerEntity;
import org.junit.jupiter.api.*;
import top.theillusivec4.curios.api.CuriosApi;

class GCACBTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	@BeforeAll
	static void load() {
		PrintStream stdout = System.out;
		// Output is captured once, before either test runs, so the second test's config changes
		// can't reach the first test's expected text.
		System.setOut(new PrintStream(OUT));
		main(null);
		System.setOut(stdout);
	}

	@Test
	void curiosGoBackToTheirSlotsUntaggedAndTheRestWaitForTheSlotAddingBelt() {
		// Only the slot-adding belt is back at tick 0. By tick 10 the rings and both charm stacks
		// are placed untagged, and nothing has spilled into the inventory.
		assertEquals("fillPlayerInventory returned []\n"
			+ "0 ticks later: curio slots {ring=[-, -] cosmetic [-, -], belt=[belt] cosmetic [-], charm=[-] cosmetic [-]}, inventory [-, -, -]\n"
			+ "10 ticks later: curio slots {ring=[ring, ring] cosmetic [-, -], belt=[belt] cosmetic [-], "
			+ "charm=[charm] cosmetic [charm]}, inventory [-, -, -]\n", OUT.toString());
	}

	@Test
	void blacklistedAndCursedItemsStayWithTheGraveUnlessCursedMayMove() {
		ServerPlayerEntity player = new ServerPlayerEntity();
		equip(player, "belt", 1, false);
		Config.ITEM_BLACKLIST.set(Collections.singletonList("belt"));
		String retrieved = "";
		for (boolean cursedMayMove : new boolean[] {false, true}) {
			Config.TRANSFER_CURSED_ITEMS.set(cursedMayMove);
			equip(player, "ring", 1, false);
			CuriosApi.SLOTS.get(player).get("ring").getStacks().getStackInSlot(0).func_77966_a(new Enchantment(true), 1);
			new GraveStoneBlock().fillPlayerInventory(player, die(player));
			// No tick is posted, so the ring in the second pass reaches its slot without waiting;
			// the inventory still holds the first pass's tagged belt and ring.
			retrieved += CuriosApi.SLOTS.get(player) + " " + player.field_71071_by.field_70462_a.subList(0, 3) + "\n";
		}
		assertEquals("{belt=[-] cosmetic [-], ring=[-] cosmetic [-]} [belt[gcacb:slot], ring[gcacb:slot], -]\n"
			+ "{belt=[-] cosmetic [-], ring=[ring] cosmetic [-]} [belt[gcacb:slot], ring[gcacb:slot], -]\n", retrieved);
	}
}
