package com.caltaro.nomadcaravans.station.client;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.caltaro.nomadcaravans.NomadCaravans;
import com.caltaro.nomadcaravans.station.NomadStationBlockItem;

import net.minecraft.resources.Identifier;

/**
 * The item model for one station: points at the station's {@code item/} geo and its
 * block texture, selected by a fixed asset name.
 */
public class NomadStationItemModel extends GeoModel<NomadStationBlockItem> {
    private final String assetName;

    public NomadStationItemModel(String assetName) {
        this.assetName = assetName;
    }

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        // For "tripod_cauldron" this gives item/tripod_cauldron. The item uses its own geo but
        // shares the block texture below.
        return NomadCaravans.id("item/" + assetName);
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        return NomadCaravans.id("textures/block/" + assetName + ".png");
    }

    /** No animation file for the item model. */
    @Override
    public Identifier getAnimationResource(NomadStationBlockItem animatable) {
        // The item model is static, with no animations.
        return null;
    }
}
