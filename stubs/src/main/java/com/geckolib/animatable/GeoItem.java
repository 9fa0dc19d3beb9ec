// Stand-in for GeckoLib's animated item.
package com.geckolib.animatable;

import com.geckolib.animatable.client.GeoRenderProvider;

import java.util.function.Consumer;

public interface GeoItem extends GeoAnimatable {
    void createGeoRenderer(Consumer<GeoRenderProvider> consumer);
}
