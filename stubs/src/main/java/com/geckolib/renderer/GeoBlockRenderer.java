// Stand-in for GeckoLib's block entity renderer: per-instance data into the render state, then a render pass from that state.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable, R extends BlockEntityRenderState & GeoRenderState>
        implements BlockEntityRenderer<T, R> {
    private final GeoModel<T> model;

    public GeoBlockRenderer(BlockEntityRendererProvider.Context context, GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R createRenderState() {
        return (R) new BlockEntityRenderState();
    }

    @Override
    public void extractRenderState(T blockEntity, R renderState, float partialTick) {
        renderState.blockState = blockEntity.getBlockState();
        // GeckoLib also extracts its own per-instance data here; this stub fills only the block
        // state.
        addRenderData(blockEntity, null, renderState);
    }

    public void addRenderData(T animatable, Void relatedObject, R renderState) {
    }

    public RenderPassInfo<R> render(R renderState) {
        // Nothing is drawn here; the pass only records the choices.
        RenderPassInfo<R> pass = new RenderPassInfo<>(renderState, model.getModelResource(renderState),
                model.getTextureResource(renderState));
        adjustRenderPose(pass);
        return pass;
    }

    public void adjustRenderPose(RenderPassInfo<R> renderPassInfo) {
    }
}
