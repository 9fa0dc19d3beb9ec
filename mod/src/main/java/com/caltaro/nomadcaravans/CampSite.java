package com.caltaro.nomadcaravans;

import com.caltaro.nomadcaravans.tent.block.TentBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

import org.jspecify.annotations.Nullable;

/**
 * Picks camp locations near a settlement.
 *
 * A site is valid when the ground there is loaded, free of fluid, on solid ground, and level
 * across the size of the tent about to be placed. Flatness is checked from the heightmap.
 */
public final class CampSite {
    /** How far out the first ring of candidates is scanned from the settlement centre. */
    public static final int PREFERRED_RADIUS = 20;
    /** The furthest ring scanned for a camp. */
    public static final int MAX_RADIUS = 60;
    /** How far successive rings advance when the inner ring yields nothing. */
    private static final int RADIUS_STEP = 20;
    /** Camps keep at least this much room between their edges. */
    private static final int MIN_SPACING = 6;

    private CampSite() {
    }

    /** The position just above the highest motion-blocking, non-leaf block of the column at {@code x,z}. */
    public static BlockPos groundColumn(ServerLevel level, int x, int z) {
        int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        return new BlockPos(x, y, z);
    }

    /**
     * Whether a tent of the given facing can be dropped with its centre footprint at {@code ground}.
     * {@code ground} is the column's surface position (what {@link #groundColumn} returns).
     */
    public static boolean isGoodSite(ServerLevel level, BlockPos ground, Direction facing, TentBlock tent) {
        // Checked before any block or fluid read, so unloaded ground is rejected outright.
        if (!level.isLoaded(ground)) return false;
        // Not in fluid, and standing on something solid.
        if (!level.getFluidState(ground).isEmpty() || !level.getFluidState(ground.below()).isEmpty()) return false;
        BlockState underfoot = level.getBlockState(ground.below());
        if (underfoot.isAir() || !underfoot.isSolid()) return false;
        if (!isFlatEnough(level, ground, tent.getFootprintRadius())) return false;
        return tent.isTentSpaceClear(level, ground, facing);
    }

    /**
     * Flatness is judged from the heightmap at the corners, edge midpoints and centre of the
     * footprint: each of those columns must have exactly the height of {@code ground} and no fluid
     * beneath it.
     */
    private static boolean isFlatEnough(ServerLevel level, BlockPos ground, int radius) {
        int baseY = ground.getY();
        // Steps by the footprint radius, so nine columns are sampled. For radius 2 the x and z
        // offsets are -2, 0 and 2.
        for (int dx = -radius; dx <= radius; dx += radius) {
            for (int dz = -radius; dz <= radius; dz += radius) {
                int x = ground.getX() + dx;
                int z = ground.getZ() + dz;
                // Each sampled column must be loaded before its heightmap is read.
                if (!level.isLoaded(new BlockPos(x, baseY, z))) return false;
                // Exact equality, so even a one-block step anywhere among the samples rejects the
                // site.
                if (level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) != baseY) return false;
                if (!level.getFluidState(new BlockPos(x, baseY - 1, z)).isEmpty()) return false;
            }
        }
        return true;
    }

    /**
     * Finds a site in rings between {@link #PREFERRED_RADIUS} and {@link #MAX_RADIUS}, or {@code null}.
     *
     * {@code taken} holds the ground positions of camps already placed around this settlement; a
     * candidate is rejected when its footprint would come within {@link #MIN_SPACING} of one of them.
     */
    public static @Nullable BlockPos findSite(ServerLevel level, BlockPos center, Direction facing,
            TentBlock tent, RandomSource random, List<BlockPos> taken) {
        for (int radius = PREFERRED_RADIUS; radius <= MAX_RADIUS; radius += RADIUS_STEP) {
            // Each pass scans a square shell. The radii 20, 40 and 60 give shells 1–20, 21–40 and
            // 41–60 blocks out.
            BlockPos found = scanRing(level, center, radius - RADIUS_STEP, radius, facing, tent, random, taken);
            if (found != null) return found;
        }
        return null;
    }

    private static @Nullable BlockPos scanRing(ServerLevel level, BlockPos center, int inner, int outer,
            Direction facing, TentBlock tent, RandomSource random, List<BlockPos> taken) {
        List<BlockPos> candidates = new ArrayList<>();
        // The step is at least 2. For the 60 ring this scans a grid up to 61 × 61 points.
        int step = Math.max(2, tent.getFootprintRadius());
        for (int dx = -outer; dx <= outer; dx += step) {
            for (int dz = -outer; dz <= outer; dz += step) {
                // Chebyshev distance, so rings are square. The inner edge is excluded and the
                // outer edge is included.
                int ring = Math.max(Math.abs(dx), Math.abs(dz));
                if (ring <= inner || ring > outer) continue;
                // Only x and z matter here; groundColumn supplies the real y later.
                candidates.add(new BlockPos(center.getX() + dx, 0, center.getZ() + dz));
            }
        }
        // Shuffle so sites are not always picked in scan order.
        Collections.shuffle(candidates, new Random(random.nextLong()));
        for (BlockPos flat : candidates) {
            BlockPos ground = groundColumn(level, flat.getX(), flat.getZ());
            // The spacing test reads no blocks, so it runs before the costlier site checks.
            if (isTooClose(ground, taken, tent.getFootprintRadius())) continue;
            if (isGoodSite(level, ground, facing, tent)) return ground;
        }
        return null;
    }

    private static boolean isTooClose(BlockPos candidate, List<BlockPos> taken, int radius) {
        // Uses the candidate tent's radius for both camps. For radius 2, spacing is 10. A
        // candidate is too close only when it is within 10 on both x and z, which makes a square
        // exclusion zone.
        int spacing = radius * 2 + MIN_SPACING;
        for (BlockPos other : taken) {
            if (Math.abs(candidate.getX() - other.getX()) < spacing
                    && Math.abs(candidate.getZ() - other.getZ()) < spacing) {
                return true;
            }
        }
        return false;
    }
}
