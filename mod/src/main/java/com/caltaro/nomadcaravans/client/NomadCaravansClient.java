/*
 * Registers the client renderers. One workstation renderer provider serves the station, drying
 * rack, tripod cauldron and bedroll block entity types, and the tent has a renderer of its own.
 */
package com.caltaro.nomadcaravans.client;

import com.caltaro.nomadcaravans.ModRegistries;
import com.caltaro.nomadcaravans.station.NomadWorkstationBlockEntity;
import com.caltaro.nomadcaravans.station.client.NomadWorkstationRenderer;
import com.caltaro.nomadcaravans.tent.client.UrtsTentRenderer;

import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

/**
 * Client registration: the block entity renderers of the stations and the tent.
 */
public final class NomadCaravansClient {
    private NomadCaravansClient() {
    }

    public static void init() {
        // A single provider, typed for NomadWorkstationBlockEntity, is reused for four block
        // entity types.
        BlockEntityRendererProvider<NomadWorkstationBlockEntity> stations = NomadWorkstationRenderer::new;
        // get() reads the registered types, so this must run after the common registries have been
        // filled.
        BlockEntityRendererRegistry.register(ModRegistries.STATION_BE.get(), stations);
        BlockEntityRendererRegistry.register(ModRegistries.DRYING_RACK_BE.get(), stations);
        BlockEntityRendererRegistry.register(ModRegistries.TRIPOD_CAULDRON_BE.get(), stations);
        BlockEntityRendererRegistry.register(ModRegistries.BEDROLL_BE.get(), stations);
        // The tent is the only block entity type with a separate renderer.
        BlockEntityRendererRegistry.register(ModRegistries.URTS_TENT_BE.get(), UrtsTentRenderer::new);
    }
}
