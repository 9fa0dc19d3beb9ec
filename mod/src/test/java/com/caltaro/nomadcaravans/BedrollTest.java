/*
 * Tests the bedroll block. It covers placement as a foot and head pair, the unroll animation on
 * the following tick, the sneaking pack-up that removes both halves and drops one item, and which
 * states count as villager homes.
 */
package com.caltaro.nomadcaravans;

import static org.junit.jupiter.api.Assertions.*;

import com.caltaro.nomadcaravans.station.BedrollBlockEntity;
import com.geckolib.animation.AnimationController;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

import org.junit.jupiter.api.Test;

class BedrollTest {
    @Test
    void placedInTwoHalvesUnrollsOnNextTickAndPacksUpOnSneakingUse() {
        TestWorld w = new TestWorld();
        // Placed facing east, so the head half lands one block east of the foot.
        BlockPos foot = new BlockPos(4, 64, 4), head = foot.relative(Direction.EAST);
        w.place(new ItemStack(ModRegistries.BEDROLL_ITEM.get()), foot, Direction.EAST);
        assertEquals(BedPart.FOOT, w.level.getBlockState(foot).getValue(BedBlock.PART));
        assertEquals(BedPart.HEAD, w.level.getBlockState(head).getValue(BedBlock.PART));
        // The animation controller is read from the head half's block entity, not the foot's.
        AnimationController<?> c = ((BedrollBlockEntity) w.level.getBlockEntity(head)).getAnimatableInstanceCache()
                .getManagerForId(0).getAnimationControllers().get("bedroll");
        assertNull(c.getTriggeredAnimation());
        w.tick(1);
        assertEquals("animation.bedroll.open", c.getTriggeredAnimation().getAnimationStages().get(0).animationName());
        // This first empty-hand use is made without sneaking, and the bedroll is still standing
        // afterwards.
        w.use(ItemStack.EMPTY, foot);
        w.tick(20);
        w.player.setShiftKeyDown(true);
        w.use(ItemStack.EMPTY, foot);
        w.tick(5);
        // The bedroll still stands 9 ticks after the first sneaking use and 4 ticks after this
        // one, and both halves are gone one tick later.
        w.use(ItemStack.EMPTY, foot);
        w.tick(4);
        assertTrue(w.level.getBlockState(head).is(ModRegistries.BEDROLL.get()));
        w.tick(1);
        assertTrue(w.level.getBlockState(foot).isAir() && w.level.getBlockState(head).isAir());
        var drops = w.dropsAround(foot);
        // Two halves are removed, yet exactly one item of count 1 drops.
        assertEquals(1, drops.size());
        assertEquals(1, drops.get(0).getItem().getCount());
        assertTrue(drops.get(0).getItem().is(ModRegistries.BEDROLL_ITEM.get()));
    }

    @Test
    void headStatesAndNotFootStatesAreVillagerHomes() {
        // The world is built only for its side effects, before ModRegistries is read.
        new TestWorld();
        for (BlockState s : ModRegistries.BEDROLL.get().getStateDefinition().getPossibleStates()) {
            // Only HEAD states map to the HOME point of interest, and every FOOT state maps to
            // none.
            assertEquals(s.getValue(BedBlock.PART) == BedPart.HEAD ? Optional.of(PoiTypes.HOME) : Optional.empty(),
                    PoiTypes.forState(s).map(Holder::key));
        }
    }
}
