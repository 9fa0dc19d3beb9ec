// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int surfaceY) {
        super(dimension, surfaceY);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public RecipeManager recipeAccess() {
        return server.getRecipeManager();
    }

    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        // Builds a new list by scanning every entity on each call; the game keeps a stored list of
        // its players.
        getEntities(EntityTypeTest.<Entity, ServerPlayer>forClass(ServerPlayer.class), player -> true, players);
        return players;
    }
}
