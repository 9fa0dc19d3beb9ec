package com.caltaro.nomadcaravans.trade;

import com.caltaro.nomadcaravans.ModRegistries;

import dev.architectury.registry.level.entity.trade.TradeRegistry;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ItemLike;

/**
 * The nomad villager trade tables. Each profession's trades are registered through Architectury's
 * trade registry once the profession is registered, along with the range its trade-list size is
 * rolled from. Items stay as suppliers until an offer is built.
 */
public final class NomadTrades {
    /** Min and max trade-list size for each nomad profession. */
    private static final Map<VillagerProfession, int[]> OFFER_COUNTS = new IdentityHashMap<>();

    private NomadTrades() {
    }

    /**
     * A fixed one-for-one trade whose items are resolved when the offer is built.
     */
    private record Trade(Supplier<? extends ItemLike> wants, int wantCount,
                         Supplier<? extends ItemLike> gives, int giveCount,
                         int maxUses, int xp, float priceMultiplier) implements VillagerTrades.ItemListing {
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // The suppliers are resolved on every call, so the items only need to be registered
            // before the first offer is built. Each call builds a new offer, which is the same for
            // any trader and roll. The buy-back trades pass a multiplier of 0, so demand does not
            // move their prices.
            return new MerchantOffer(new ItemCost(wants.get(), wantCount), new ItemStack(gives.get(), giveCount),
                    maxUses, xp, priceMultiplier);
        }
    }

    private static Trade trade(Supplier<? extends ItemLike> wants, int wantCount,
                               Supplier<? extends ItemLike> gives, int giveCount,
                               int maxUses, int xp, float priceMultiplier) {
        return new Trade(wants, wantCount, gives, giveCount, maxUses, xp, priceMultiplier);
    }

    /**
     * Registers a profession's offer list and its resolved trades.
     */
    private static void register(RegistrySupplier<VillagerProfession> profession, int minOffers, int maxOffers,
                                 VillagerTrades.ItemListing... trades) {
        // The callback runs once the profession is actually registered. The map key is then the
        // registered instance itself, which matters because OFFER_COUNTS compares keys by
        // identity.
        profession.listen(registered -> {
            OFFER_COUNTS.put(registered, new int[]{minOffers, maxOffers});
            // Every trade goes into the level-1 pool. The list size rolled in offerCount is
            // therefore drawn from this single pool.
            TradeRegistry.registerVillagerTrade(registered, 1, trades);
        });
    }

    /**
     * Rolls the trade-list size for a villager entering a nomad profession; other professions keep
     * the vanilla count.
     */
    public static int offerCount(Villager villager, int vanillaCount) {
        // The lookup is by object identity, so only the instance passed in through register
        // matches.
        int[] range = OFFER_COUNTS.get(villager.getVillagerData().getProfession());
        if (range == null) {
            // Professions that never went through register, including vanilla ones, have no entry
            // and keep the count they were given.
            return vanillaCount;
        }
        // nextInt(bound) returns 0 to bound - 1, so both ends of the range are included. For the
        // merchant's 4..6, nextInt(3) gives 0, 1 or 2, and the result is 4, 5 or 6. maxOffers must
        // be at least minOffers, or the bound is zero or negative.
        return range[0] + villager.getRandom().nextInt((range[1] - range[0]) + 1);
    }

    /**
     * Builds every trade table and registers it.
     */
    public static void init() {
        // Merchant: food, hide, wool, the deed, salt, weapons, armour and tents; buys wool and raw meat.
        register(ModVillagerProfessions.NOMAD_MERCHANT, 4, 6,
            trade(() -> Items.EMERALD, 1, ModRegistries.DRIED_YAK_MEAT, 2, 16, 2, 0.05F),
            trade(() -> Items.EMERALD, 4, ModRegistries.YAK_HIDE, 1, 8, 3, 0.05F),
            trade(() -> Items.EMERALD, 3, ModRegistries.BROWN_YAK_WOOL_ITEM, 1, 16, 2, 0.0F),
            trade(() -> Items.EMERALD, 25, ModRegistries.YAK_DEED, 1, 2, 5, 0.05F),
            trade(() -> Items.EMERALD, 3, ModRegistries.SALT, 4, 16, 2, 0.05F),
            trade(() -> Items.EMERALD, 1, ModRegistries.COOKED_YAK_MEAT, 2, 16, 2, 0.05F),
            trade(ModRegistries.BROWN_YAK_WOOL_ITEM, 12, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(ModRegistries.RAW_YAK_MEAT, 10, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(() -> Items.EMERALD, 15, ModRegistries.NOMAD_BOW, 1, 2, 2, 0.05F),
            trade(() -> Items.EMERALD, 25, ModRegistries.NOMAD_SWORD, 1, 2, 5, 0.05F),
            trade(() -> Items.EMERALD, 10, ModRegistries.NOMAD_HELMET, 1, 4, 2, 0.05F),
            trade(() -> Items.EMERALD, 20, ModRegistries.NOMAD_CHESTPLATE, 1, 2, 2, 0.05F),
            trade(() -> Items.EMERALD, 20, ModRegistries.NOMAD_LEGGINGS, 1, 2, 5, 0.05F),
            trade(() -> Items.EMERALD, 15, ModRegistries.NOMAD_BOOTS, 1, 3, 2, 0.05F),
            trade(() -> Items.EMERALD, 25, ModRegistries.URTS_TENT_ITEM, 1, 3, 2, 0.05F),
            trade(() -> Items.EMERALD, 40, ModRegistries.YURT_TENT_ITEM, 1, 3, 2, 0.05F));

        // Felter: buys both wools, sells the tents.
        register(ModVillagerProfessions.NOMAD_FELTER, 3, 4,
            trade(ModRegistries.BROWN_YAK_WOOL_ITEM, 10, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(ModRegistries.GRAY_YAK_WOOL_ITEM, 10, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(() -> Items.EMERALD, 14, ModRegistries.URTS_TENT_ITEM, 1, 2, 5, 0.05F),
            trade(() -> Items.EMERALD, 24, ModRegistries.YURT_TENT_ITEM, 1, 1, 8, 0.05F));

        // Herder: buys raw meat and argal, sells leads and the yak ownership right.
        register(ModVillagerProfessions.NOMAD_HERDER, 3, 4,
            trade(ModRegistries.RAW_YAK_MEAT, 10, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(ModRegistries.ARGAL, 12, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(() -> Items.EMERALD, 4, () -> Items.LEAD, 2, 8, 3, 0.05F),
            trade(() -> Items.EMERALD, 18, ModRegistries.RIGHT_OF_YAK_OWNERSHIP, 1, 2, 6, 0.05F));

        // Provisioner: buys raw meat, sells cooked meat and salt.
        register(ModVillagerProfessions.NOMAD_PROVISIONER, 3, 4,
            trade(ModRegistries.RAW_YAK_MEAT, 8, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(() -> Items.EMERALD, 1, ModRegistries.COOKED_YAK_MEAT, 3, 16, 2, 0.05F),
            trade(() -> Items.EMERALD, 2, ModRegistries.SALT, 5, 16, 2, 0.05F));

        // Curer: sells dried meats and salt, buys raw meat and hide.
        register(ModVillagerProfessions.NOMAD_CURER, 3, 4,
            trade(() -> Items.EMERALD, 1, ModRegistries.DRIED_YAK_MEAT, 3, 16, 2, 0.05F),
            trade(() -> Items.EMERALD, 1, ModRegistries.DRIED_BEEF, 4, 16, 2, 0.05F),
            trade(() -> Items.EMERALD, 1, ModRegistries.DRIED_MUTTON, 4, 16, 2, 0.05F),
            trade(ModRegistries.RAW_YAK_MEAT, 8, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(ModRegistries.YAK_HIDE, 6, () -> Items.EMERALD, 1, 16, 2, 0),
            trade(() -> Items.EMERALD, 2, ModRegistries.SALT, 5, 16, 2, 0.05F));
    }
}
