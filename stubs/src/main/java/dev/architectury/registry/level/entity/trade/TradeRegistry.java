// Stand-in for Architectury's trade registry: adds listings to a profession's trades at a level.
package dev.architectury.registry.level.entity.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;

public final class TradeRegistry {
    private TradeRegistry() {
    }

    /**
     * No check is made on the level here; Architectury's registerVillagerTrade rejects a level
     * below 1 with IllegalArgumentException.
     */
    public static void registerVillagerTrade(VillagerProfession profession, int level, VillagerTrades.ItemListing... trades) {
        Map<Integer, VillagerTrades.ItemListing[]> byLevel = VillagerTrades.TRADES.computeIfAbsent(profession, p -> new HashMap<>());
        List<VillagerTrades.ItemListing> listings = new ArrayList<>(List.of(byLevel.getOrDefault(level, new VillagerTrades.ItemListing[0])));
        listings.addAll(List.of(trades));
        byLevel.put(level, listings.toArray(VillagerTrades.ItemListing[]::new));
    }
}
