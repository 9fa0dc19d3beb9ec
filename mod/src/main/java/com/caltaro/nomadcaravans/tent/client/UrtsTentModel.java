package com.caltaro.nomadcaravans.tent.client;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.caltaro.nomadcaravans.NomadCaravans;
import com.caltaro.nomadcaravans.tent.block.UrtsTentBlockEntity;

import net.minecraft.resources.Identifier;

/**
 * Geo model of the Urts. When the render state carries the bandit flag
 * (a geckolib data value set by {@link TentBlockRenderer}) the bandit
 * texture replaces the regular one.
 */
public class UrtsTentModel extends GeoModel<UrtsTentBlockEntity> {

    /**
     * The model is the same for regular and bandit tents; only the texture switches.
     */
    private static final Identifier MODEL = NomadCaravans.id("block/urts");
    private static final Identifier TEXTURE =
            NomadCaravans.id("textures/block/urts.png");
    private static final Identifier BANDIT_TEXTURE =
            NomadCaravans.id("textures/block/bandit_urts.png");
    private static final Identifier ANIMATION =
            NomadCaravans.id("block/urts_tent");

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        return MODEL;
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        // An unset flag reads as null, which counts as false and keeps the regular texture.
        boolean bandit = Boolean.TRUE.equals(
                renderState.getGeckolibData(TentBlockRenderer.BANDIT));
        return bandit ? BANDIT_TEXTURE : TEXTURE;
    }

    @Override
    public Identifier getAnimationResource(UrtsTentBlockEntity animatable) {
        return ANIMATION;
    }
}
