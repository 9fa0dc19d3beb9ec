package com.caltaro.nomadcaravans.entity;

import com.caltaro.nomadcaravans.ModRegistries;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A caravan guard, armed as an archer or for close combat.
 */
public class CaravanGuardEntity extends PathfinderMob {
    public CaravanGuardEntity(EntityType<? extends CaravanGuardEntity> type, Level level) {
        super(type, level);
    }

    /** The nomad bow for an archer, the nomad sword otherwise. */
    public void equipGuard(boolean archer) {
        setItemInHand(InteractionHand.MAIN_HAND,
                new ItemStack(archer ? ModRegistries.NOMAD_BOW.get() : ModRegistries.NOMAD_SWORD.get()));
    }
}
