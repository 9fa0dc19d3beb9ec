// Stand-in for GeckoLib's render provider of an item.
package com.geckolib.animatable.client;

import com.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
    GeoItemRenderer<?> getGeoItemRenderer();
}
