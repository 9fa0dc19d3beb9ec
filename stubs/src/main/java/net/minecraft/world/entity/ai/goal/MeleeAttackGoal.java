// Stand-in for Minecraft's melee attack goal: walk to the target and strike it when in reach.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private static final int ATTACK_INTERVAL = 20;
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    /**
     * The last argument is ignored; the game uses it to keep chasing a target out of sight.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean canUse() {
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = mob.getTarget();
        mob.getNavigation().moveTo(target, speed);
        cooldown = Math.max(0, cooldown - 1);
        if (cooldown == 0 && mob.distanceTo(target) <= mob.getType().getWidth() + 1.5F) {
            mob.doHurtTarget(target);
            cooldown = ATTACK_INTERVAL;
        }
    }
}
