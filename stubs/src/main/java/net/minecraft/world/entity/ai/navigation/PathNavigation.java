// Stand-in for Minecraft's path navigation: a straight walk toward an entity.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private static final double BLOCKS_PER_TICK = 0.25D;
    private final Mob mob;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(Entity entity, double speed) {
        target = entity;
        this.speed = speed;
        return true;
    }

    public void tick() {
        if (target == null) return;
        double dx = target.getX() - mob.getX();
        double dz = target.getZ() - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = BLOCKS_PER_TICK * speed;
        if (distance <= step) {
            mob.setPos(target.getX(), target.getY(), target.getZ());
            target = null;
        } else {
            mob.setPos(mob.getX() + dx / distance * step, target.getY(), mob.getZ() + dz / distance * step);
        }
    }
}
