// Stand-in for Minecraft's random stroll on land: now and then walks to a random dry spot on loaded ground nearby.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private static final int INTERVAL = 120;
    private static final int RANGE = 10;
    private final PathfinderMob mob;
    private final double speed;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean canUse() {
        return mob.getRandom().nextInt(INTERVAL) == 0;
    }

    @Override
    public void tick() {
        RandomSource random = mob.getRandom();
        Level level = mob.level();
        int x = mob.blockPosition().getX() + random.nextInt(2 * RANGE + 1) - RANGE;
        int z = mob.blockPosition().getZ() + random.nextInt(2 * RANGE + 1) - RANGE;
        // Takes the top of a random column within 10 blocks; the game uses its own land position
        // search instead.
        BlockPos ground = new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
        if (level.isLoaded(ground) && level.getFluidState(ground.below()).isEmpty()) {
            mob.getNavigation().moveTo(x + 0.5D, ground.getY(), z + 0.5D, speed);
        }
    }
}
