/*
 * Base GeckoLib renderer for tent block entities. On each extraction it reads the tent's block
 * state and stores whether it is marked BANDIT in the render state, where the model can read it;
 * the tests show the texture switching with this flag.
 */
package com.caltaro.nomadcaravans.tent.client;

import com.caltaro.nomadcaravans.tent.block.TentBlock;
import com.caltaro.nomadcaravans.tent.block.TentBlockEntity;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * The GeckoLib renderer base of the tents; it tells the model whether the tent is a bandit one.
 */
public class TentBlockRenderer<T extends TentBlockEntity, R extends BlockEntityRenderState & GeoRenderState>
        extends GeoBlockRenderer<T, R> {
    /** Whether the tent's state says bandit. */
    public static final DataTicket<Boolean> BANDIT = DataTicket.create("nomadcaravans_tent_bandit", Boolean.class);

    public TentBlockRenderer(BlockEntityRendererProvider.Context ctx, GeoModel<T> model) {
        super(ctx, model);
    }

    @Override
    public void addRenderData(T animatable, @Nullable Void relatedObject, R renderState) {
        BlockState state = animatable.getBlockState();
        // hasProperty guards getValue, which would throw for a state without BANDIT, so such a
        // state renders as a non-bandit tent.
        renderState.addGeckolibData(BANDIT, state.hasProperty(TentBlock.BANDIT) && state.getValue(TentBlock.BANDIT));
    }
}
