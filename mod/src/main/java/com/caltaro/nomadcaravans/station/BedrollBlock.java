/*
 * Turns the vanilla bed into a bedroll. Only the head half carries a block entity, and any use of
 * either half is routed to it through headOf(). After placement it asks the head to unroll, and a
 * sneaking use starts packing on the server. Other uses behave as an ordinary bed.
 */
package com.caltaro.nomadcaravans.station;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The bedroll: a bed in two halves that unrolls when placed and packs itself up on a sneaking use. Its
 * block entity stands on the head half, which does the acting.
 */
public class BedrollBlock extends BedBlock {
    public BedrollBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    /**
     * From the foot, the head lies one step along FACING. For example, a foot at x 0, z 0 facing
     * north has its head at z -1.
     */
    private static BlockPos headOf(BlockPos pos, BlockState state) {
        return state.getValue(PART) == BedPart.HEAD ? pos : pos.relative(state.getValue(FACING));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The foot half gets no block entity, so it never ticks.
        return state.getValue(PART) == BedPart.HEAD ? new BedrollBlockEntity(pos, state) : null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        // The inherited placement runs first so the head half exists before it is looked up.
        super.setPlacedBy(level, pos, state, placer, stack);
        if (level.getBlockEntity(headOf(pos, state)) instanceof BedrollBlockEntity bedroll) {
            bedroll.requestUnroll();
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Without sneaking, the use falls through to ordinary bed behaviour such as sleeping.
        if (!player.isShiftKeyDown()) {
            return super.useWithoutItem(state, level, pos, player, hit);
        }
        // Packing starts only on the server, while both sides return SUCCESS so the hand swing
        // shows.
        if (!level.isClientSide() && level.getBlockEntity(headOf(pos, state)) instanceof BedrollBlockEntity bedroll) {
            bedroll.beginPacking();
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticks bedroll block entities on the server only, and no ticker is returned on the
        // client.
        return NomadWorkstationBlock.serverTicker(level, BedrollBlockEntity.class, BedrollBlockEntity::serverTick);
    }
}
