/*
 * Boots a world with the client flag set and checks what the mod changes in shared game state: the
 * spindle is registered as a SpindleBlock, the tent block entity gets a renderer, Villager carries
 * a nomadOfferCount method, and the platform hook reports fabric.
 */
package com.caltaro.nomadcaravans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_nomadcaravans_common_10de9d75bace4c849a2195904fe2ff69_5b76579c6e2c57017f49b1c13c2f665ecdd61778878988ce6bda09dbb924aafanomadcaravanscommon201devjar.PlatformMethods;
import com.caltaro.nomadcaravans.station.SpindleBlock;

import java.util.Arrays;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.npc.Villager;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theLoaderRunsBothEntrypointsAndAppliesTheMixin() {
        // The world object is not kept; every check below reads global registries, classes or the
        // platform hook.
        new TestWorld(true);
        assertInstanceOf(SpindleBlock.class, BuiltInRegistries.BLOCK.getValue(NomadCaravans.id("spindle")));
        assertTrue(BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context())
                .containsKey(ModRegistries.URTS_TENT_BE.get()));
        // Matches by substring over declared methods, so a prefix or suffix added to the name
        // still passes.
        assertTrue(Arrays.stream(Villager.class.getDeclaredMethods()).anyMatch(m -> m.getName().contains("nomadOfferCount")));
    }

    @Test
    void thePlatformHookReportsFabric() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }
}
