// Stand-in for Minecraft's server-side player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    /**
     * Takes only a level, unlike the game's constructor.
     */
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
