/*
 * A yak animal whose breeding and feeding food is decided by an item tag.
 */
package com.caltaro.nomadcaravans.entity;

import com.caltaro.nomadcaravans.ModItemTags;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The yak: a caravan's pack animal outside camel country.
 */
public class YakEntity extends Animal {
    public YakEntity(EntityType<? extends YakEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Food comes from the YAK_FOOD tag, so the accepted items can change through tag data without
     * touching code.
     */
    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(ModItemTags.YAK_FOOD);
    }
}
