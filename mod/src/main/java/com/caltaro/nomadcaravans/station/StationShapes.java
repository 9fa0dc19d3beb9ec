/*
 * Holds the outline box for each station, given in sixteenths for the north-facing model, and
 * rotates those shapes about the block's vertical centre line to the placed facing. rotate
 * rebuilds a shape box by box, swapping and negating the X and Z extents around the point 0.5 and
 * joining the results into one shape.
 */
package com.caltaro.nomadcaravans.station;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Outline shapes for the stations, drawn for a north-facing station and
 * rotated to the placed facing with {@link #rotate}.
 */
public final class StationShapes {
    private StationShapes() {
    }

    public static final VoxelShape ARGAL_BASKET = Block.box(2, 0, 0, 14, 9, 14);
    public static final VoxelShape AVDAR = Block.box(0, 0, 1, 16, 12, 15);
    public static final VoxelShape CUSHION = Block.box(1, 0, 1, 15, 3, 15);
    public static final VoxelShape DRYING_RACK = Block.box(1, 4, 0, 15, 16, 14);
    public static final VoxelShape SADDLE_RACK = Shapes.block();
    public static final VoxelShape SHIREE = Block.box(0, 0, 0, 16, 6, 16);
    public static final VoxelShape SPINDLE = Block.box(4, 0, 0, 12, 16, 16);
    public static final VoxelShape TEA_KETTLE = Block.box(4, 0, 0, 12, 13, 16);
    public static final VoxelShape TRIPOD_CAULDRON = Block.box(0, 6, 0, 16, 16, 16);
    public static final VoxelShape WOODEN_BOWL_SET = Block.box(0, 0, 2, 15, 3, 14);

    /** Rotates a shape drawn for a north-facing station to the given placed
     *  facing - horizontal only. */
    public static VoxelShape rotate(VoxelShape base, Direction facing) {
        // North is the orientation the shapes are drawn in, so the shape is returned as is.
        if (facing == Direction.NORTH) {
            return base;
        }
        // A one-element array lets the lambda below replace the running union, since a captured
        // local must be effectively final.
        VoxelShape[] rotated = {Shapes.empty()};
        base.forAllBoxes((minX, minY, minZ, maxX, maxY, maxZ) -> {
            // Shifting so the block centre is the origin turns each quarter or half turn into
            // swapping and negating the X and Z bounds.
            double ax = minX - 0.5;
            double bx = maxX - 0.5;
            double az = minZ - 0.5;
            double bz = maxZ - 0.5;
            double x0, x1, z0, z1;
            switch (facing) {
                // A half turn negates both axes; min and max trade places so each bound stays the
                // smaller one.
                case SOUTH -> {
                    x0 = -bx;
                    x1 = -ax;
                    z0 = -bz;
                    z1 = -az;
                }
                // Example with ARGAL_BASKET: x 0.125..0.875 and z 0..0.875 give ax -0.375, bx
                // 0.375, az -0.5, bz 0.375, so WEST yields x -0.5..0.375 and z -0.375..0.375,
                // which shift back to x 0..0.875 and z 0.125..0.875.
                case WEST -> {
                    x0 = az;
                    x1 = bz;
                    z0 = -bx;
                    z1 = -ax;
                }
                case EAST -> {
                    x0 = -bz;
                    x1 = -az;
                    z0 = ax;
                    z1 = bx;
                }
                // Reached only by UP or DOWN here, since NORTH returned early; those keep the box
                // as drawn.
                default -> {
                    x0 = ax;
                    x1 = bx;
                    z0 = az;
                    z1 = bz;
                }
            }
            // Y is never changed; each turned box is shifted back into block coordinates and
            // joined to the result.
            rotated[0] = Shapes.or(rotated[0], Shapes.box(
                    x0 + 0.5, minY, z0 + 0.5, x1 + 0.5, maxY, z1 + 0.5));
        });
        return rotated[0];
    }
}
