// Curios API stand-in.
package top.theillusivec4.curios.api.type.util;

import com.google.common.collect.Multimap;
import java.util.*;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.item.*;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public interface ICuriosHelper {
	LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity);
	Set<String> getCurioTags(Item item);
	Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext context, UUID uuid, ItemStack stack);
}
