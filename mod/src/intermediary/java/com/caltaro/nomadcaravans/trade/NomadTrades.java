package com.caltaro.nomadcaravans.trade;

import com.caltaro.nomadcaravans.ModRegistries;

import dev.architectury.registry.level.entity.trade.TradeRegistry;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1935;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_9306;

/**
 * Wires the nomad caravan economy into the trading system.
 *
 * <p>Each nomad profession's trades are registered at level 1 through the
 * Architectury trade layer ({@code TradeRegistry}), together with a
 * per-profession range for how many offers a villager gets, applied by
 * {@code VillagerMixin}.</p>
 */
public final class NomadTrades {

    /* Per-profession {min, max} offer counts, keyed by profession identity. */
    private static final Map<class_3852, int[]> OFFER_COUNTS = new IdentityHashMap<>();

    private NomadTrades() {}

    /**
     * A trade expressed as supplier+count instead of an item stack; the items
     * are resolved only when the offer is created.
     */
    private record Trade(Supplier<? extends class_1935> wants, int wantCount,
                         Supplier<? extends class_1935> gives, int giveCount,
                         int maxUses, int xp, float priceMultiplier)
            implements class_3853.class_1652 {

        /**
         * trader and random are ignored, so every offer made from one Trade is identical. The
         * suppliers are resolved here, at offer creation, and each call builds a fresh stack.
         */
        @Override
        public class_1914 method_7246(class_1297 trader, class_5819 random) {
            return new class_1914(
                    new class_9306(wants.get(), wantCount),
                    new class_1799(gives.get(), giveCount),
                    maxUses, xp, priceMultiplier);
        }
    }

    /**
     * Arguments run: wanted item and count, given item and count, max uses, villager xp, price
     * multiplier. For example, (currency, 3, SALT, 4, 16, 2, 0.05f) sells 4 salt for 3 currency,
     * usable 16 times, for 2 xp each. A multiplier of 0.00f keeps the price from shifting.
     */
    private static Trade trade(Supplier<? extends class_1935> wants, int wantCount,
                               Supplier<? extends class_1935> gives, int giveCount,
                               int maxUses, int xp, float priceMultiplier) {
        return new Trade(wants, wantCount, gives, giveCount, maxUses, xp, priceMultiplier);
    }

    /** Registers a profession's offer-count range and its offers. */
    private static void register(RegistrySupplier<class_3852> profession, int min, int max,
                                 class_3853.class_1652... offers) {
        // The range is stored only once the profession is registered. Until then offerCount finds
        // no range and keeps the vanilla count.
        profession.listen(registered -> {
            // The key is the registered instance. The identity map works because the villager's
            // profession is looked up as that same registry object.
            OFFER_COUNTS.put(registered, new int[] {min, max});
            /* all offers go into the level 1 pool */
            TradeRegistry.registerVillagerTrade(registered, 1, offers);
        });
    }

    /**
     * The number of offers to add, applied by the {@code VillagerMixin}: a
     * random count within the profession's declared range, or the vanilla
     * count for professions without one.
     */
    public static int offerCount(class_1646 villager, int vanillaCount) {
        // A profession without a range here gets null and keeps vanillaCount.
        int[] range = OFFER_COUNTS.get(villager.method_7231().method_16924());
        // Both ends are inclusive. The merchant's 4..6 gives 4 + nextInt(3), so 4, 5 or 6. This
        // needs min <= max, otherwise the bound is zero or negative.
        return range == null ? vanillaCount : range[0] + villager.method_59922()
                .method_43048(range[1] - range[0] + 1);
    }

