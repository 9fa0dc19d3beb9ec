// Stand-in for Minecraft's player inventory: 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);

    public boolean add(ItemStack stack) {
        // Slots fill in index order here; the game tops up matching stacks before using empty
        // slots.
        for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
            ItemStack held = items.get(slot);
            if (held.isEmpty()) {
                items.set(slot, stack.split(stack.getMaxStackSize()));
            } else if (held.getItem() == stack.getItem()) {
                held.grow(stack.split(held.getMaxStackSize() - held.getCount()).getCount());
            }
        }
        return stack.isEmpty();
    }

    public int countItem(Item item) {
        return items.stream().filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }
}
