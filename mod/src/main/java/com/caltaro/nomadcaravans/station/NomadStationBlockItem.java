/*
 * Gives a station block an inventory item that draws through GeckoLib. The item keeps the
 * station's asset name, gives GeckoLib a render provider that builds a NomadStationItemRenderer
 * for that name the first time one is asked for, and registers no animation controllers, so the
 * item model is drawn without motion.
 */
package com.caltaro.nomadcaravans.station;

import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.util.GeckoLibUtil;
import com.caltaro.nomadcaravans.station.client.NomadStationItemRenderer;

import java.util.function.Consumer;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * The inventory item for a station: a {@link BlockItem} that renders through
 * the station's GeckoLib model with {@link NomadStationItemRenderer}.
 */
public class NomadStationBlockItem extends BlockItem implements GeoItem {
    /**
     * Per-item GeckoLib animation state, created once with this item as the animatable and
     * returned from getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final String assetName;

    public NomadStationBlockItem(Block block, Item.Properties props, String assetName) {
        super(block, props);
        this.assetName = assetName;
    }

    /** The station model this item draws. */
    public String assetName() {
        return assetName;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Starts null and is filled on the first getGeoItemRenderer call, then reused, so this
            // provider builds at most one renderer.
            private NomadStationItemRenderer renderer;

            @Override
            public NomadStationItemRenderer getGeoItemRenderer() {
                if (renderer == null) {
                    // Uses the item's asset name, so the item draws the same station model prefix
                    // as its block.
                    renderer = new NomadStationItemRenderer(assetName);
                }
                return renderer;
            }
        });
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The item form has no animations.
    }
}
