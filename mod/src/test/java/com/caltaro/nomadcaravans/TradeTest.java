/*
 * Checks the nomad villager professions, each test in its own world. roll spawns 80 level-1
 * villagers of one profession and gathers each villager's offer count and every cost-to-result
 * pair seen. The first test compares these with the expected counts and offers. The second checks
 * every state of four workstation blocks against each profession's job sites.
 */
package com.caltaro.nomadcaravans;

import static org.junit.jupiter.api.Assertions.*;

import com.caltaro.nomadcaravans.trade.ModVillagerProfessions;
import dev.architectury.registry.registries.RegistrySupplier;
import java.util.*;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class TradeTest {
    /**
     * JUnit's default per-method lifecycle gives each test a fresh world.
     */
    private final TestWorld w = new TestWorld();

    /** Offers of fresh villagers of the profession: sizes seen, and every offer seen. */
    private Set<Integer> roll(VillagerProfession p, Set<String> seen) {
        Set<Integer> sizes = new TreeSet<>();
        for (int i = 0; i < 80; i++) {
            Villager v = EntityType.VILLAGER.create(w.level, EntitySpawnReason.NATURAL);
            v.setVillagerData(new VillagerData(p, 1));
            Set<String> own = new HashSet<>();
            // A key is cost A, then '>', then the result as ItemStack prints it with the count
            // first, matching the strings the first test expects.
            v.getOffers().forEach(o -> own.add(o.getCostA() + ">" + o.getResult()));
            // Equal sizes mean no villager got the same cost and result twice.
            assertEquals(v.getOffers().size(), own.size());
            sizes.add(own.size());
            seen.addAll(own);
        }
        return sizes;
    }

    @Test
    void nomadProfessionsRollTheirOfferCountsFromTheirOwnTables() {
        Set<String> m = new HashSet<>(), f = new HashSet<>(), farmer = new HashSet<>();
        assertEquals(Set.of(4, 5, 6), roll(ModVillagerProfessions.NOMAD_MERCHANT.get(), m));
        assertEquals(16, m.size());
        assertTrue(m.contains("1 minecraft:emerald>2 nomadcaravans:dried_yak_meat"));
        assertTrue(m.contains("40 minecraft:emerald>1 nomadcaravans:yurt_tent"));
        assertEquals(Set.of(3, 4), roll(ModVillagerProfessions.NOMAD_FELTER.get(), f));
        assertEquals(4, f.size());
        assertTrue(f.contains("10 nomadcaravans:gray_yak_wool>1 minecraft:emerald"));
        // A vanilla farmer keeps 2 offers at level 1 in every draw.
        assertEquals(Set.of(2), roll(VillagerProfession.FARMER, farmer));
    }

    @Test
    void eachWorkstationIsTheJobSiteOfItsProfessionOnly() {
        List<RegistrySupplier<Block>> blocks = List.of(ModRegistries.SPINDLE, ModRegistries.SADDLE_RACK,
                ModRegistries.TRIPOD_CAULDRON, ModRegistries.DRYING_RACK);
        List<RegistrySupplier<VillagerProfession>> jobs = List.of(ModVillagerProfessions.NOMAD_FELTER,
                ModVillagerProfessions.NOMAD_HERDER, ModVillagerProfessions.NOMAD_PROVISIONER,
                ModVillagerProfessions.NOMAD_CURER);
        // Blocks and professions pair by index: spindle with felter, saddle rack with herder,
        // tripod cauldron with provisioner, drying rack with curer.
        for (int b = 0; b < 4; b++) {
            for (var state : blocks.get(b).get().getStateDefinition().getPossibleStates()) {
                var poi = PoiTypes.forState(state).orElseThrow();
                for (int j = 0; j < 4; j++) {
                    // The message names the state and the job index, so a failing pair can be
                    // identified.
                    assertEquals(b == j, jobs.get(j).get().acquirableJobSite().test(poi), state + " " + j);
                }
                assertFalse(ModVillagerProfessions.NOMAD_MERCHANT.get().acquirableJobSite().test(poi));
            }
        }
    }
}
