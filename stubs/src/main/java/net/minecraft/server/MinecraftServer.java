// Stand-in for Minecraft's server: its levels, recipes and tick.
package net.minecraft.server;

import dev.architectury.event.events.common.TickEvent;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    public static final int SURFACE_Y = 64;
    public static final int LOADED_CHUNK_RADIUS = 10;
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerLevel overworld;

    public MinecraftServer() {
        overworld = new ServerLevel(this, Level.OVERWORLD, SURFACE_Y);
        // Loads a fixed square of chunks, cx and cz from -10 to 9; the game loads chunks as
        // players need them.
        for (int cx = -LOADED_CHUNK_RADIUS; cx < LOADED_CHUNK_RADIUS; cx++) {
            for (int cz = -LOADED_CHUNK_RADIUS; cz < LOADED_CHUNK_RADIUS; cz++) {
                overworld.setChunkLoaded(cx * 16, cz * 16, true);
            }
        }
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public Iterable<ServerLevel> getAllLevels() {
        return List.of(overworld);
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public void tickServer() {
        for (ServerLevel level : getAllLevels()) {
            level.tick();
        }
        TickEvent.SERVER_POST.invoker().tick(this);
    }
}
