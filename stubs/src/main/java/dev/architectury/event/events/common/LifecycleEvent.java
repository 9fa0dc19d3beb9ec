// Stand-in for Architectury's lifecycle events.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.server.MinecraftServer;

public interface LifecycleEvent {
    Event<ServerState> SERVER_BEFORE_START = new Event<>(ServerState.class);

    interface ServerState {
        void stateChanged(MinecraftServer server);
    }
}
