/*
 * Tests the caravan, raid, camel-growth and config code in a test world whose random source
 * returns scripted values. Rolls with bound 210 answer caravanRoll and rolls with bound 160 answer
 * raidRoll, and each one is counted in asks. A test finds the roll tick with toRoll, then sets a
 * roll to 0 so that the encounter happens on the next roll. The config values are shared statics,
 * so restore puts back the values read when the test instance was built.
 */
package com.caltaro.nomadcaravans;

import static org.junit.jupiter.api.Assertions.*;

import com.caltaro.nomadcaravans.entity.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class EncounterTest {
    /**
     * Snapshots are taken when JUnit builds the instance for each test, before any test body
     * changes the statics.
     */
    private final double chance = NomadConfig.bactrianGrowthChance;
    private final boolean caravans = NomadConfig.wanderingCaravans, raids = NomadConfig.banditRaids;
    /**
     * Both rolls start at 1, which brings no encounter in these tests; asks counts the scripted
     * rolls seen since the last toRoll.
     */
    private int caravanRoll = 1, raidRoll = 1, asks;
    private TestWorld w;

    @AfterEach
    void restore() {
        NomadConfig.bactrianGrowthChance = chance;
        NomadConfig.wanderingCaravans = caravans;
        NomadConfig.banditRaids = raids;
    }

    // A fresh world whose random answers the rolls as scripted, 0 otherwise.
    private TestWorld world() {
        // Both encounters are switched on so that both rolls are asked; a test may turn them off
        // afterwards.
        NomadConfig.wanderingCaravans = NomadConfig.banditRaids = true;
        w = new TestWorld();
        w.level.random = new RandomSource() {
            public int nextInt(int n) {
                if (n == 210 || n == 160) asks++;
                // For example, nextInt(210) returns caravanRoll, nextInt(160) returns raidRoll,
                // nextInt(3) returns 2, and any other bound returns 0.
                return n == 210 ? caravanRoll : n == 160 ? raidRoll : n == 3 ? 2 : 0;
            }
            public long nextLong() { return 0; }
            public float nextFloat() { return 0; }
            public double nextDouble() { return 0; }
        };
        return w;
    }

    // Ticks (rolls missing) to the roll tick; the next is 200 ticks on.
    private void toRoll() {
        // The assertion limits the search to 200 ticks. Resetting asks afterwards lets the test
        // count only the rolls that follow.
        for (int i = 0; asks == 0; i++) {
            assertTrue(i < 200);
            w.tick(1);
        }
        asks = 0;
    }

    private <T extends Entity> T add(EntityType<T> type, double x) {
        T e = type.create(w.level, EntitySpawnReason.NATURAL);
        // Every added entity stands at y 64 and z 0.5, and only x varies.
        e.setPos(x, 64, 0.5);
        w.level.addFreshEntity(e);
        return e;
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // The box is large enough to catch every entity these tests spawn.
        return w.level.getEntitiesOfClass(type, new AABB(-999, -99, -999, 999, 999, 999));
    }

    @Test
    void aCalfAboutToGrowUpBecomesABactrianCamelAtTheConfiguredChance() {
        world();
        // A chance of 1 forces the conversion. At age -2 one tick is enough for the calf to be
        // replaced by a Bactrian camel that keeps its position, yaw and custom name.
        NomadConfig.bactrianGrowthChance = 1;
        Camel calf = add(EntityType.CAMEL, 5.5);
        calf.setAge(-2);
        calf.setYRot(90);
        calf.setCustomName(Component.literal("Temujin"));
        w.tick(1);
        assertTrue(calf.isRemoved());
        BactrianCamelEntity grown = all(BactrianCamelEntity.class).get(0);
        assertEquals(List.of(5.5, 64.0, 0.5, 90f, calf.getCustomName()),
                List.of(grown.getX(), grown.getY(), grown.getZ(), grown.getYRot(), grown.getCustomName()));
        // With chance 0 the second calf is still a camel after three ticks, and the Bactrian count
        // stays at 1.
        NomadConfig.bactrianGrowthChance = 0;
        Camel other = add(EntityType.CAMEL, 9.5);
        other.setAge(-2);
        w.tick(3);
        assertFalse(other.isRemoved());
        assertEquals(1, all(BactrianCamelEntity.class).size());
    }

    @Test
    void caravanArrivesOnTheRollWithCamelsInDesertYaksElsewhereNoneWhileALeaderIsNear() {
        // The default biome is desert but the column at x 0, z 0 is plains, and the caravan that
        // arrives still brings camels.
        world().level.defaultBiome = Biomes.DESERT;
        w.level.setBiome(0, 0, Biomes.PLAINS);
        // The first roll runs with caravanRoll 1 and brings nothing; caravanRoll is then set to 0
        // for the next roll.
        toRoll();
        caravanRoll = 0;
        w.tick(199);
        // No roll is asked in the 199 ticks that follow.
        assertEquals(0, asks);
        assertTrue(all(CaravanLeaderEntity.class).isEmpty());
        w.tick(1);
        // On the 200th tick both the caravan roll and the raid roll are asked, so asks is 2.
        assertEquals(2, asks);
        CaravanLeaderEntity leader = all(CaravanLeaderEntity.class).get(0);
        assertTrue(leader.getMainHandItem().is(ModRegistries.YURT_TENT_ITEM.get()));
        // The leader arrives on the ground at y 64, at least 70 blocks from the player.
        assertTrue(leader.distanceTo(w.player) >= 70 && leader.getY() == 64);
        List<CaravanFollowerEntity> followers = all(CaravanFollowerEntity.class);
        assertEquals(2, followers.size());
        for (CaravanFollowerEntity f : followers) {
            assertSame(leader, f.getLeader());
            assertTrue(f.getMainHandItem().is(ModRegistries.URTS_TENT_ITEM.get()));
        }
        // The two guards carry a bow and a sword, in that order.
        assertEquals(List.of(ModRegistries.NOMAD_BOW.get(), ModRegistries.NOMAD_SWORD.get()),
                all(CaravanGuardEntity.class).stream().map(g -> g.getMainHandItem().getItem()).toList());
        assertEquals(3, all(BactrianCamelEntity.class).size());
        assertTrue(all(YakEntity.class).isEmpty());
        double x = leader.getX(), z = leader.getZ();
        List<Double> bearersX = followers.stream().map(Entity::getX).toList();
        w.tick(2000);
        // The 2000 ticks hold many more rolls at caravanRoll 0, yet no second caravan spawns while
        // this leader is near. The followers stay within 5 blocks as the group moves.
        assertEquals(1, all(CaravanLeaderEntity.class).size());
        assertNotEquals(List.of(x, z), List.of(leader.getX(), leader.getZ()));
        assertNotEquals(bearersX, followers.stream().map(Entity::getX).toList());
        for (CaravanFollowerEntity f : followers) assertTrue(f.distanceTo(leader) <= 5);
        // In a fresh world with the default biome, the leader placed at x 200.5 does not stop a
        // new caravan, which brings three yaks and no camels.
        world();
        add(ModRegistries.CARAVAN_LEADER.get(), 200.5);
        w.tick(200);
        assertEquals(2, all(CaravanLeaderEntity.class).size());
        assertEquals(3, all(YakEntity.class).size());
        assertTrue(all(BactrianCamelEntity.class).isEmpty());
    }

    @Test
    void banditsRaidALeaderNearThePlayer() {
        // toRoll runs with both rolls at 1. Caravans are then switched off so that only a raid can
        // follow, and the leader is added at x 20.5.
        world();
        toRoll();
        NomadConfig.wanderingCaravans = false;
        CaravanLeaderEntity leader = add(ModRegistries.CARAVAN_LEADER.get(), 20.5);
        raidRoll = 0;
        w.tick(200);
        List<BanditEntity> bandits = all(BanditEntity.class);
        // The raid brings four bandits, each targeting the leader and within 48 blocks of it.
        assertEquals(4, bandits.size());
        for (BanditEntity b : bandits) {
            assertSame(leader, b.getTarget());
            assertTrue(b.distanceTo(leader) < 48);
        }
    }

    @Test
    void encountersKeepToTheConfigAndRaidsNeedALeaderWithoutBanditsNear() {
        world();
        toRoll();
        // Both rolls succeed, but with caravans off and no leader present, neither a caravan nor a
        // raid appears.
        caravanRoll = raidRoll = 0;
        NomadConfig.wanderingCaravans = false;
        w.tick(200);
        assertTrue(all(CaravanLeaderEntity.class).isEmpty());
        assertTrue(all(BanditEntity.class).isEmpty());
        NomadConfig.wanderingCaravans = true;
        // With raids off, the caravan arrives and no bandits follow it.
        NomadConfig.banditRaids = false;
        w.tick(200);
        CaravanLeaderEntity leader = all(CaravanLeaderEntity.class).get(0);
        assertTrue(all(BanditEntity.class).isEmpty());
        NomadConfig.banditRaids = true;
        // A bandit 10 blocks from the leader stops the raid, and the nearby leader stops a second
        // caravan, so both counts stay at 1.
        add(ModRegistries.BANDIT.get(), leader.getX() + 10);
        w.tick(200);
        assertEquals(1, all(BanditEntity.class).size());
        assertEquals(1, all(CaravanLeaderEntity.class).size());
    }

    @Test
    void configLoadsItsKeysAndKeepsValuesForAbsentOnes(@TempDir Path dir) throws Exception {
        NomadConfig.bactrianGrowthChance = 0.25;
        NomadConfig.wanderingCaravans = NomadConfig.banditRaids = true;
        // Files.writeString returns the path it wrote, which load then reads. wanderingCaravans is
        // absent from the file and keeps its true value.
        NomadConfig.load(Files.writeString(dir.resolve("nomadcaravans.properties"),
                "bactrianGrowthChance=0.5\nbanditRaids=false\n"));
        List<Object> loaded = List.of(0.5, true, false);
        assertEquals(loaded, List.of(NomadConfig.bactrianGrowthChance, NomadConfig.wanderingCaravans, NomadConfig.banditRaids));
        // A missing file leaves all three values as they were.
        NomadConfig.load(dir.resolve("absent.properties"));
        assertEquals(loaded, List.of(NomadConfig.bactrianGrowthChance, NomadConfig.wanderingCaravans, NomadConfig.banditRaids));
    }
}
