package com.caltaro.nomadcaravans.tent.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A tent, standing at the centre of its square footprint. It faces away from the player who places it,
 * is only placed where its whole space is clear, and its door opens and closes with an empty hand.
 */
public class TentBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    /** The door; closed when placed. */
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    /** A bandit camp's tent, drawn with the bandit texture; false when placed. */
    public static final BooleanProperty BANDIT = BooleanProperty.create("bandit");

    private final int footprintRadius;
    private final int height;

    public TentBlock(BlockBehaviour.Properties props, int footprintRadius, int height) {
        super(props);
        this.footprintRadius = footprintRadius;
        this.height = height;
        registerDefaultState(defaultBlockState().setValue(OPEN, false).setValue(BANDIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, OPEN, BANDIT);
    }

    /** How far the footprint reaches from its centre on each side. */
    public int getFootprintRadius() {
        return footprintRadius;
    }

    /** Whether every block of the footprint around {@code ground}, up to the tent's height, can be replaced. */
    public boolean isTentSpaceClear(Level level, BlockPos ground, Direction facing) {
        for (int dx = -footprintRadius; dx <= footprintRadius; dx++) {
            for (int dz = -footprintRadius; dz <= footprintRadius; dz++) {
                for (int dy = 0; dy < height; dy++) {
                    if (!level.getBlockState(ground.offset(dx, dy, dz)).canBeReplaced()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction facing = context.getHorizontalDirection();
        return isTentSpaceClear(context.getLevel(), context.getClickedPos(), facing)
                ? defaultBlockState().setValue(FACING, facing) : null;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide()) {
            level.setBlock(pos, state.cycle(OPEN), UPDATE_ALL);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new UrtsTentBlockEntity(pos, state);
    }
}
