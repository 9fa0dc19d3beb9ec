// Stand-in for Minecraft's vanilla blocks, those the mod and the example host use.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    /**
     * Grass, short grass and water are plain blocks here, not the specialised block classes
     * Minecraft uses for them.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of()));
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().noCollission().replaceable()));
    public static final Block WATER = register("water", new Block(Properties.of().liquid()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of()));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, Identifier.withDefaultNamespace(name), block);
    }
}
