package com.caltaro.nomadcaravans.station;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;

/**
 * State for the drying rack: up to twelve hung items, each drying on its own
 * server-side timer and shown on the model through {@link #displayedItems()}.
 */
public class DryingRackBlockEntity extends NomadWorkstationBlockEntity {
    /** One game day in ticks. */
    public static final int DRY_TIME = 24000;

    /** The rack has twelve bones to hang things from. */
    public static final int CAPACITY = 12;

    /** Scale of the items drawn on the rack's bones. */
    private static final float ITEM_SCALE = 0.4f;

    /**
     * Slots never hold null; an empty slot is ItemStack.EMPTY. accept only ever puts in single
     * items.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(CAPACITY, ItemStack.EMPTY);
    /** Drying progress per slot, in ticks. */
    private final int[] progress = new int[CAPACITY];

    public DryingRackBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** The GeckoLib bone for a given slot: slots are 0-based, bones are
        numbered from item1. */
    public static String boneName(int slot) {
        // Slot 0 maps to "item1" and slot 11 to "item12".
        return "item" + (slot + 1);
    }

    @Override
    public List<DisplayedItem> displayedItems() {
        // Only occupied slots are listed, so the bone names may have gaps.
        List<DisplayedItem> shown = new ArrayList<>();
        for (int slot = 0; slot < CAPACITY; slot++) {
            ItemStack stack = items.get(slot);
            if (!stack.isEmpty()) {
                shown.add(new DisplayedItem(boneName(slot), stack, ITEM_SCALE));
            }
        }
        return shown;
    }

    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public boolean isFull() {
        return firstFreeSlot() < 0;
    }

    /**
     * Lowest-index empty slot, or -1 once all twelve are filled.
     */
    private int firstFreeSlot() {
        for (int slot = 0; slot < CAPACITY; slot++) {
            if (items.get(slot).isEmpty()) {
                return slot;
            }
        }
        return -1;
    }

    /**
     * Hangs a single copy of the stack in the first free slot if it can dry.
     * The given stack itself is not changed.
     *
     * @return true if an item was hung.
     */
    public boolean accept(ItemStack stack) {
        if (!DryingRecipes.canDry(stack)) {
            return false;
        }
        int slot = firstFreeSlot();
        if (slot < 0) {
            return false;
        }
        // Stores a one-item copy; shrinking the caller's stack is left to the caller.
        items.set(slot, stack.copyWithCount(1));
        // Clears any progress left over from the slot's previous item.
        progress[slot] = 0;
        markAndSync();
        return true;
    }

    /**
     * Takes one item off the rack: the highest-slot finished item if there is
     * one, otherwise the highest-slot item still drying.
     *
     * @return the taken item, or {@link ItemStack#EMPTY} if the rack is empty.
     */
    public ItemStack collect() {
        int chosen = -1;
        // Scans from the highest slot down. The first finished item ends the scan; otherwise the
        // highest drying item found is kept.
        for (int slot = CAPACITY - 1; slot >= 0; slot--) {
            ItemStack stack = items.get(slot);
            if (stack.isEmpty()) {
                continue;
            }
            if (!DryingRecipes.canDry(stack)) {
                // Already dried - preferred over anything still drying.
                chosen = slot;
                break;
            }
            if (chosen < 0) {
                chosen = slot;
            }
        }
        if (chosen < 0) {
            return ItemStack.EMPTY;
        }
        // Hands back the stored stack itself after clearing its slot.
        ItemStack taken = items.get(chosen);
        items.set(chosen, ItemStack.EMPTY);
        progress[chosen] = 0;
        markAndSync();
        return taken;
    }

    /** Empties the rack and returns everything that was on it. */
    public List<ItemStack> clearContents() {
        // Returns the stored stacks themselves; the list is empty when the rack was.
        List<ItemStack> dropped = new ArrayList<>();
        for (int slot = 0; slot < CAPACITY; slot++) {
            ItemStack stack = items.get(slot);
            if (!stack.isEmpty()) {
                dropped.add(stack);
            }
            items.set(slot, ItemStack.EMPTY);
            progress[slot] = 0;
        }
        return dropped;
    }

    /** Drops everything on the rack when its block goes. */
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        clearContents().forEach(stack -> Block.popResource(level, pos, stack));
    }

    /** Server-only, once per tick: ages every hung piece toward its dried form. */
    public void serverTick() {
        // Sync only when a slot finishes, so the ordinary per-tick ageing sends no packet; it
        // only marks the rack changed, so its progress is saved.
        boolean finished = false;
        boolean aged = false;
        for (int slot = 0; slot < CAPACITY; slot++) {
            // Empty slots and finished items have no result, so their progress never advances.
            Item dried = DryingRecipes.resultFor(items.get(slot));
            if (dried == null) {
                continue;
            }
            aged = true;
            // Pre-increment: a slot turns over on its 24000th tick after being hung.
            if (++progress[slot] >= DRY_TIME) {
                // The dried item is a fresh one-item stack; nothing from the raw stack carries
                // over.
                items.set(slot, new ItemStack(dried));
                progress[slot] = 0;
                finished = true;
            }
        }
        if (finished) {
            markAndSync();
        } else if (aged) {
            setChanged();
        }
    }

    private void markAndSync() {
        setChanged();
        // Sends to clients only from the server; on the client this just marks the entity changed.
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    // ---- persistence + sync ----

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
        output.putIntArray("Progress", progress);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Clears first so slots absent from the saved data end up empty instead of keeping old
        // items.
        items.clear();
        ContainerHelper.loadAllItems(input, items);
        // A missing array arrives as null, which readProgress treats as all zeros.
        readProgress(input.getIntArray("Progress").orElse(null));
    }

    private void readProgress(int @Nullable [] stored) {
        for (int slot = 0; slot < CAPACITY; slot++) {
            // A missing or shorter array leaves the remaining slots at zero.
            progress[slot] = stored != null && slot < stored.length ? stored[slot] : 0;
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // The full saved data, items and progress included, so clients can draw the hung items.
        return saveWithoutMetadata(provider);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries getUpdateTag's data.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
