package com.caltaro.nomadcaravans.station;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The tripod cauldron: a {@link NomadWorkstationBlockEntity} that holds one food item in
 * each of its {@value #SIZE} slots and cooks them while it sits over a lit campfire.
 *
 * The cook state runs server-side: each server tick, every occupied slot advances its own
 * cook progress and, at {@link #COOK_TIME_MULTIPLIER} times that recipe's own cooking
 * time, turns the item into its Campfire Cooking result in place. While the fire is not
 * lit, progress is frozen and resumes once it burns again. An item with no campfire
 * recipe sits uncooked until it is taken out.
 *
 * Per-slot progress and required time are kept in two parallel {@code int[]}s, one
 * entry per slot.
 */
public class TripodCauldronBlockEntity extends NomadWorkstationBlockEntity implements Container, MenuProvider {
    /** Max {@value #SIZE} items — one per bone slot (each slot takes one). */
    public static final int SIZE = 9;
    /**
     * Multiplier applied to each recipe's own cooking time when computing how many
     * server ticks a slot needs to finish.
     */
    public static final int COOK_TIME_MULTIPLIER = 2;

    /** Uniform scale applied to every placed item. */
    private static final float ITEM_SCALE = 0.4f;

    /** Sentinel for {@link #cookTime}: this slot will never cook (no campfire recipe for its item). */
    private static final int NOT_COOKABLE = -1;
    /** {@link #cookTime} not yet determined — resolved lazily on the next tick that has a lit campfire. */
    private static final int UNRESOLVED = 0;

    /**
     * One stack per slot, each capped at a single item by getMaxStackSize; an empty slot holds
     * ItemStack.EMPTY, never null.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
    /** Ticks of cooking each slot has accrued so far. */
    private final int[] progress = new int[SIZE];
    /**
     * The {@link #COOK_TIME_MULTIPLIER}-scaled cook time each slot must reach before
     * cooking. {@link #NOT_COOKABLE} = this stack has no Campfire Cooking recipe and will
     * never cook. {@link #UNRESOLVED} = not yet determined (after a load or a slot reset,
     * before the next tick that sees a lit fire).
     */
    private final int[] cookTime = new int[SIZE];

    public TripodCauldronBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public String assetName() {
        return "tripod_cauldron";
    }

    /** Bone id for a slot index — slot 0 is {@code "item"}, slot {@code n} is {@code "item"} followed by {@code n + 1}. */
    public static String boneName(int slot) {
        // There is no "item1": slot 0 maps to "item", slot 1 to "item2", and slot 8 to "item9".
        return slot == 0 ? "item" : "item" + (slot + 1);
    }

    @Override
    public List<DisplayedItem> displayedItems() {
        List<DisplayedItem> out = new ArrayList<>();
        for (int i = 0; i < SIZE; i++) {
            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                out.add(new DisplayedItem(boneName(i), stack, ITEM_SCALE));
            }
        }
        return out;
    }

    /**
     * Whether this cauldron is over a fire ({@link TripodCauldronBlock#OVER_FIRE}) and the
     * campfire one block below is currently lit.
     */
    public boolean isOverLitFire() {
        BlockState state = getBlockState();
        // getValue throws for a property the state does not have, so a state without OVER_FIRE
        // counts as not over a fire.
        if (!state.hasProperty(TripodCauldronBlock.OVER_FIRE) || !state.getValue(TripodCauldronBlock.OVER_FIRE)) {
            return false;
        }
        return level != null && CampfireBlock.isLitCampfire(level.getBlockState(worldPosition.below()));
    }

    /**
     * Advances every occupied, still-cookable slot's progress by one tick,
     * converting any that reach their own (per-slot, per-item) cook time into their
     * Campfire Cooking result in place. Does nothing while the fire is not lit.
     */
    public void serverTick() {
        // Client copies never cook; only the server level advances progress and converts items.
        if (!(level instanceof ServerLevel serverLevel) || !isOverLitFire()) {
            return;
        }

        boolean changed = false;
        boolean cooking = false;
        for (int i = 0; i < SIZE; i++) {
            ItemStack stack = items.get(i);
            // Slots already marked NOT_COOKABLE are skipped with no recipe lookup until the slot
            // is reset.
            if (stack.isEmpty() || cookTime[i] == NOT_COOKABLE) {
                continue;
            }

            if (cookTime[i] == UNRESOLVED) {
                Optional<RecipeHolder<CampfireCookingRecipe>> recipe = findRecipe(serverLevel, stack);
                if (recipe.isEmpty()) {
                    cookTime[i] = NOT_COOKABLE;
                    continue;
                }
                // A recipe with a cooking time of 600 needs 1200 ticks here. The floor of 1 means
                // a zero-time recipe can never be read back as UNRESOLVED.
                cookTime[i] = Math.max(1, recipe.get().value().cookingTime() * COOK_TIME_MULTIPLIER);
            }

            progress[i]++;
            cooking = true;
            if (progress[i] >= cookTime[i]) {
                // The recipe is looked up again rather than kept from resolution, so an item that
                // no longer matches is marked NOT_COOKABLE instead of converted.
                Optional<RecipeHolder<CampfireCookingRecipe>> recipe = findRecipe(serverLevel, stack);
                // The slot is reset before the result goes in because items.set bypasses setItem.
                // The result then resolves its own cook time and can cook again if it has a
                // campfire recipe.
                resetSlot(i);
                if (recipe.isEmpty()) {
                    cookTime[i] = NOT_COOKABLE;
                    continue;
                }
                ItemStack result = recipe.get().value().assemble(new SingleRecipeInput(stack), serverLevel.registryAccess());
                // Trims the result to one item so the slot never exceeds getMaxStackSize, even
                // when the recipe yields more.
                items.set(i, result.copyWithCount(1));
                changed = true;
            }
        }
        // Progress ticks alone only set the save flag; client updates fire only when an item
        // actually converts.
        if (changed) {
            setChanged();
        } else if (cooking) {
            super.setChanged();
        }
    }

    private static Optional<RecipeHolder<CampfireCookingRecipe>> findRecipe(ServerLevel level, ItemStack stack) {
        return level.recipeAccess().getRecipeFor(RecipeType.CAMPFIRE_COOKING, new SingleRecipeInput(stack), level);
    }

    private void resetSlot(int slot) {
        progress[slot] = 0;
        cookTime[slot] = UNRESOLVED;
    }

    @Override
    public void setChanged() {
        super.setChanged();
        // Re-send the block entity to clients so the displayed items stay in sync.
        if (level != null && !level.isClientSide()) {
            // UPDATE_CLIENTS sends the update to clients. The old and new states are the same because
            // only block entity data changed.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    // --- Container ---

    @Override
    public int getContainerSize() {
        return SIZE;
    }

    @Override
    public int getMaxStackSize() {
        // One item per slot, matching one displayed item per bone.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // With a stack limit of 1, any non-empty removal empties the slot, so its cook state
        // starts over.
        ItemStack result = ContainerHelper.removeItem(items, slot, amount);
        if (!result.isEmpty()) {
            resetSlot(slot);
            setChanged();
        }
        return result;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // The slot is reset even when already empty; clearing an unused slot changes nothing.
        resetSlot(slot);
        ItemStack result = ContainerHelper.takeItem(items, slot);
        if (!result.isEmpty()) {
            setChanged();
        }
        return result;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The stored stack is trimmed in place to one item. Any excess is cut from the caller's
        // stack, not returned.
        stack.limitSize(getMaxStackSize(stack));
        resetSlot(slot);
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // Only an empty slot accepts an item, so existing food is never overwritten.
        return items.get(slot).isEmpty();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        items.clear();
        for (int i = 0; i < SIZE; i++) {
            resetSlot(i);
        }
        setChanged();
    }

    // --- MenuProvider ---

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.nomadcaravans.tripod_cauldron");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // One row of nine slots, matching SIZE.
        return new ChestMenu(MenuType.GENERIC_9x1, containerId, playerInventory, this, 1);
    }

    // --- Persistence & sync ---

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ContainerHelper.saveAllItems(output, items);
        // Only progress is saved; cook times are resolved again after load.
        output.putIntArray("Progress", progress);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        items.clear();
        ContainerHelper.loadAllItems(input, items);
        // A missing array, or one shorter than SIZE, leaves the remaining slots at 0. Extra
        // entries are ignored.
        int[] stored = input.getIntArray("Progress").orElse(null);
        for (int i = 0; i < SIZE; i++) {
            progress[i] = stored != null && i < stored.length ? stored[i] : 0;
            // Cook time is not saved; it is determined again on the first tick
            // that has a lit fire.
            cookTime[i] = UNRESOLVED;
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The update tag carries items and progress, so clients can render the placed items.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
