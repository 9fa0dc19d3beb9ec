/*
 * Fabric's common entry point, which hands off to the shared NomadCaravans.init().
 */
package com.caltaro.nomadcaravans.fabric;

import com.caltaro.nomadcaravans.NomadCaravans;

import net.fabricmc.api.ModInitializer;

public final class NomadCaravansFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        NomadCaravans.init();
    }
}
