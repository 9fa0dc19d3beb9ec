package com.caltaro.nomadcaravans.station;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.caltaro.nomadcaravans.ModRegistries;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;

/**
 * Block entity for the bedroll. It owns the unroll and roll-up animations,
 * both of which are triggered from server-side countdowns.
 */
public class BedrollBlockEntity extends NomadWorkstationBlockEntity {
    /**
     * Also returned by assetName(), so "bedroll" serves as both the controller name and the model
     * prefix. Both triggers below are registered on this controller.
     */
    public static final String CONTROLLER = "bedroll";
    public static final String UNROLL = "unroll";
    public static final String ROLL_UP = "rollup";

    /** Ticks the roll-up animation runs before the block is removed. */
    private static final int PACK_TICKS = 10;
    /** setBlock flags: notify neighbours, sync clients, suppress drops. */
    private static final int REMOVE_FLAGS = 35;

    /**
     * IDLE loops, OPEN plays once, and CLOSE holds its last frame so the rolled-up pose stays
     * until packUp removes the block.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.bedroll.idle");
    private static final RawAnimation OPEN = RawAnimation.begin().thenPlay("animation.bedroll.open");
    private static final RawAnimation CLOSE = RawAnimation.begin().thenPlayAndHold("animation.bedroll.close");

    /** Countdowns in ticks; 0 means nothing is scheduled. Not persisted. */
    private int unrollDelay;
    private int packTimer;

    public BedrollBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistries.BEDROLL_BE.get(), pos, state);
    }

    /**
     * Fixed name instead of the blockstate-derived prefix the base class would give.
     */
    @Override
    public String assetName() {
        return CONTROLLER;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(CONTROLLER, 0, state -> state.setAndContinue(IDLE))
                .triggerableAnim(UNROLL, OPEN)
                .triggerableAnim(ROLL_UP, CLOSE));
    }

    /** Schedules the unroll animation for the next server tick. */
    public void requestUnroll() {
        // A flag rather than a counter: a second call before the next tick still yields one
        // unroll.
        unrollDelay = 1;
    }

    /** Whether the roll is currently packing itself back up. */
    public boolean isPacking() {
        return packTimer > 0;
    }

    /**
     * Runs the roll-up animation and then takes the block out of the world and
     * drops the item. Does nothing if a pack is already underway, so repeated
     * clicks cannot restart it.
     */
    public void beginPacking() {
        if (isPacking()) {
            return;
        }
        packTimer = PACK_TICKS;
        triggerAnim(CONTROLLER, ROLL_UP);
    }

    /** Server-side, per tick: advances both countdowns and acts when one runs out. */
    public void serverTick() {
        // A countdown at 0 is left alone, and each action fires on the tick its count reaches
        // zero. With PACK_TICKS = 10, packUp runs on the 10th serverTick after beginPacking.
        if (unrollDelay > 0 && --unrollDelay == 0) {
            triggerAnim(CONTROLLER, UNROLL);
        }
        if (packTimer > 0 && --packTimer == 0) {
            packUp();
        }
    }

    /**
     * Removes both halves of the bedroll and drops a bedroll item back onto
     * the ground.
     */
    private void packUp() {
        // Only the server removes blocks and drops the item.
        if (level == null || level.isClientSide()) {
            return;
        }
        BlockState state = getBlockState();
        // Only the head half acts. If the block was replaced while the timer ran, nothing happens
        // and the timer stays at 0.
        if (!(state.getBlock() instanceof BedrollBlock) || state.getValue(BedBlock.PART) != BedPart.HEAD) {
            return;
        }

        // The foot lies one block behind the head, opposite to FACING.
        BlockPos foot = worldPosition.relative(state.getValue(BedBlock.FACING).getOpposite());
        BlockState footState = level.getBlockState(foot);
        // The foot is only cleared if it is still this block's FOOT half, so an unrelated
        // neighbour is never removed.
        if (footState.is(state.getBlock()) && footState.getValue(BedBlock.PART) == BedPart.FOOT) {
            level.setBlock(foot, Blocks.AIR.defaultBlockState(), REMOVE_FLAGS);
        }
        // REMOVE_FLAGS suppresses normal drops, so the popResource below is the only item that
        // comes out.
        level.setBlock(worldPosition, Blocks.AIR.defaultBlockState(), REMOVE_FLAGS);
        // One item for the whole bedroll, whichever halves were found.
        Block.popResource(level, worldPosition, new ItemStack(ModRegistries.BEDROLL_ITEM.get()));
    }

    /**
     * A 7 x 3 x 7 block box: three blocks out on each horizontal side and three up from the base.
     */
    public AABB getRenderBoundingBox() {
        // Padded around the block so the model is not culled while it
        // extends past the block's own bounds.
        return new AABB(worldPosition.getX() - 3, worldPosition.getY(), worldPosition.getZ() - 3,
                worldPosition.getX() + 4, worldPosition.getY() + 3, worldPosition.getZ() + 4);
    }
}
