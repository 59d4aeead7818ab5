/*
 * Tells whether a stack adds Curios slots: true if any attribute in the modifiers Curios reports
 * for it in that slot type starts with curios.slot., as curios.slot.charm does.
 */
package org.evteza.gcacb.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;

public class CuriosSlotDetector {

    public static boolean doesItemAddSlots(ItemStack stack, PlayerEntity player, String slotType) {
        return CuriosApi.getCuriosHelper().getAttributeModifiers(new SlotContext(slotType, player), player.func_110124_au(), stack)
            .keySet().stream().anyMatch(attribute -> attribute.func_233754_c_().startsWith("curios.slot."));
    }
}
