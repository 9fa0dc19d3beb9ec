package com.caltaro.nomadcaravans.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * A bandit: goes for the target it is given and fights it hand to hand.
 */
public class BanditEntity extends Monster {
    public BanditEntity(EntityType<? extends BanditEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
    }
}
