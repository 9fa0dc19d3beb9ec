package com.caltaro.nomadcaravans.entity;

import com.caltaro.nomadcaravans.ModRegistries;
import com.caltaro.nomadcaravans.station.SeatableStation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * An invisible seat that a player rides while sitting on a station. It goes once nobody sits on it
 * or its block is no longer a seatable station.
 */
public class SeatEntity extends Entity {
    public SeatEntity(EntityType<? extends SeatEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Seats the player on the station at {@code pos} at the station's seat height. False on the client,
     * for a block that is no seat, or when someone sits there already.
     */
    public static boolean sitOn(Level level, BlockPos pos, BlockState state, Player player) {
        if (level.isClientSide() || !(state.getBlock() instanceof SeatableStation station)) {
            return false;
        }
        if (!level.getEntitiesOfClass(SeatEntity.class, new AABB(pos), Entity::isVehicle).isEmpty()) {
            return false;
        }
        SeatEntity seat = new SeatEntity(ModRegistries.SEAT.get(), level);
        seat.setPos(pos.getX() + 0.5D, pos.getY() + station.seatHeight(state), pos.getZ() + 0.5D);
        level.addFreshEntity(seat);
        return player.startRiding(seat);
    }

    @Override
    public void tick() {
        if (!isVehicle() || !(level().getBlockState(blockPosition()).getBlock() instanceof SeatableStation)) {
            discard();
        }
    }
}
