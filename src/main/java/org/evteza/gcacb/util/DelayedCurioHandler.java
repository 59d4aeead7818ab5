/*
 * Holds batches of curio stacks until a few server ticks have passed, then returns each stack to
 * the curio slot recorded on it, otherwise to the main inventory, otherwise drops it. tick drives
 * a shared counter and runs due batches in scheduling order.
 */
package org.evteza.gcacb.util;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

import org.evteza.gcacb.data.CuriosSlotDataComponent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Places curios a few server ticks after retrieval, once Curios has added the slots of the
 * slot-adding items placed first.
 */
public class DelayedCurioHandler {

    public static final int DELAY_TICKS = 5;

    private static int serverTicks;

    /**
     * Insertion order fixes run order. Each call adds a fresh lambda key, so batches never replace
     * one another.
     */
    private static final Map<Runnable, Integer> PENDING = new LinkedHashMap<>();

    public static void scheduleCurioRestoration(PlayerEntity player, List<ItemStack> stacks) {
        // A batch scheduled when the counter is 0 is due at 5; it runs on the fifth tick call,
        // once the check 5 > 5 fails.
        PENDING.put(() -> stacks.forEach(stack -> restore(player, stack)), serverTicks + DELAY_TICKS);
    }

    public static void tick() {
        serverTicks++;
        PENDING.entrySet().removeIf(entry -> {
            if (entry.getValue() > serverTicks) {
                return false;
            }
            entry.getKey().run();
            return true;
        });
    }

    /**
     * The rule of the mixin's gcacb$tryRestore.
     */
    private static void restore(PlayerEntity player, ItemStack stack) {
        CuriosSlotDataComponent.CurioSlotData slotData = CuriosSlotDataComponent.getCurioSlotData(stack);
        ItemStack clean = stack.func_77946_l();
        // Only the copy loses its tag, so slotData, which wraps the original stack's tag, stays
        // readable.
        CuriosSlotDataComponent.removeCurioSlotData(clean);
        boolean[] placed = {false};
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
            ICurioStacksHandler slots = handler.getCurios().get(slotData.slotType());
            IDynamicStackHandler stacks = slots == null ? null : slotData.isCosmetic() ? slots.getCosmeticStacks() : slots.getStacks();
            int index = slotData.slotIndex();
            // Fills only an existing, empty slot at the recorded index. Index 2 on a two-slot ring
            // handler, or an occupied slot, falls through to the inventory.
            if (stacks != null && index >= 0 && index < stacks.getSlots() && stacks.getStackInSlot(index).func_190926_b()) {
                stacks.setStackInSlot(index, clean);
                placed[0] = true;
            }
        });
        if (!placed[0] && !player.field_71071_by.func_70441_a(clean)) {
            player.func_71019_a(clean, false);
        }
    }
}
