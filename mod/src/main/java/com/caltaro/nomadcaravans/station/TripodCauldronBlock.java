/*
 * Keeps the OVER_FIRE flag matched to whether the block directly below is a campfire, and leaves
 * the rest to the shared workstation base class and its block entity. The flag is computed once in
 * getStateForPlacement from the block under the placement position. It is recomputed in
 * updateShape whenever the neighbour below changes. An empty-hand use on the server opens the
 * block entity's menu, and the ticker sends server ticks to TripodCauldronBlockEntity.serverTick.
 */
package com.caltaro.nomadcaravans.station;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The tripod cauldron: a nine-slot pot that cooks over the campfire it stands on.
 */
public class TripodCauldronBlock extends NomadWorkstationBlock {
    /** Whether a campfire stands right below; kept up to date as the block below changes. */
    public static final BooleanProperty OVER_FIRE = BooleanProperty.create("over_fire");

    public TripodCauldronBlock(BlockBehaviour.Properties props, String assetName,
                               Supplier<BlockEntityType<TripodCauldronBlockEntity>> blockEntityType) {
        super(props, assetName, blockEntityType, StationShapes.TRIPOD_CAULDRON);
        // The false default only matters for states built without placement, because
        // getStateForPlacement overwrites it from the block below.
        registerDefaultState(defaultBlockState().setValue(OVER_FIRE, false));
    }

    private static boolean isCampfire(BlockState state) {
        // Only the block type is tested, so an unlit campfire also gives true, and any subclass of
        // CampfireBlock counts as well.
        return state.getBlock() instanceof CampfireBlock;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The base class adds its properties first and OVER_FIRE follows. Without this add, every
        // setValue(OVER_FIRE, ...) in this class would throw IllegalArgumentException.
        super.createBlockStateDefinition(builder);
        builder.add(OVER_FIRE);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return super.getStateForPlacement(context).setValue(OVER_FIRE,
                isCampfire(context.getLevel().getBlockState(context.getClickedPos().below())));
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess tickAccess, BlockPos pos,
                                     Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        // Only the neighbour below can change the flag. A campfire placed under the cauldron turns
        // it true, air there turns it false, and updates from the other five sides return the
        // state unchanged.
        return direction == Direction.DOWN ? state.setValue(OVER_FIRE, isCampfire(neighborState)) : state;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // On the client this returns SUCCESS without opening anything. On the server the menu
        // opens only if the block entity at pos is a TripodCauldronBlockEntity, yet SUCCESS is
        // returned either way.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TripodCauldronBlockEntity cauldron) {
            player.openMenu(cauldron);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The state and requested type are not inspected here. The class literal and method
        // reference tell the shared helper which block entity to tick and how.
        return NomadWorkstationBlock.serverTicker(level, TripodCauldronBlockEntity.class, TripodCauldronBlockEntity::serverTick);
    }
}
