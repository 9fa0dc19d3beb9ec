// Stand-in for Minecraft's path navigation: a straight walk toward an entity or a position.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private static final double BLOCKS_PER_TICK = 0.25D;
    private final Mob mob;
    private Entity target;
    private Vec3 destination;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(Entity entity, double speed) {
        target = entity;
        this.speed = speed;
        return true;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        target = null;
        destination = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public void tick() {
        if (target != null) destination = new Vec3(target.getX(), target.getY(), target.getZ());
        if (destination == null) return;
        double dx = destination.x() - mob.getX();
        double dz = destination.z() - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = BLOCKS_PER_TICK * speed;
        if (distance <= step) {
            mob.setPos(destination.x(), destination.y(), destination.z());
            target = null;
            destination = null;
        } else {
            // Moves straight through any blocks and sets y to the destination at once; the game
            // follows a computed path at the mob's speed attribute.
            mob.setPos(mob.getX() + dx / distance * step, destination.y(), mob.getZ() + dz / distance * step);
        }
    }
}
