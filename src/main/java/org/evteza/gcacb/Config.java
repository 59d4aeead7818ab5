/*
 * Defines the mod's common config, an item id blacklist and a switch for cursed items, along with
 * the checks the rest of the mod makes against it. register hands the built spec to Forge.
 */
package org.evteza.gcacb;

import java.util.Collections;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class Config {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Entries must be strings to pass the validator. The empty default blacklists nothing.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_BLACKLIST = BUILDER
        .comment("Item ids, such as minecraft:totem_of_undying, that are never moved back into curio slots")
        .defineList("itemBlacklist", Collections.emptyList(), id -> id instanceof String);

    public static final ForgeConfigSpec.BooleanValue TRANSFER_CURSED_ITEMS = BUILDER
        .comment("Whether cursed items are moved back into curio slots")
        .define("transferCursedItems", false);

    public static void register() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BUILDER.build());
    }

    public static boolean isItemBlacklisted(Item item) {
        // Compares the whole registry name as text, so only an exact id such as
        // minecraft:totem_of_undying matches; there are no wildcards.
        return ITEM_BLACKLIST.get().contains(String.valueOf(item.getRegistryName()));
    }

    public static boolean shouldTransferCursedItems() {
        return TRANSFER_CURSED_ITEMS.get();
    }

    public static boolean isItemCursed(ItemStack stack) {
        // True if any enchantment on the stack is a curse; a stack with no enchantments gives
        // false.
        return EnchantmentHelper.func_82781_a(stack).keySet().stream().anyMatch(Enchantment::func_190936_d);
    }
}
