/*
 * Restores curios tagged at death into their recorded Curios slots when GraveStoneBlock refills a
 * player from a death record. The HEAD injection pulls qualifying stacks out of the Death lists,
 * places slot-adding items first, then either places the rest or hands them to
 * DelayedCurioHandler; stacks it cannot place go into a per-thread overflow list. The RETURN
 * injection of the same call drains that list into the player inventory or the method's returned
 * list, so the two injections work as a pair on one thread.
 */
package org.evteza.gcacb.mixin;

import de.maxhenkel.gravestone.blocks.GraveStoneBlock;
import de.maxhenkel.gravestone.corelib.death.Death;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.evteza.gcacb.Config;
import org.evteza.gcacb.data.CuriosSlotDataComponent;
import org.evteza.gcacb.util.CuriosSlotDetector;
import org.evteza.gcacb.util.DelayedCurioHandler;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

@Mixin(GraveStoneBlock.class)
public abstract class GraveStoneBlockMixin {
    
    /**
     * Per-thread list bridging the HEAD and RETURN injections; clearing it at HEAD as well stops
     * leftovers from a call that never reached RETURN being re-added.
     */
    @Unique
    private final ThreadLocal<List<ItemStack>> gcacb$overflow = ThreadLocal.withInitial(ArrayList::new);
    
    @Inject(
        method = "fillPlayerInventory",
        at = @At("HEAD"),
        remap = false
    )
    private void gcacb$extractCurios(PlayerEntity player, Death death, CallbackInfoReturnable<NonNullList<ItemStack>> cir) {
        gcacb$overflow.get().clear();
        
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent((ICuriosItemHandler handler) -> {
            List<ItemStack> priorityItems = new ArrayList<>();
            List<ItemStack> regularItems = new ArrayList<>();
            
            Map<String, ICurioStacksHandler> curios = handler.getCurios();
            
            // Arrays.asList only wraps the four Death lists, so the set call below writes into the
            // death record itself; scan order is main, armor, offhand, additional.
            List<NonNullList<ItemStack>> inventories = Arrays.asList(
                death.getMainInventory(),
                death.getArmorInventory(),
                death.getOffHandInventory(),
                death.getAdditionalItems()
            );
            
            for (NonNullList<ItemStack> inventory : inventories) {
                for (int i = 0; i < inventory.size(); i++) {
                    ItemStack stack = inventory.get(i);
                    if (stack.func_190926_b()) {
                        continue;
                    }
                    
                    // A stack is extracted only if it carries slot data marked as equipped, has
                    // curio tags, is not blacklisted, and is either not cursed or cursed transfer
                    // is enabled; all others stay in the death record.
                    CuriosSlotDataComponent.CurioSlotData slotData = CuriosSlotDataComponent.getCurioSlotData(stack);
                    if (slotData == null || !slotData.wasEquipped()) {
                        continue;
                    }
                    
                    if (CuriosApi.getCuriosHelper().getCurioTags(stack.func_77973_b()).isEmpty()) {
                        continue;
                    }
                    
                    if (Config.isItemBlacklisted(stack.func_77973_b())) {
                        continue;
                    }
                    
                    if (!Config.shouldTransferCursedItems() && Config.isItemCursed(stack)) {
                        continue;
                    }
                    
                    // A copy is kept and the slot cleared before the injected method's own body
                    // runs, so the stack now lives only in these lists.
                    ItemStack copy = stack.func_77946_l();
                    inventory.set(i, ItemStack.field_190927_a);
                    
                    if (CuriosSlotDetector.doesItemAddSlots(copy, player, slotData.slotType())) {
                        priorityItems.add(copy);
                    } else {
                        regularItems.add(copy);
                    }
                }
            }
            
            for (ItemStack stack : priorityItems) {
                if (!gcacb$tryRestore(stack, player, curios)) {
                    gcacb$overflow.get().add(stack);
                }
            }
            
            // Example: one slot-adding item plus two rings places the item now and schedules both
            // rings; with no slot-adding item the rings are placed at once. Scheduled stacks never
            // enter the overflow list.
            if (!regularItems.isEmpty() && !priorityItems.isEmpty()) {
                DelayedCurioHandler.scheduleCurioRestoration(player, regularItems);
            } else {
                for (ItemStack stack : regularItems) {
                    if (!gcacb$tryRestore(stack, player, curios)) {
                        gcacb$overflow.get().add(stack);
                    }
                }
            }
        });
    }
    
    @Inject(
        method = "fillPlayerInventory",
        at = @At("RETURN"),
        remap = false
    )
    private void gcacb$addOverflow(PlayerEntity player, Death death, CallbackInfoReturnable<NonNullList<ItemStack>> cir) {
        // Each overflow stack is offered to the player's inventory first; only refused ones join
        // the returned list, and the list is then emptied.
        NonNullList<ItemStack> result = cir.getReturnValue();
        List<ItemStack> overflow = gcacb$overflow.get();
        
        for (ItemStack stack : overflow) {
            if (!player.field_71071_by.func_70441_a(stack)) {
                result.add(stack);
            }
        }
        
        overflow.clear();
    }
    
    @Unique
    private boolean gcacb$tryRestore(ItemStack stack, PlayerEntity player, Map<String, ICurioStacksHandler> curios) {
        CuriosSlotDataComponent.CurioSlotData slotData = CuriosSlotDataComponent.getCurioSlotData(stack);
        if (slotData == null) {
            return false;
        }
        
        ICurioStacksHandler handler = curios.get(slotData.slotType());
        // The recorded slot is used only if its type still exists, the index is non-negative and
        // below the current slot count, and the slot is empty. Example: cosmetic index 2 with two
        // cosmetic slots fails the bound and falls through.
        if (handler != null && slotData.slotIndex() >= 0) {
            if (slotData.isCosmetic()) {
                if (slotData.slotIndex() < handler.getCosmeticStacks().getSlots()) {
                    ItemStack existing = handler.getCosmeticStacks().getStackInSlot(slotData.slotIndex());
                    ItemStack clean = stack.func_77946_l();
                    CuriosSlotDataComponent.removeCurioSlotData(clean);
                    
                    if (existing.func_190926_b()) {
                        handler.getCosmeticStacks().setStackInSlot(slotData.slotIndex(), clean);
                        return true;
                    }
                }
            } else {
                if (slotData.slotIndex() < handler.getStacks().getSlots()) {
                    ItemStack existing = handler.getStacks().getStackInSlot(slotData.slotIndex());
                    ItemStack clean = stack.func_77946_l();
                    CuriosSlotDataComponent.removeCurioSlotData(clean);
                    
                    // An occupied slot is never overwritten; the stack goes to the fallback below
                    // instead.
                    if (existing.func_190926_b()) {
                        handler.getStacks().setStackInSlot(slotData.slotIndex(), clean);
                        return true;
                    }
                }
            }
        }
        
        // Slot unavailable or occupied: give the item to the player, dropping it if the inventory is full
        ItemStack clean = stack.func_77946_l();
        CuriosSlotDataComponent.removeCurioSlotData(clean);
        
        if (!player.field_71071_by.func_70441_a(clean)) {
            player.func_71019_a(clean, false);
        }
        return true;
    }
}
