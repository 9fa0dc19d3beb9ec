// Stand-in for Minecraft's access to scheduled block ticks, as neighbour updates hand it on.
package net.minecraft.world.level;

public interface ScheduledTickAccess {
}
