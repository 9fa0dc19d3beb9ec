package com.caltaro.nomadcaravans.station;

import net.minecraft.world.level.block.state.BlockState;

/**
 * A station that a player can sit on.
 */
public interface SeatableStation {
    /** The seat height above the block's base for the given state. */
    double seatHeight(BlockState state);
}
