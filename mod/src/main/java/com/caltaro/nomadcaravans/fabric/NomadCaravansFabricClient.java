/*
 * Fabric's client entry point, which hands off to the shared client renderer registration.
 */
package com.caltaro.nomadcaravans.fabric;

import com.caltaro.nomadcaravans.client.NomadCaravansClient;

import net.fabricmc.api.ClientModInitializer;

public final class NomadCaravansFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        NomadCaravansClient.init();
    }
}
