/*
 * Hangs meat on the drying rack, hands pieces back and ticks the rack on the server. A held item
 * is checked against DryingRecipes and the rack's capacity before the server side takes one item
 * from the stack. An empty hand takes back one piece, which drops at the rack if the inventory
 * cannot hold it. The rack's block entity does the holding and drying.
 */
package com.caltaro.nomadcaravans.station;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The drying rack: meat used on it is hung to dry, an empty hand takes a piece back, and breaking it
 * drops everything on it.
 */
public class DryingRackBlock extends NomadWorkstationBlock {
    public DryingRackBlock(BlockBehaviour.Properties props, String assetName,
                           Supplier<BlockEntityType<DryingRackBlockEntity>> blockEntityType) {
        // The outline is always StationShapes.DRYING_RACK, whatever asset name is given.
        super(props, assetName, blockEntityType, StationShapes.DRYING_RACK);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        // An empty hand defers to the inherited handling rather than being treated as meat.
        if (stack.isEmpty()) {
            return super.useItemOn(stack, state, level, pos, player, hand, hit);
        }
        // Both sides check this, so client and server agree on PASS for a missing rack, an item
        // that cannot dry, or a full rack.
        if (!(level.getBlockEntity(pos) instanceof DryingRackBlockEntity rack) || !DryingRecipes.canDry(stack)
                || rack.isFull()) {
            return InteractionResult.PASS;
        }
        // One item is taken from the stack only when the rack actually accepts it.
        if (!level.isClientSide() && rack.accept(stack)) {
            stack.consume(1, player);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // An empty rack gives PASS, leaving the use to other handling.
        if (!(level.getBlockEntity(pos) instanceof DryingRackBlockEntity rack) || rack.isEmpty()) {
            return InteractionResult.PASS;
        }
        if (!level.isClientSide()) {
            ItemStack taken = rack.collect();
            // Whatever the inventory could not hold is dropped at the rack's position instead of
            // being lost.
            if (!player.getInventory().add(taken)) {
                Block.popResource(level, pos, taken);
            }
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticks drying racks on the server only, and no ticker is returned on the client.
        return NomadWorkstationBlock.serverTicker(level, DryingRackBlockEntity.class, DryingRackBlockEntity::serverTick);
    }
}
