// Stand-in for Minecraft's villager trade tables: listings by profession and level.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

public final class VillagerTrades {
    public static final Map<VillagerProfession, Map<Integer, ItemListing[]>> TRADES = new HashMap<>();

    static {
        // Only the farmer has trades here, and at level 1 it lacks the game's carrot and beetroot
        // purchases.
        TRADES.computeIfAbsent(VillagerProfession.FARMER, profession -> new HashMap<>()).put(1, new ItemListing[]{
            (trader, random) -> new MerchantOffer(new ItemCost(Items.WHEAT, 20), new ItemStack(Items.EMERALD), 16, 2, 0.05F),
            (trader, random) -> new MerchantOffer(new ItemCost(Items.POTATO, 26), new ItemStack(Items.EMERALD), 16, 2, 0.05F),
            (trader, random) -> new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.BREAD, 6), 16, 1, 0.05F)});
    }

    private VillagerTrades() {
    }

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
