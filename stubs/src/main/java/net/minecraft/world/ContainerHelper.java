// Stand-in for Minecraft's container helper: slot moves and saving slots by index.
package net.minecraft.world;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class ContainerHelper {
    private ContainerHelper() {
    }

    public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && amount > 0
                ? items.get(slot).split(amount) : ItemStack.EMPTY;
    }

    public static ItemStack takeItem(List<ItemStack> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
    }

    /**
     * Writes each non-empty slot under its index with only id and count; the game saves a list of
     * entries with a Slot byte and the item's components.
     */
    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        ValueOutput list = output.child("Items");
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (!stack.isEmpty()) {
                ValueOutput entry = list.child(String.valueOf(slot));
                entry.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
                entry.putInt("count", stack.getCount());
            }
        }
    }

    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        Optional<ValueInput> list = input.child("Items");
        for (int slot = 0; slot < items.size() && list.isPresent(); slot++) {
            int index = slot;
            list.get().child(String.valueOf(slot)).ifPresent(entry -> items.set(index, new ItemStack(
                    BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getString("id").orElseThrow())),
                    entry.getInt("count").orElse(1))));
        }
    }
}
