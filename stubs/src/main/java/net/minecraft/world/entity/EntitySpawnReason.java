// Stand-in for Minecraft's spawn reason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, EVENT, CONVERSION
}
