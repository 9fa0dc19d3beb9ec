// Stand-in for Minecraft's voxel shape: a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public record VoxelShape(List<AABB> boxes) {
    public interface DoubleLineConsumer {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }

    public void forAllBoxes(DoubleLineConsumer consumer) {
        boxes.forEach(b -> consumer.consume(b.minX(), b.minY(), b.minZ(), b.maxX(), b.maxY(), b.maxZ()));
    }

    /**
     * Gives back the record's own list, whereas Minecraft builds a new list.
     */
    public List<AABB> toAabbs() {
        return boxes;
    }
}
