package com.caltaro.nomadcaravans.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The head of a caravan, whom the tent bearers follow.
 */
public class CaravanLeaderEntity extends PathfinderMob {
    public CaravanLeaderEntity(EntityType<? extends CaravanLeaderEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(1, new WaterAvoidingRandomStrollGoal(this, 0.6D));
    }

    /** Sets out as a wandering caravan, carrying the given tent. */
    public void startAsWanderingCaravan(ItemStack tent) {
        setItemInHand(InteractionHand.MAIN_HAND, tent);
    }
}
