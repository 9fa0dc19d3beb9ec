// Stand-in for Minecraft's read access to a level, as neighbour updates hand it on.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
