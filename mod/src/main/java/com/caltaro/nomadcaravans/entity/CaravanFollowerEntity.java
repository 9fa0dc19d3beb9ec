package com.caltaro.nomadcaravans.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * A tent bearer: carries a tent and keeps up with its caravan's leader.
 */
public class CaravanFollowerEntity extends PathfinderMob {
    /** Closer than this the follower stops walking after its leader. */
    private static final float FOLLOW_DISTANCE = 4.0F;

    private @Nullable CaravanLeaderEntity leader;

    public CaravanFollowerEntity(EntityType<? extends CaravanFollowerEntity> type, Level level) {
        super(type, level);
    }

    public @Nullable CaravanLeaderEntity getLeader() {
        return leader;
    }

    public void setLeader(CaravanLeaderEntity leader) {
        this.leader = leader;
    }

    public void setCarriedTent(ItemStack tent) {
        setItemInHand(InteractionHand.MAIN_HAND, tent);
    }

    @Override
    public void aiStep() {
        if (leader != null && leader.isAlive() && distanceTo(leader) > FOLLOW_DISTANCE) {
            getNavigation().moveTo(leader, 1.0D);
        }
        super.aiStep();
    }
}
