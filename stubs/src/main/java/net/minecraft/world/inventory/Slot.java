// Stand-in for Minecraft's menu slot over one container slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean mayPlace(ItemStack stack) {
        return container.canPlaceItem(slot, stack);
    }

    public ItemStack safeInsert(ItemStack stack) {
        if (!stack.isEmpty() && mayPlace(stack)) {
            int room = container.getMaxStackSize(stack) - getItem().getCount();
            // Only an empty slot takes items here; the game also tops up a slot holding the same
            // item.
            if (room > 0 && getItem().isEmpty()) {
                container.setItem(slot, stack.split(room));
            }
        }
        return stack;
    }
}
