// Stand-in for Minecraft's container helpers that drop a container's contents.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class Containers {
    private Containers() {
    }

    public static void dropContents(Level level, BlockPos pos, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            // Empties each slot, whereas Minecraft reads slots with getItem and leaves the
            // container filled.
            Block.popResource(level, pos, container.removeItemNoUpdate(slot));
        }
    }
}
