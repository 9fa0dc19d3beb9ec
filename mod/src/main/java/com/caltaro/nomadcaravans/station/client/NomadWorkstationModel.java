package com.caltaro.nomadcaravans.station.client;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.caltaro.nomadcaravans.NomadCaravans;
import com.caltaro.nomadcaravans.station.NomadWorkstationBlockEntity;

import net.minecraft.resources.Identifier;

/**
 * A shared model for {@link NomadWorkstationBlockEntity} that picks its geo and texture
 * from the asset name carried in the render state, falling back to a fixed name.
 */
public class NomadWorkstationModel extends GeoModel<NomadWorkstationBlockEntity> {
    /** GeckoLib data ticket carrying the instance's asset name. */
    public static final DataTicket<String> ASSET = DataTicket.create("nomadcaravans_station_asset", String.class);

    /** The asset name used when the render state doesn't carry one. */
    private final String fallback;

    public NomadWorkstationModel(String fallback) {
        this.fallback = fallback;
    }

    /** The asset name for this frame: the per-instance ticket, else the fallback. */
    private String asset(GeoRenderState renderState) {
        // The ticket may be absent, null or empty. All three fall back, so a path is never built
        // from an empty name.
        String name = renderState.getOrDefaultGeckolibData(ASSET, fallback);
        return name == null || name.isEmpty() ? fallback : name;
    }

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        // For "tripod_cauldron" this gives block/tripod_cauldron and
        // textures/block/tripod_cauldron.png.
        return NomadCaravans.id("block/" + asset(renderState));
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        return NomadCaravans.id("textures/block/" + asset(renderState) + ".png");
    }

    @Override
    public Identifier getAnimationResource(NomadWorkstationBlockEntity animatable) {
        // The animation path comes from the block entity's own assetName, not from the
        // render-state ticket or the fallback.
        return NomadCaravans.id("block/" + animatable.assetName());
    }
}
