// Curios API stand-in.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
	int getSlots();
	IDynamicStackHandler getStacks();
	IDynamicStackHandler getCosmeticStacks();
}
