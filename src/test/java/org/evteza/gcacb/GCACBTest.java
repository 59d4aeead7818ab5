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
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class GCACBTest {
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	@BeforeAll
	static void load() {
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(OUT));
		main(null);
		System.setOut(stdout);
	}

	@Test
	void curiosGoBackToTheirSlotsUntaggedAndTheRestWaitForTheSlotAddingBelt() {
		assertEquals("fillPlayerInventory returned []\n"
			+ "0 ticks later: curio slots {ring=[-, -] cosmetic [-, -], belt=[belt] cosmetic [-], charm=[-] cosmetic [-]}, inventory [-, -, -]\n"
			+ "10 ticks later: curio slots {ring=[ring, ring] cosmetic [-, -], belt=[belt] cosmetic [-], "
			+ "charm=[charm] cosmetic [charm]}, inventory [-, -, -]\n", OUT.toString());
	}

	@Test
	void blacklistedAndCursedItemsStayWithTheGraveUnlessCursedMayMove() {
		ServerPlayerEntity player = new ServerPlayerEntity();
		equip(player, "ring", 1, false);
		IDynamicStackHandler rings = CuriosApi.SLOTS.get(player).get("ring").getStacks();
		rings.getStackInSlot(0).func_77966_a(new Enchantment(true), 1);
		equip(player, "belt", 1, false);
		Config.ITEM_BLACKLIST.set(Collections.singletonList("belt"));
		new GraveStoneBlock().fillPlayerInventory(player, die(player));
		assertEquals("{ring=[-] cosmetic [-], belt=[-] cosmetic [-]} [ring[gcacb:slot], belt[gcacb:slot], -]",
			CuriosApi.SLOTS.get(player) + " " + player.field_71071_by.field_70462_a.subList(0, 3));
		rings.setStackInSlot(0, player.field_71071_by.field_70462_a.get(0));
		Config.TRANSFER_CURSED_ITEMS.set(true);
		new GraveStoneBlock().fillPlayerInventory(player, die(player));
		assertEquals("[ring] cosmetic [-]", rings.toString());
	}
}
