// Stand-in for Minecraft's villager: its profession's trades at its level become its offers.
package net.minecraft.world.entity.npc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
    private MerchantOffers offers;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData getVillagerData() {
        return villagerData;
    }

    /**
     * Minecraft clears offers already built when the profession changes; this stub keeps them, so
     * getOffers still returns the old profession's trades.
     */
    public void setVillagerData(VillagerData villagerData) {
        this.villagerData = villagerData;
    }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            updateTrades();
        }
        return offers;
    }

    protected void updateTrades() {
        Map<Integer, VillagerTrades.ItemListing[]> byLevel = VillagerTrades.TRADES.get(villagerData.getProfession());
        VillagerTrades.ItemListing[] listings = byLevel == null ? null : byLevel.get(villagerData.getLevel());
        if (listings != null) {
            this.addOffersFromItemListings(offers, listings, 2);
        }
    }

    protected void addOffersFromItemListings(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int count) {
        List<VillagerTrades.ItemListing> left = new ArrayList<>(List.of(listings));
        int added = 0;
        while (added < count && !left.isEmpty()) {
            MerchantOffer offer = left.remove(getRandom().nextInt(left.size())).getOffer(this, getRandom());
            if (offer != null) {
                offers.add(offer);
                added++;
            }
        }
    }
}
