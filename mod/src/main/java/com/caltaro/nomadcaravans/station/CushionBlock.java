/*
 * A block that seats a player who clicks it with an empty hand, handing the sitting itself to
 * SeatEntity.sitOn and reporting a fixed seat height through SeatableStation; its outline is the
 * low StationShapes.CUSHION slab, which NomadWorkstationBlock receives with the other constructor
 * arguments.
 */
package com.caltaro.nomadcaravans.station;

import com.caltaro.nomadcaravans.entity.SeatEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A cushion seat: clicking it with an empty hand sits the player on it
 * through {@link SeatEntity}.
 */
public class CushionBlock extends NomadWorkstationBlock implements SeatableStation {
    /** Seat height reported to {@link SeatEntity}. */
    private static final double SEAT_HEIGHT = 0.28;

    public CushionBlock(BlockBehaviour.Properties props, String assetName,
                        Supplier<BlockEntityType<NomadWorkstationBlockEntity>> blockEntityType) {
        super(props, assetName, blockEntityType, StationShapes.CUSHION);
    }

    @Override
    public double seatHeight(BlockState state) {
        // The same height is returned for every blockstate, so facing or other properties never
        // move the seat.
        return SEAT_HEIGHT;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                            BlockHitResult hit) {
        // When sitOn reports false the click yields PASS, so the game carries on with its other
        // handling instead of treating the click as used; true yields SUCCESS.
        return SeatEntity.sitOn(level, pos, state, player)
                ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
