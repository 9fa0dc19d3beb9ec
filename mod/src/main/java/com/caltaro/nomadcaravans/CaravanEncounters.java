package com.caltaro.nomadcaravans;

import com.caltaro.nomadcaravans.entity.BanditEntity;
import com.caltaro.nomadcaravans.entity.CaravanFollowerEntity;
import com.caltaro.nomadcaravans.entity.CaravanGuardEntity;
import com.caltaro.nomadcaravans.entity.CaravanLeaderEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

/**
 * Random encounters near players in the overworld.
 *
 * Two independent encounters, both rolled on a slow timer for outdoor players:
 *
 *  - A wandering caravan: a leader, tent bearers, guards and pack animals spawned some distance
 *    from the player.
 *  - A bandit raid: a few bandits spawned near a caravan leader close to the player, targeting it.
 *
 * Each can be switched off in the config.
 */
public final class CaravanEncounters {
    /** How often (in ticks) players are rolled for. */
    private static final int CHECK_INTERVAL = 200;
    /** One caravan roll in this many succeeds; about one per 35 minutes per player. */
    private static final int CARAVAN_CHANCE = 210;
    /** Distance range from the player at which a caravan spawns. */
    private static final int CARAVAN_MIN_DISTANCE = 70;
    private static final int CARAVAN_MAX_DISTANCE = 130;
    /** A caravan will not arrive while another is this close to the player. */
    private static final double CARAVAN_CLEAR_RADIUS = 180.0D;

    /** One raid roll in this many succeeds. */
    private static final int RAID_CHANCE = 160;
    private static final int RAID_MIN_BANDITS = 2;
    private static final int RAID_MAX_BANDITS = 4;
    /** Raiders spawn near the caravan, not the player. */
    private static final int RAID_SPAWN_DISTANCE = 28;
    private static final double RAID_CLEAR_RADIUS = 48.0D;

    /** Biomes where the caravan travels with camels rather than yaks. */
    public static final TagKey<Biome> CAMEL_CARAVAN_BIOMES =
            TagKey.create(Registries.BIOME, NomadCaravans.id("camel_caravans"));

    private static int timer = CHECK_INTERVAL;

    private CaravanEncounters() {
    }

    public static void tick(MinecraftServer server) {
        // Decrements first, so the rolls run once every CHECK_INTERVAL ticks. The first run comes
        // 200 ticks after start.
        if (--timer > 0) return;
        timer = CHECK_INTERVAL;

        // Only the overworld gets encounters.
        for (ServerLevel level : server.getAllLevels()) {
            if (level.dimension() != Level.OVERWORLD) continue;
            if (level.players().isEmpty()) continue;
            for (ServerPlayer player : level.players()) {
                if (player.isSpectator()) continue;
                // Players without open sky above them get neither roll.
                if (!isOutdoors(level, player.blockPosition())) continue;
                if (NomadConfig.wanderingCaravans) tryWanderingCaravan(level, player);
                if (NomadConfig.banditRaids) tryBanditRaid(level, player);
            }
        }
    }

    private static void tryWanderingCaravan(ServerLevel level, ServerPlayer player) {
        // Rolled once per check, so on average 200 × 210 = 42,000 ticks pass between caravans per
        // player.
        if (level.getRandom().nextInt(CARAVAN_CHANCE) != 0) return;

        // Skip if another caravan leader is already nearby.
        AABB nearby = player.getBoundingBox().inflate(CARAVAN_CLEAR_RADIUS);
        // inflate gives a box reaching 180 blocks along each axis, not a sphere.
        if (!level.getEntitiesOfClass(CaravanLeaderEntity.class, nearby).isEmpty()) return;

        // nextInt excludes its bound, so the distance is 70 to 129 blocks.
        BlockPos site = findSpawnSite(level, player.blockPosition(), CARAVAN_MIN_DISTANCE, CARAVAN_MAX_DISTANCE);
        if (site == null) return;

        DifficultyInstance difficulty = level.getCurrentDifficultyAt(site);
        // The leader goes at the site itself. If it cannot be created, no escort or animals are
        // spawned.
        CaravanLeaderEntity leader = spawn(level, ModRegistries.CARAVAN_LEADER.get(), site, 0, 0, difficulty);
        if (leader == null) return;
        leader.startAsWanderingCaravan(new ItemStack(ModRegistries.YURT_TENT_ITEM.get()));

        // Two tent bearers behind the leader.
        for (int i = 0; i < 2; i++) {
            CaravanFollowerEntity follower =
                    spawn(level, ModRegistries.CARAVAN_FOLLOWER.get(), site, -2 + i * 4, 2, difficulty);
            if (follower != null) {
                follower.setLeader(leader);
                follower.setCarriedTent(new ItemStack(ModRegistries.URTS_TENT_ITEM.get()));
            }
        }
        // One archer and one melee guard on either side.
        CaravanGuardEntity archer =
                spawn(level, ModRegistries.CARAVAN_GUARD.get(), site, -3, 0, difficulty);
        if (archer != null) archer.equipGuard(true);
        CaravanGuardEntity brute =
                spawn(level, ModRegistries.CARAVAN_GUARD.get(), site, 3, 0, difficulty);
        if (brute != null) brute.equipGuard(false);

        // The biome is read at the spawn site, not at the player's position.
        boolean desert = level.getBiome(site).is(CAMEL_CARAVAN_BIOMES);
        EntityType<? extends Mob> packAnimal =
                desert ? ModRegistries.BACTRIAN_CAMEL.get() : ModRegistries.YAK.get();
        for (int i = 0; i < 3; i++) {
            // Three animals in a row at x offsets -2, 0 and 2, three blocks back on z.
            spawn(level, packAnimal, site, -2 + i * 2, -3, difficulty);
        }

        NomadCaravans.LOGGER.info("A wandering nomad caravan set out near {} with {}",
                site, desert ? "camels" : "yaks");
    }

