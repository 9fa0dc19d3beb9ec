package com.caltaro.nomadcaravans;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The mod's settings, read from a properties file; an absent file or key keeps its default.
 */
public final class NomadConfig {
    /** The chance that a camel calf growing up in the overworld becomes a Bactrian camel. */
    public static double bactrianGrowthChance = 0.25D;
    /** Whether wandering caravans arrive near players. */
    public static boolean wanderingCaravans = true;
    /** Whether bandits raid caravans near players. */
    public static boolean banditRaids = true;

    private NomadConfig() {
    }

    public static void load(Path file) {
        if (!Files.isRegularFile(file)) {
            return;
        }
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
        } catch (IOException e) {
            NomadCaravans.LOGGER.error("Could not read {}; keeping the defaults", file, e);
            return;
        }
        bactrianGrowthChance = Double.parseDouble(properties.getProperty("bactrianGrowthChance",
                String.valueOf(bactrianGrowthChance)));
        wanderingCaravans = Boolean.parseBoolean(properties.getProperty("wanderingCaravans",
                String.valueOf(wanderingCaravans)));
        banditRaids = Boolean.parseBoolean(properties.getProperty("banditRaids", String.valueOf(banditRaids)));
    }
}
