package com.caltaro.nomadcaravans;

import com.caltaro.nomadcaravans.entity.BactrianCamelEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;

/**
 * Gives overworld camel calves that are about to grow up a configurable chance to grow into a
 * {@link BactrianCamelEntity Bactrian camel} instead.
 */
public final class CamelGrowth {
    private static final EntityTypeTest<Entity, Camel> CAMELS = EntityTypeTest.forClass(Camel.class);

    private CamelGrowth() {
    }

    public static void tick(MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels()) {
            if (level.dimension() != Level.OVERWORLD) continue;
            // Calves are collected into a list before any conversion, so growFrom never runs while
            // the level's entities are being walked.
            List<Camel> maturing = new ArrayList<>();
            // An age of -1 means the calf grows up on its next tick.
            level.getEntities(CAMELS, calf -> calf.getAge() == -1 && calf.isAlive(), maturing);
            for (Camel camel : maturing) {
                // nextFloat is in [0, 1). A chance of 0 never converts and a chance of 1 always
                // converts.
                if (level.getRandom().nextFloat() >= NomadConfig.bactrianGrowthChance) continue;
                if (BactrianCamelEntity.growFrom(level, camel) != null) {
                    NomadCaravans.LOGGER.debug("A camel calf grew into a bactrian camel at {}", camel.blockPosition());
                }
            }
        }
    }
}
