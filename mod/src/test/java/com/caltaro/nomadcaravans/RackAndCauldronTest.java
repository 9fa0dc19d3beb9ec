/*
 * Tests the drying rack and the tripod cauldron, each placed at one fixed position in a test
 * world. Helpers read the rack's displayed items, open the pot's menu to list its slots, rebuild
 * the block entity from saved data to check persistence, and put a lit or unlit campfire under the
 * station. The tests trace item and tick counts, such as meat drying after exactly DRY_TIME ticks
 * and beef cooking after 1200 lit ticks, even when the fire goes out in between.
 */
package com.caltaro.nomadcaravans;

import static com.caltaro.nomadcaravans.station.DryingRackBlockEntity.DRY_TIME;
import static org.junit.jupiter.api.Assertions.*;

import com.caltaro.nomadcaravans.station.DryingRackBlockEntity;
import com.caltaro.nomadcaravans.station.TripodCauldronBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;

class RackAndCauldronTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh world.
     */
    final TestWorld w = new TestWorld();
    final BlockPos pos = new BlockPos(4, 64, 4);
    final Item beef = Items.BEEF, dried = ModRegistries.DRIED_BEEF.get();

    List<Item> rack() {
        return ((DryingRackBlockEntity) w.level.getBlockEntity(pos))
                .displayedItems().stream().map(d -> d.stack().getItem()).toList();
    }

    /**
     * Uses an empty hand to open the pot's menu, so calling it also sets the player's container
     * menu that later slot inserts go through.
     */
    List<Item> pot() {
        w.use(ItemStack.EMPTY, pos);
        return ((ChestMenu) w.player.containerMenu).slots.stream().map(s -> s.getItem().getItem()).toList();
    }

    void reload() {
        // The world is saved, and a block entity loaded from the saved tag replaces the live one,
        // so later checks see only what survived serialization.
        BlockEntity be = w.level.getBlockEntity(pos);
        w.level.save();
        w.level.setBlockEntity(BlockEntity.loadStatic(pos, be.getBlockState(),
                w.level.savedBlockEntities.get(pos), w.level.registryAccess()));
    }

    void fire(boolean lit) {
        // UPDATE_ALL lets the cauldron above receive the shape update that recomputes OVER_FIRE.
        w.level.setBlock(pos.below(), Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, lit), Block.UPDATE_ALL);
    }

    @Test
    void rackDriesMeatInADayAndHandsBackFinishedPiecesFirst() {
        w.place(new ItemStack(ModRegistries.DRYING_RACK_ITEM.get()), pos, Direction.NORTH);
        ItemStack held = new ItemStack(beef, 2);
        // One use hangs one piece, so held goes from 2 to 1.
        assertEquals(InteractionResult.SUCCESS, w.use(held, pos));
        assertEquals(1, held.getCount());
        w.tick(DRY_TIME - 1);
        assertEquals(List.of(beef), rack());
        w.use(new ItemStack(ModRegistries.RAW_YAK_MEAT.get()), pos);
        // At DRY_TIME ticks the beef has dried, while the yak meat, hung one tick ago, is still
        // raw; the dried piece is listed first.
        w.tick(1);
        assertEquals(List.of(dried, ModRegistries.RAW_YAK_MEAT.get()), rack());
        // An empty-hand use hands back the dried beef and leaves the raw meat hanging.
        w.use(ItemStack.EMPTY, pos);
        assertEquals(1, w.player.getInventory().countItem(dried));
        // The yak meat has now hung 1 + (DRY_TIME - 1) = DRY_TIME ticks.
        w.tick(DRY_TIME - 1);
        assertEquals(List.of(ModRegistries.DRIED_YAK_MEAT.get()), rack());
    }

    @Test
    void rackRefusesWhatCannotHangKeepsAllOnSaveAndDropsAllWhenBroken() {
        w.place(new ItemStack(ModRegistries.DRYING_RACK_ITEM.get()), pos, Direction.EAST);
        ItemStack bread = new ItemStack(Items.BREAD), held = new ItemStack(beef, 13);
        // The bread is refused and stays in hand.
        assertNotEquals(InteractionResult.SUCCESS, w.use(bread, pos));
        assertEquals(1, bread.getCount());
        for (int i = 0; i < 11; i++) w.use(held, pos);
        w.tick(5);
        // Eleven pieces at tick 0 and one at tick 5 fill the rack with 12. The 13th use is
        // refused, leaving 13 - 12 = 1 in hand.
        w.use(held, pos);
        assertNotEquals(InteractionResult.SUCCESS, w.use(held, pos));
        assertEquals(1, held.getCount());
        w.level.save();
        w.tick(5);
        reload();
        // Progress survives the reload: the first eleven pieces reach 5 + 5 + (DRY_TIME - 11) =
        // DRY_TIME - 1 ticks here, so none has dried yet.
        w.tick(DRY_TIME - 11);
        assertFalse(rack().contains(dried));
        // One more tick dries exactly those eleven, and the last piece, hung 5 ticks later, stays
        // beef.
        w.tick(1);
        assertEquals(11, rack().stream().filter(dried::equals).count());
        // Removing the block drops every hung piece.
        w.level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        List<ItemStack> drops = w.dropsAround(pos).stream().map(ItemEntity::getItem).toList();
        assertEquals(11, drops.stream().filter(s -> s.is(dried)).mapToInt(ItemStack::getCount).sum());
        assertEquals(1, drops.stream().filter(s -> s.is(beef)).mapToInt(ItemStack::getCount).sum());
    }

    @Test
    void cauldronCooksOverLitFireAtTwiceTheRecipeTimeOneItemPerSlot() {
        // The lit campfire goes in first so that placement reads it and sets OVER_FIRE.
        fire(true);
        w.place(new ItemStack(ModRegistries.TRIPOD_CAULDRON_ITEM.get()), pos, Direction.SOUTH);
        assertTrue(w.level.getBlockState(pos).getValue(TripodCauldronBlock.OVER_FIRE));
        assertEquals(9, pot().size());
        var slots = ((ChestMenu) w.player.containerMenu).slots;
        ItemStack held = new ItemStack(beef, 3);
        // Two inserts into slot 0 take only one beef in total, so held goes from 3 to 2, since
        // each slot holds one item.
        slots.get(0).safeInsert(held);
        slots.get(0).safeInsert(held);
        // The bread stays uncooked in slot 1.
        slots.get(1).safeInsert(new ItemStack(Items.BREAD));
        assertEquals(2, held.getCount());
        // The beef is still raw after 1199 ticks and cooked at 1200.
        w.tick(1199);
        assertEquals(List.of(beef, Items.BREAD), pot().subList(0, 2));
        w.tick(1);
        assertEquals(List.of(Items.COOKED_BEEF, Items.BREAD), pot().subList(0, 2));
    }

    @Test
    void cauldronWaitsWhileTheFireIsOutAndKeepsProgressOnSave() {
        w.place(new ItemStack(ModRegistries.TRIPOD_CAULDRON_ITEM.get()), pos, Direction.SOUTH);
        // Placed without fire, the flag starts false, and placing the fire afterwards sets it
        // through updateShape.
        assertFalse(w.level.getBlockState(pos).getValue(TripodCauldronBlock.OVER_FIRE));
        pot();
        ((ChestMenu) w.player.containerMenu).slots.get(4).safeInsert(new ItemStack(beef));
        fire(true);
        assertTrue(w.level.getBlockState(pos).getValue(TripodCauldronBlock.OVER_FIRE));
        w.level.save();
        // The 600 lit ticks are kept through the save and reload.
        w.tick(600);
        reload();
        // An unlit campfire keeps OVER_FIRE true, yet the 1000 ticks without flame add no
        // progress.
        fire(false);
        w.tick(1000);
        fire(true);
        // 600 + 599 lit ticks leave the beef raw, and the next tick completes 1200.
        w.tick(599);
        assertEquals(beef, pot().get(4));
        w.tick(1);
        assertEquals(Items.COOKED_BEEF, pot().get(4));
        // Removing the fire clears the flag, and breaking the cauldron then drops its one cooked
        // beef.
        w.level.setBlock(pos.below(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        assertFalse(w.level.getBlockState(pos).getValue(TripodCauldronBlock.OVER_FIRE));
        w.level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(List.of(Items.COOKED_BEEF), w.dropsAround(pos).stream().map(e -> e.getItem().getItem()).toList());
    }
}
