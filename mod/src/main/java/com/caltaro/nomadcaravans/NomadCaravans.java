/*
 * Runs the mod's common startup in order. It loads the config, registers blocks, items and
 * entities, then point-of-interest types, villager professions and trades. It then hooks camel
 * growth and caravan encounters onto every server tick.
 */
package com.caltaro.nomadcaravans;

import com.caltaro.nomadcaravans.trade.ModPoiTypes;
import com.caltaro.nomadcaravans.trade.ModVillagerProfessions;
import com.caltaro.nomadcaravans.trade.NomadTrades;

import dev.architectury.event.events.common.TickEvent;
import dev.architectury.platform.Platform;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's common entry: loads the config, registers everything and hooks the server tick.
 */
public final class NomadCaravans {
    /**
     * The namespace of every registered id, the config file's name and the logger's name.
     */
    public static final String MOD_ID = "nomadcaravans";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private NomadCaravans() {
    }

    /**
     * For example, id("yak") gives nomadcaravans:yak.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    public static void init() {
        // Loads the config before anything else, reading nomadcaravans.properties in the
        // platform's config folder. That way the tick handlers and the log line below see the
        // file's values.
        NomadConfig.load(Platform.getConfigFolder().resolve(MOD_ID + ".properties"));
        ModRegistries.init();
        // The poi factories read the workstation blocks, so they come after the blocks.
        ModPoiTypes.init();
        // Professions register their own deferred register here, after the point-of-interest
        // types.
        ModVillagerProfessions.PROFESSIONS.register();
        NomadTrades.init();
        // At the end of each server tick, camel growth runs first and caravan encounters second.
        TickEvent.SERVER_POST.register(server -> {
            CamelGrowth.tick(server);
            CaravanEncounters.tick(server);
        });
        LOGGER.info("Nomad caravans initialised (bactrian chance {}, caravans {}, raids {})",
                NomadConfig.bactrianGrowthChance, NomadConfig.wanderingCaravans, NomadConfig.banditRaids);
    }
}
