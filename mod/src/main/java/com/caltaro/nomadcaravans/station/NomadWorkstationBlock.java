package com.caltaro.nomadcaravans.station;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jspecify.annotations.Nullable;

/**
 * A nomad workstation: a GeckoLib-drawn block that faces away from the player who places it, with an
 * outline drawn facing north and turned to its facing.
 */
public class NomadWorkstationBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    private final String assetName;
    private final Supplier<? extends BlockEntityType<? extends NomadWorkstationBlockEntity>> blockEntityType;
    private final VoxelShape shape;

    public NomadWorkstationBlock(BlockBehaviour.Properties props, String assetName,
                                 Supplier<? extends BlockEntityType<? extends NomadWorkstationBlockEntity>> blockEntityType,
                                 VoxelShape shape) {
        super(props);
        this.assetName = assetName;
        this.blockEntityType = blockEntityType;
        this.shape = shape;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /** The prefix of the station's model, texture and animation resources. */
    public String getAssetName() {
        return assetName;
    }

    /** Model bones hidden in the given state; none unless a station says so. */
    public List<String> getHiddenBones(BlockState state) {
        return List.of();
    }

    /** How far the model is lifted in the given state; none unless a station says so. */
    public float getRenderYOffset(BlockState state) {
        return 0.0F;
    }

    /** The one-shot use animation, or null for a station without one. */
    public @Nullable String getUseAnimation(BlockState state) {
        return null;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return StationShapes.rotate(shape, state.getValue(FACING));
    }

    /** A ticker that runs {@code tick} on the server for a block entity of the given class. */
    public static <T extends BlockEntity, E> BlockEntityTicker<T> serverTicker(Level level, Class<E> type, Consumer<E> tick) {
        return level.isClientSide() ? null : (tickLevel, pos, state, blockEntity) -> {
            if (type.isInstance(blockEntity)) {
                tick.accept(type.cast(blockEntity));
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return blockEntityType.get().create(pos, state);
    }
}
