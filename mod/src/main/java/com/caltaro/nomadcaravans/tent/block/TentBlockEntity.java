/*
 * Base block entity for the tents that supplies GeckoLib with its animation cache; each subclass
 * passes in its own BlockEntityType.
 */
package com.caltaro.nomadcaravans.tent.block;

import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.util.GeckoLibUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The GeckoLib block entity base of the tents.
 */
public abstract class TentBlockEntity extends BlockEntity implements GeoBlockEntity {
    /**
     * Built once per block entity with this as its owner, and the same instance is returned on
     * every getAnimatableInstanceCache call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    protected TentBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
