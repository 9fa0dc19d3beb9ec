// Stand-in for Minecraft's path navigation: a straight walk toward an entity or a point.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private static final double BLOCKS_PER_TICK = 0.25D;
    private final Mob mob;
    private Entity targetEntity;
    private Vec3 targetPos;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        this.speed = speed;
        return true;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean isDone() {
        return targetEntity == null && targetPos == null;
    }

    public void tick() {
        Vec3 to = targetEntity != null ? new Vec3(targetEntity.getX(), targetEntity.getY(), targetEntity.getZ()) : targetPos;
        if (to == null) return;
        double dx = to.x() - mob.getX();
        double dz = to.z() - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = BLOCKS_PER_TICK * speed;
        if (distance <= step) {
            mob.setPos(to.x(), to.y(), to.z());
            targetEntity = null;
            targetPos = null;
        } else {
            mob.setPos(mob.getX() + dx / distance * step, to.y(), mob.getZ() + dz / distance * step);
        }
    }
}
