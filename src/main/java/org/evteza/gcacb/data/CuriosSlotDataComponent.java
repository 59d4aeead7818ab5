/*
 * Records where a curio sat (slot type, index, whether it was equipped and whether it was
 * cosmetic) in one child tag of the stack's NBT under a mod-scoped key. The placement travels with
 * the stack until removeCurioSlotData strips it.
 */
package org.evteza.gcacb.data;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

import org.evteza.gcacb.GCACB;

public class CuriosSlotDataComponent {

    private static final String KEY = GCACB.MOD_ID + ":slot";

    public static void setCurioSlotData(ItemStack stack, String slotType, int slotIndex, boolean wasEquipped, boolean cosmetic) {
        // Reuses an existing child tag, so calling again overwrites the four fields instead of
        // adding a second record.
        CompoundNBT tag = stack.func_190925_c(KEY);
        tag.func_74778_a("SlotType", slotType);
        tag.func_74768_a("SlotIndex", slotIndex);
        tag.func_74757_a("WasEquipped", wasEquipped);
        tag.func_74757_a("Cosmetic", cosmetic);
    }

    /**
     * Returns null when the stack carries no slot data.
     */
    public static CurioSlotData getCurioSlotData(ItemStack stack) {
        CompoundNBT tag = stack.func_179543_a(KEY);
        return tag == null ? null : new CurioSlotData(tag);
    }

    public static void removeCurioSlotData(ItemStack stack) {
        stack.func_196083_e(KEY);
    }

    /**
     * Reads the live child tag, not a copy; missing keys read as an empty string, 0 or false.
     */
    public static class CurioSlotData {
        private final CompoundNBT tag;

        private CurioSlotData(CompoundNBT tag) {
            this.tag = tag;
        }

        public String slotType() { return tag.func_74779_i("SlotType"); }

        public int slotIndex() { return tag.func_74762_e("SlotIndex"); }

        public boolean wasEquipped() { return tag.func_74767_n("WasEquipped"); }

        public boolean isCosmetic() { return tag.func_74767_n("Cosmetic"); }
    }
}