    private static void tryBanditRaid(ServerLevel level, ServerPlayer player) {
        if (level.getRandom().nextInt(RAID_CHANCE) != 0) return;

        // There is nothing to raid without a caravan near the player.
        List<CaravanLeaderEntity> leaders = level.getEntitiesOfClass(CaravanLeaderEntity.class,
                player.getBoundingBox().inflate(96.0D), LivingEntity::isAlive);
        if (leaders.isEmpty()) return;
        CaravanLeaderEntity target = leaders.get(level.getRandom().nextInt(leaders.size()));

        // One raid at a time per caravan.
        AABB near = target.getBoundingBox().inflate(RAID_CLEAR_RADIUS);
        // Any bandit in the box blocks a new raid, whichever caravan it is after.
        if (!level.getEntitiesOfClass(BanditEntity.class, near).isEmpty()) return;

        BlockPos site = findSpawnSite(level, target.blockPosition(), RAID_SPAWN_DISTANCE,
                RAID_SPAWN_DISTANCE + 12);
        if (site == null) return;

        DifficultyInstance difficulty = level.getCurrentDifficultyAt(site);
        // 2 + nextInt(3), giving 2 to 4 bandits.
        int count = RAID_MIN_BANDITS + level.getRandom().nextInt(
                RAID_MAX_BANDITS - RAID_MIN_BANDITS + 1);
        int spawned = 0;
        for (int i = 0; i < count; i++) {
            BanditEntity bandit = spawn(level, ModRegistries.BANDIT.get(), site,
                    level.getRandom().nextInt(7) - 3, level.getRandom().nextInt(7) - 3, difficulty);
            if (bandit != null) {
                bandit.setTarget(target);
                spawned++;
            }
        }
        if (spawned > 0) {
            NomadCaravans.LOGGER.info("{} bandit(s) are moving on a caravan near {}", spawned, target.blockPosition());
        }
    }

    private static <T extends Mob> @Nullable T spawn(ServerLevel level,
            EntityType<T> type, BlockPos origin, int dx, int dz, DifficultyInstance difficulty) {
        BlockPos at = CampSite.groundColumn(level, origin.getX() + dx, origin.getZ() + dz);
        // The origin comes from findSpawnSite, which already passed isStandable, so it serves as
        // the fallback.
        if (!isStandable(level, at)) at = origin;
        T mob = type.create(level, EntitySpawnReason.EVENT);
        // create may return null, and callers must handle that.
        if (mob == null) return null;
        mob.setPos(at.getX() + 0.5D, at.getY(), at.getZ() + 0.5D);
        mob.setYRot(level.getRandom().nextFloat() * 360.0F);
        // Finished before addFreshEntity, so the mob joins the level already set up for this
        // difficulty.
        mob.finalizeSpawn(level, difficulty, EntitySpawnReason.EVENT, null);
        // Marks the mob so it is kept when no player is near.
        mob.setPersistenceRequired();
        level.addFreshEntity(mob);
        return mob;
    }

    private static @Nullable BlockPos findSpawnSite(ServerLevel level, BlockPos around, int minDist, int maxDist) {
        for (int attempt = 0; attempt < 12; attempt++) {
            double angle = level.getRandom().nextDouble() * Math.PI * 2.0D;
            // The max(1, …) keeps nextInt's bound positive when the distances are equal. In that
            // case the distance is exactly minDist.
            int dist = minDist + level.getRandom().nextInt(Math.max(1, maxDist - minDist));
            // The cast truncates toward zero, so offsets are rounded toward the centre.
            int x = around.getX() + (int) (Math.cos(angle) * dist);
            int z = around.getZ() + (int) (Math.sin(angle) * dist);
            // Tests the column near the world's bottom so an unloaded chunk is skipped before the
            // heightmap is read.
            if (!level.isLoaded(new BlockPos(x, level.getMinY() + 1, z))) continue;
            BlockPos ground = CampSite.groundColumn(level, x, z);
            if (isStandable(level, ground) && isOutdoors(level, ground)) return ground;
        }
        return null;
    }

    private static boolean isOutdoors(ServerLevel level, BlockPos pos) {
        return level.isLoaded(pos) && level.canSeeSky(pos);
    }

    private static boolean isStandable(ServerLevel level, BlockPos pos) {
        // canBeReplaced accepts air and replaceable blocks at the feet. The block below must be
        // solid.
        return level.isLoaded(pos)
                && level.getFluidState(pos).isEmpty()
                && level.getBlockState(pos).canBeReplaced()
                && level.getBlockState(pos.below()).isSolid();
    }
}
