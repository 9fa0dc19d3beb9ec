/*
 * Drives the nomad workstations as the single test player would. TestWorld.place clicks the block
 * below with the player's yaw set to the facing, and TestWorld.use clicks the top face with the
 * stack in the main hand. The tests cover spinning on the spindle, riders on the cushion and
 * saddle rack, and outlines that turn with facing.
 */
package com.caltaro.nomadcaravans;

import static org.junit.jupiter.api.Assertions.*;

import com.caltaro.nomadcaravans.entity.SeatEntity;
import com.caltaro.nomadcaravans.station.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

class StationTest {
    @Test
    void spindleSpinsWoolIntoFourString() {
        TestWorld w = new TestWorld();
        BlockPos pos = new BlockPos(3, 64, 3);
        w.place(new ItemStack(ModRegistries.SPINDLE_ITEM.get()), pos, Direction.NORTH);
        var idle = ((NomadWorkstationBlockEntity) w.level.getBlockEntity(pos)).getAnimatableInstanceCache()
                .getManagerForId(0).getAnimationControllers().get("idle");
        var inv = w.player.getInventory();
        ItemStack hide = new ItemStack(ModRegistries.YAK_HIDE.get(), 3);
        // Hide is not wool: nothing is spent, made, triggered or heard.
        w.use(hide, pos);
        assertEquals(3, hide.getCount());
        assertEquals(0, inv.countItem(Items.STRING));
        assertNull(idle.getTriggeredAnimation());
        assertTrue(w.level.playedSounds.isEmpty());
        ItemStack wool = new ItemStack(ModRegistries.BROWN_YAK_WOOL_ITEM.get(), 2);
        // With two wool in hand, one is spent for four string, the spin animation is triggered and
        // the shear sound plays exactly once.
        assertEquals(InteractionResult.SUCCESS, w.use(wool, pos));
        assertEquals(1, wool.getCount());
        assertEquals(4, inv.countItem(Items.STRING));
        assertEquals("animation.spindle.spin", idle.getTriggeredAnimation().getAnimationStages().get(0).animationName());
        assertEquals(List.of(SoundEvents.SHEEP_SHEAR), w.level.playedSounds);
        // Every main slot now holds 64 hide, so the next four string cannot enter the inventory
        // and must drop as a single stack beside the spindle.
        inv.items.replaceAll(s -> new ItemStack(ModRegistries.YAK_HIDE.get(), 64));
        w.use(wool, pos);
        assertEquals(0, wool.getCount());
        var drops = w.dropsAround(pos);
        assertTrue(drops.size() == 1 && drops.get(0).getItem().is(Items.STRING) && drops.get(0).getItem().getCount() == 4);
    }

    @Test
    void cushionAndSaddleRackSeatOnePlayerTillTheyRise() {
        TestWorld w = new TestWorld();
        ServerPlayer other = new ServerPlayer(w.level);
        w.level.addFreshEntity(other);
        for (var station : List.of(ModRegistries.CUSHION_ITEM, ModRegistries.SADDLE_RACK_ITEM)) {
            BlockPos pos = new BlockPos(station == ModRegistries.CUSHION_ITEM ? 3 : 6, 64, 3);
            w.place(new ItemStack(station.get()), pos, Direction.NORTH);
            assertEquals(InteractionResult.SUCCESS, w.use(ItemStack.EMPTY, pos));
            SeatEntity seat = assertInstanceOf(SeatEntity.class, w.player.getVehicle());
            // Expected heights: 64 + 0.28 = 64.28 on the cushion and 64 + 0.9 = 64.9 on the saddle
            // rack.
            assertEquals(pos.getY() + (station == ModRegistries.CUSHION_ITEM ? 0.28 : 0.9), seat.getY(), 1e-9);
            // A second player clicking the occupied station gets PASS and stays on foot, so each
            // seat takes one rider.
            assertEquals(InteractionResult.PASS, other.gameMode.useItemOn(other, w.level, ItemStack.EMPTY,
                    InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
            assertNull(other.getVehicle());
            // While the rider stays, a tick keeps the seat; once they stop riding, one tick is
            // enough to remove it.
            w.tick(1);
            assertFalse(seat.isRemoved());
            w.player.stopRiding();
            w.tick(1);
            assertTrue(seat.isRemoved());
        }
    }

    @Test
    void outlinesTurnWithFacing() {
        TestWorld w = new TestWorld();
        for (Direction facing : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
            // The horizontal directions have ordinals 2 to 5, so NORTH lands at x=4, SOUTH at 6,
            // WEST at 8 and EAST at 10.
            BlockPos pos = new BlockPos(2 * facing.ordinal(), 64, 8);
            w.place(new ItemStack(ModRegistries.SPINDLE_ITEM.get()), pos, facing);
            assertEquals(facing, w.level.getBlockState(pos).getValue(NomadWorkstationBlock.FACING));
            List<AABB> shape = w.level.getBlockState(pos).getShape(w.level, pos).toAabbs();
            assertEquals(StationShapes.rotate(StationShapes.SPINDLE, facing).toAabbs(), shape);
            // In sixteenths: north and south leave SPINDLE unchanged, while east and west give the
            // full-width box from z=4 to z=12.
            assertEquals((facing.getStepX() == 0 ? StationShapes.SPINDLE : Block.box(0, 0, 4, 16, 16, 12)).toAabbs(), shape);
        }
        // the rack hugs its facing side
        assertEquals(Block.box(2, 4, 1, 16, 16, 15).toAabbs(), StationShapes.rotate(StationShapes.DRYING_RACK, Direction.EAST).toAabbs());
        // South is east with x and z swapped, so the 2 to 16 span moves from x onto z.
        assertEquals(Block.box(1, 4, 2, 15, 16, 16).toAabbs(), StationShapes.rotate(StationShapes.DRYING_RACK, Direction.SOUTH).toAabbs());
    }
}
