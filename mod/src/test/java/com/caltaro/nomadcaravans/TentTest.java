/*
 * Covers camp siting and the urts tent block. CampSite.findSite must find a clear site near a
 * centre, keep 10 rings from taken camps and return null when no ground is loaded.
 * CampSite.isGoodSite must refuse water, a hole, an obstacle and unloaded ground. A placed tent
 * must stand closed, and its door controller must play its animations in order as it opens and
 * closes.
 */
package com.caltaro.nomadcaravans;

import static org.junit.jupiter.api.Assertions.*;

import com.caltaro.nomadcaravans.tent.block.TentBlock;
import com.caltaro.nomadcaravans.tent.block.UrtsTentBlockEntity;
import com.geckolib.animatable.manager.AnimatableManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TentTest {
    private static final Direction N = Direction.NORTH;

    @Test
    void findSitePicksTheNearestClearRingSpacedFromTakenCamps() {
        TestWorld w = new TestWorld();
        TentBlock tent = (TentBlock) ModRegistries.URTS_TENT.get();
        BlockPos c = new BlockPos(0, 64, -60);
        BlockPos site = CampSite.findSite(w.level, c, N, tent, RandomSource.create(1), List.of());
        assertTrue(ring(site, c) >= 1 && ring(site, c) <= 20 && site.getY() == 64);
        assertTrue(tent.isTentSpaceClear(w.level, site, N));
        List<BlockPos> taken = new ArrayList<>();
        // Sixteen camps sit at offsets -15, -5, 5 and 15 in x and z. Any point within ring 24 is
        // at most 9 from one of them (x=24 is 9 from 15), so the site must lie past ring 24.
        for (int dx = -15; dx <= 15; dx += 10)
            for (int dz = -15; dz <= 15; dz += 10) taken.add(c.offset(dx, 0, dz));
        site = CampSite.findSite(w.level, c, N, tent, RandomSource.create(1), taken);
        assertTrue(ring(site, c) > 24 && ring(site, c) <= 40);
        for (BlockPos t : taken) assertTrue(ring(site, t) >= 10);
        // Unloads every 16-block step from -160 to 144 on both axes, leaving findSite no loaded
        // ground, so it returns null.
        for (int x = -160; x < 160; x += 16)
            for (int z = -160; z < 160; z += 16) w.level.setChunkLoaded(x, z, false);
        assertNull(CampSite.findSite(w.level, c, N, tent, RandomSource.create(1), List.of()));
    }

    @Test
    void isGoodSiteRefusesWaterStepsUnloadedGroundAndObstacles() {
        TestWorld w = new TestWorld();
        TentBlock tent = (TentBlock) ModRegistries.URTS_TENT.get();
        assertTrue(CampSite.isGoodSite(w.level, new BlockPos(40, 64, 40), N, tent));
        // Water at x=62 and a hole at x=78 in the y=63 ground spoil the sites at 60 and 80.
        w.level.setBlock(new BlockPos(62, 63, 42), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        w.level.setBlock(new BlockPos(78, 63, 38), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        // Stone at y 67 beside site 100 rules it out, while stone at y 68 beside site 120 does
        // not, so at that offset the check reaches y 67 but not 68.
        w.level.setBlock(new BlockPos(101, 67, 41), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        w.level.setBlock(new BlockPos(121, 68, 41), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        w.level.setChunkLoaded(0, 40, false);
        for (int x : new int[] {60, 80, 100, 17}) assertFalse(CampSite.isGoodSite(w.level, new BlockPos(x, 64, 40), N, tent));
        assertTrue(CampSite.isGoodSite(w.level, new BlockPos(120, 64, 40), N, tent));
    }

    @Test
    void tentStandsClosedOnClearGroundAndItsDoorAnimates() {
        TestWorld w = new TestWorld();
        BlockPos pos = new BlockPos(5, 64, 5), blocked = new BlockPos(15, 64, 5);
        // Stone at (13, 67, 7) is in the way, so placing at x=15 leaves air.
        w.level.setBlock(blocked.offset(-2, 3, 2), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        w.place(new ItemStack(ModRegistries.URTS_TENT_ITEM.get()), blocked, N);
        assertTrue(w.level.getBlockState(blocked).isAir());
        w.place(new ItemStack(ModRegistries.URTS_TENT_ITEM.get()), pos, N);
        var st = w.level.getBlockState(pos);
        assertFalse(st.getValue(TentBlock.OPEN) || st.getValue(TentBlock.BANDIT));
        var m = door(w, pos);
        // Each step gives the expected door animation and the running start count. The stub counts
        // a start only when the animation object changes, so a repeated closeidle stays at 1 and a
        // repeated open stays at 2.
        String[] seen = {"closeidle", "closeidle", "open", "open", "close"};
        int[] starts = {1, 1, 2, 2, 3};
        for (int i = 0; i < seen.length; i++) {
            // The uses at steps 2 and 4 come before processing, so that same step already sees the
            // door opened, then closed.
            if (i == 2 || i == 4) w.use(ItemStack.EMPTY, pos);
            assertEquals("animatio.urts_tent." + seen[i], step(m));
            assertEquals(starts[i], m.getAnimationControllers().get("door").getAnimationStarts());
        }
        BlockPos open = new BlockPos(5, 64, 15);
        w.place(new ItemStack(ModRegistries.URTS_TENT_ITEM.get()), open, N);
        // Opened before its first processing pass, this tent goes straight to openidle without
        // playing open.
        w.use(ItemStack.EMPTY, open);
        assertEquals("animatio.urts_tent.openidle", step(door(w, open)));
    }

    /**
     * The stubbed cache ignores the id and builds its manager once, so every call yields the same
     * controllers.
     */
    private static AnimatableManager<?> door(TestWorld w, BlockPos pos) {
        return ((UrtsTentBlockEntity) w.level.getBlockEntity(pos)).getAnimatableInstanceCache().getManagerForId(0);
    }

    /**
     * In the stub, processing runs each handler unless a trigger is set; the method returns the
     * first stage name of the door's animation.
     */
    private static String step(AnimatableManager<?> m) {
        m.processAnimations();
        return m.getAnimationControllers().get("door").getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    private static int ring(BlockPos a, BlockPos b) {
        // E.g. (24, 64, -60) from (0, 64, -60) gives max(24, 0) = 24; y plays no part.
        return Math.max(Math.abs(a.getX() - b.getX()), Math.abs(a.getZ() - b.getZ()));
    }
}
