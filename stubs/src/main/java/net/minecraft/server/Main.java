// Stand-in for Minecraft's server main, the example host: boots the registries, loads the mod through the loader stand-in, makes a flat overworld with one player under open sky and runs the given number of ticks.
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;

import java.util.List;

import net.fabricmc.loader.stub.Launcher;
import net.minecraft.server.level.ServerPlayer;

public final class Main {
    private Main() {
    }

    public static MinecraftServer start(boolean client) {
        Bootstrap.bootStrap();
        Launcher.launch(client);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.overworld());
        player.setPos(0.5D, MinecraftServer.SURFACE_Y, 0.5D);
        server.overworld().addFreshEntity(player);
        LifecycleEvent.SERVER_BEFORE_START.invoker().stateChanged(server);
        return server;
    }

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        MinecraftServer server = start(List.of(args).contains("--client"));
        for (int tick = 0; tick < ticks; tick++) {
            server.tickServer();
        }
        System.out.println("[Host] ran " + ticks + " server ticks");
    }
}
