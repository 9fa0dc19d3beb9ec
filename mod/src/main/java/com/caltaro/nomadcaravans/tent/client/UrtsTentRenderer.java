/*
 * Renders the Urts tent block entity through TentBlockRenderer, which sets the bandit flag that
 * makes UrtsTentModel switch to the bandit texture.
 */
package com.caltaro.nomadcaravans.tent.client;

import com.geckolib.renderer.base.GeoRenderState;
import com.caltaro.nomadcaravans.tent.block.UrtsTentBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class UrtsTentRenderer<R extends BlockEntityRenderState & GeoRenderState>
        extends TentBlockRenderer<UrtsTentBlockEntity, R> {

    public UrtsTentRenderer(BlockEntityRendererProvider.Context ctx) {
        // Each renderer instance gets its own model.
        super(ctx, new UrtsTentModel());
    }
}
