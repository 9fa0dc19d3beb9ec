/*
 * Renders a station block item with GeckoLib through its own NomadStationItemModel, built from the
 * given asset name.
 */
package com.caltaro.nomadcaravans.station.client;

import com.geckolib.renderer.GeoItemRenderer;
import com.caltaro.nomadcaravans.station.NomadStationBlockItem;

/** Renders a {@link NomadStationBlockItem} via {@link NomadStationItemModel}. */
public class NomadStationItemRenderer extends GeoItemRenderer<NomadStationBlockItem> {
    /**
     * The asset name selects both the item geo under item/ and the texture under textures/block/.
     */
    public NomadStationItemRenderer(String assetName) {
        super(new NomadStationItemModel(assetName));
    }
}
