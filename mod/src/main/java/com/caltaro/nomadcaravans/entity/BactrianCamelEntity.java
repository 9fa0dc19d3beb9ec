package com.caltaro.nomadcaravans.entity;

import com.caltaro.nomadcaravans.ModRegistries;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * The two-humped camel of the steppe: a camel that overworld calves may grow into, and a caravan's pack
 * animal in camel country.
 */
public class BactrianCamelEntity extends Camel {
    public BactrianCamelEntity(EntityType<? extends Camel> type, Level level) {
        super(type, level);
    }

    /**
     * Puts an adult Bactrian camel in the calf's place, facing its way and keeping its name, and removes
     * the calf. Null when none could be created; the calf then stays.
     */
    public static @Nullable BactrianCamelEntity growFrom(ServerLevel level, Camel calf) {
        BactrianCamelEntity camel = ModRegistries.BACTRIAN_CAMEL.get().create(level, EntitySpawnReason.CONVERSION);
        if (camel == null) {
            return null;
        }
        camel.setPos(calf.getX(), calf.getY(), calf.getZ());
        camel.setYRot(calf.getYRot());
        camel.setCustomName(calf.getCustomName());
        level.addFreshEntity(camel);
        calf.discard();
        return camel;
    }
}
