/*
 * Snapshots a player's Curios slots at death and later tags matching items in the gravestone death
 * record with the slot each came from. onLivingDeath stores the snapshot per player UUID,
 * onPlayerDeath removes it and passes it to tagDroppedCurios, and logout discards it. The two
 * death listeners must fire in that order for the same player; if the gravestone event finds no
 * stored snapshot, nothing is tagged. Each recorded slot is claimed by at most one dropped stack.
 */
package org.evteza.gcacb.event;

import de.maxhenkel.gravestone.corelib.death.Death;
import de.maxhenkel.gravestone.corelib.death.PlayerDeathEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.evteza.gcacb.data.CuriosSlotDataComponent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class DeathEventHandler {
    
    /**
     * At most one snapshot per player UUID; entries leave through onPlayerDeath, logout, or a
     * later death that finds keepInventory on or no equipped curios.
     */
    private final Map<UUID, List<PendingCurioData>> pendingCurios = new ConcurrentHashMap<>();
    
    /**
     * HIGHEST priority takes the snapshot ahead of other listeners of this event; client-side
     * worlds and non-player entities return at once.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity living = event.getEntityLiving();
        
        if (!(living instanceof PlayerEntity) || living.field_70170_p.field_72995_K) {
            return;
        }
        
        PlayerEntity player = (PlayerEntity) living;
        
        // Check keepInventory rule
        if (player.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223600_c)) {
            pendingCurios.remove(player.func_110124_au());
            return;
        }
        
        // Collect curio items before they're cleared
        CuriosApi.getCuriosHelper().getCuriosHandler(player).ifPresent(handler -> {
            List<PendingCurioData> curios = collectCurios(handler);
            // An empty collection removes the entry instead of storing an empty list; a player
            // with no Curios handler leaves the map untouched.
            if (!curios.isEmpty()) {
                pendingCurios.put(player.func_110124_au(), curios);
            } else {
                pendingCurios.remove(player.func_110124_au());
            }
        });
    }
    
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onPlayerDeath(PlayerDeathEvent event) {
        PlayerEntity player = event.getPlayer();
        // remove both reads and consumes the snapshot, so a repeated event for the same player
        // finds nothing to tag.
        List<PendingCurioData> pending = pendingCurios.remove(player.func_110124_au());
        
        if (pending == null || pending.isEmpty()) {
            return;
        }
        
        tagDroppedCurios(event.getDeath(), pending);
    }
    
    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Discards a snapshot whose gravestone event did not arrive, so it cannot tag items from a
        // later, unrelated death.
        pendingCurios.remove(event.getPlayer().func_110124_au());
    }
    
    /**
     * Regular slots of each type are added before cosmetic ones, and the stored index is the
     * position within its own list, so regular and cosmetic slot 0 of one type differ only by the
     * flag; this order decides which entry a duplicate item claims.
     */
    private List<PendingCurioData> collectCurios(ICuriosItemHandler handler) {
        List<PendingCurioData> curios = new ArrayList<>();
        
        for (Map.Entry<String, ICurioStacksHandler> entry : handler.getCurios().entrySet()) {
            String slotType = entry.getKey();
            ICurioStacksHandler stacksHandler = entry.getValue();
            
            // Collect regular curios
            for (int i = 0; i < stacksHandler.getSlots(); i++) {
                ItemStack stack = stacksHandler.getStacks().getStackInSlot(i);
                if (!stack.func_190926_b()) {
                    curios.add(new PendingCurioData(stack.func_77946_l(), slotType, i, false));
                }
            }
            
            // Collect cosmetic curios
            for (int i = 0; i < stacksHandler.getCosmeticStacks().getSlots(); i++) {
                ItemStack stack = stacksHandler.getCosmeticStacks().getStackInSlot(i);
                if (!stack.func_190926_b()) {
                    curios.add(new PendingCurioData(stack.func_77946_l(), slotType, i, true));
                }
            }
        }
        
        return curios;
    }
    
    /**
     * Only the death record's additional items are scanned; stacks with no matching entry are left
     * as they are.
     */
    private void tagDroppedCurios(Death death, List<PendingCurioData> pending) {
        // Tag each dropped item that matches a curio recorded at death with its slot data
        for (ItemStack stack : death.getAdditionalItems()) {
            if (stack.func_190926_b()) {
                continue;
            }
            
            PendingCurioData match = takeMatch(pending, stack);
            if (match != null) {
                CuriosSlotDataComponent.setCurioSlotData(
                    stack,
                    match.slotType,
                    match.slotIndex,
                    true,
                    match.cosmetic
                );
            }
        }
    }
    
    /**
     * First fit in recorded order, removing the hit so it cannot be reused. Example: two identical
     * rings recorded at slots 0 and 1 give the first dropped ring index 0 and the second index 1;
     * a third gets null.
     */
    private PendingCurioData takeMatch(List<PendingCurioData> pending, ItemStack stack) {
        Iterator<PendingCurioData> iterator = pending.iterator();
        while (iterator.hasNext()) {
            PendingCurioData data = iterator.next();
            if (data.matches(stack)) {
                iterator.remove();
                return data;
            }
        }
        return null;
    }
    

    private static class PendingCurioData {
        private final ItemStack stack;
        private final String slotType;
        private final int slotIndex;
        private final boolean cosmetic;
        
        private PendingCurioData(ItemStack stack, String slotType, int slotIndex, boolean cosmetic) {
            this.stack = stack;
            this.slotType = slotType;
            this.slotIndex = slotIndex;
            this.cosmetic = cosmetic;
        }
        
        /**
         * Requires the same instance from the first accessor, the same int from the second, and
         * equal values from the third under Objects.equals, where two nulls count as equal.
         */
        private boolean matches(ItemStack other) {
            if (this.stack.func_77973_b() != other.func_77973_b()) {
                return false;
            }
            if (this.stack.func_190916_E() != other.func_190916_E()) {
                return false;
            }
            return Objects.equals(this.stack.func_77978_p(), other.func_77978_p());
        }
    }
}
