// Stand-in for Minecraft's biome keys, those the example host lays out.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("plains"));
    public static final ResourceKey<Biome> DESERT = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("desert"));

    private Biomes() {
    }
}
