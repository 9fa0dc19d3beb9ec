/*
 * A block that seats a player who clicks it with an empty hand, passing the sitting to
 * SeatEntity.sitOn and reporting a fixed seat height through SeatableStation; its outline is a
 * full cube, StationShapes.SADDLE_RACK.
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
 * The saddle rack: clicking it with an empty hand sits the player on it
 * through {@link SeatEntity}.
 */
public class SaddleRackBlock extends NomadWorkstationBlock implements SeatableStation {
    /** Seat height reported to {@link SeatEntity}. */
    private static final double SEAT_HEIGHT = 0.9;

    public SaddleRackBlock(BlockBehaviour.Properties props, String assetName,
                           Supplier<BlockEntityType<NomadWorkstationBlockEntity>> blockEntityType) {
        // The full-cube outline means rotate returns an unchanged box whatever the placed facing.
        super(props, assetName, blockEntityType, StationShapes.SADDLE_RACK);
    }

    @Override
    public double seatHeight(BlockState state) {
        // A fixed height for every blockstate, well above the cushion's 0.28, since the rack
        // stands a full block tall.
        return SEAT_HEIGHT;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                            BlockHitResult hit) {
        // A false result from sitOn gives PASS so the click is left to the game's other handling;
        // true gives SUCCESS.
        return SeatEntity.sitOn(level, pos, state, player)
                ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