    /**
     * Registers every nomad profession's offers and offer-count range.
     */
    public static void init() {
        /* Merchant — food, materials, deed, gear and tents. */
        register(ModVillagerProfessions.NOMAD_MERCHANT, 4, 6,
                trade(() -> class_1802.field_8687, 1, ModRegistries.DRIED_YAK_MEAT, 2,         16, 2, 0.05f),
                trade(() -> class_1802.field_8687, 4, ModRegistries.YAK_HIDE, 1,               8,  3, 0.05f),
                trade(() -> class_1802.field_8687, 3, ModRegistries.BROWN_YAK_WOOL_ITEM, 1,    16, 2, 0.00f),
                trade(() -> class_1802.field_8687, 25, ModRegistries.YAK_DEED, 1,              2,  5, 0.05f),
                trade(() -> class_1802.field_8687, 3, ModRegistries.SALT, 4,                   16, 2, 0.05f),
                trade(() -> class_1802.field_8687, 1, ModRegistries.COOKED_YAK_MEAT, 2,        16, 2, 0.05f),
                trade(ModRegistries.BROWN_YAK_WOOL_ITEM, 12, () -> class_1802.field_8687, 1,   16, 2, 0.00f),
                trade(ModRegistries.RAW_YAK_MEAT, 10, () -> class_1802.field_8687, 1,          16, 2, 0.00f),
                trade(() -> class_1802.field_8687, 15, ModRegistries.NOMAD_BOW, 1,             2,  2, 0.05f),
                trade(() -> class_1802.field_8687, 25, ModRegistries.NOMAD_SWORD, 1,           2,  5, 0.05f),
                trade(() -> class_1802.field_8687, 10, ModRegistries.NOMAD_HELMET, 1,          4,  2, 0.05f),
                trade(() -> class_1802.field_8687, 20, ModRegistries.NOMAD_CHESTPLATE, 1,      2,  2, 0.05f),
                trade(() -> class_1802.field_8687, 20, ModRegistries.NOMAD_LEGGINGS, 1,        2,  5, 0.05f),
                trade(() -> class_1802.field_8687, 15, ModRegistries.NOMAD_BOOTS, 1,           3,  2, 0.05f),
                trade(() -> class_1802.field_8687, 25, ModRegistries.URTS_TENT_ITEM, 1,        3,  2, 0.05f),
                trade(() -> class_1802.field_8687, 40, ModRegistries.YURT_TENT_ITEM, 1,        3,  2, 0.05f));

        /* Felter — buys wool, sells tents. */
        register(ModVillagerProfessions.NOMAD_FELTER, 3, 4,
                trade(ModRegistries.BROWN_YAK_WOOL_ITEM, 10, () -> class_1802.field_8687, 1,  16, 2, 0.00f),
                trade(ModRegistries.GRAY_YAK_WOOL_ITEM, 10, () -> class_1802.field_8687, 1,   16, 2, 0.00f),
                trade(() -> class_1802.field_8687, 14, ModRegistries.URTS_TENT_ITEM, 1,       2,  5, 0.05f),
                trade(() -> class_1802.field_8687, 24, ModRegistries.YURT_TENT_ITEM, 1,       1,  8, 0.05f));

        /* Herder — the yak economy. */
        register(ModVillagerProfessions.NOMAD_HERDER, 3, 4,
                trade(ModRegistries.RAW_YAK_MEAT, 10, () -> class_1802.field_8687, 1,          16, 2, 0.00f),
                trade(ModRegistries.ARGAL, 12, () -> class_1802.field_8687, 1,                 16, 2, 0.00f),
                trade(() -> class_1802.field_8687, 4, () -> class_1802.field_8719, 2,          8,  3, 0.05f),
                trade(() -> class_1802.field_8687, 18, ModRegistries.RIGHT_OF_YAK_OWNERSHIP, 1, 2, 6, 0.05f));

        /* Provisioner — cheap provisioning. */
        register(ModVillagerProfessions.NOMAD_PROVISIONER, 3, 4,
                trade(ModRegistries.RAW_YAK_MEAT, 8, () -> class_1802.field_8687, 1,           16, 2, 0.00f),
                trade(() -> class_1802.field_8687, 1, ModRegistries.COOKED_YAK_MEAT, 3,        16, 2, 0.05f),
                trade(() -> class_1802.field_8687, 2, ModRegistries.SALT, 5,                   16, 2, 0.05f));

        /* Curer — dried meats, raw meat, hides, salt. */
        register(ModVillagerProfessions.NOMAD_CURER, 3, 4,
                trade(() -> class_1802.field_8687, 1, ModRegistries.DRIED_YAK_MEAT, 3,         16, 2, 0.05f),
                trade(() -> class_1802.field_8687, 1, ModRegistries.DRIED_BEEF, 4,             16, 2, 0.05f),
                trade(() -> class_1802.field_8687, 1, ModRegistries.DRIED_MUTTON, 4,           16, 2, 0.05f),
                trade(ModRegistries.RAW_YAK_MEAT, 8, () -> class_1802.field_8687, 1,           16, 2, 0.00f),
                trade(ModRegistries.YAK_HIDE, 6, () -> class_1802.field_8687, 1,               16, 2, 0.00f),
                trade(() -> class_1802.field_8687, 2, ModRegistries.SALT, 5,                   16, 2, 0.05f));

    }

}
