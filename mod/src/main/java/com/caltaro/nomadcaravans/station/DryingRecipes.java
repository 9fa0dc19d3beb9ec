package com.caltaro.nomadcaravans.station;

import com.caltaro.nomadcaravans.ModRegistries;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jspecify.annotations.Nullable;

/**
 * What the drying rack will hang, and what each thing becomes.
 */
public final class DryingRecipes {
    /**
     * Static helpers only; never instantiated.
     */
    private DryingRecipes() {
    }

    /**
     * Built on the first lookup instead of at class load, so the registry get() calls run only
     * then.
     */
    private static @Nullable Map<Item, Item> results;

    /** Whether the rack will hang this stack at all. */
    public static boolean canDry(ItemStack stack) {
        return resultFor(stack) != null;
    }

    /** What the item becomes once dried, or null if it does not dry. */
    public static @Nullable Item resultFor(ItemStack stack) {
        // Empty stacks never dry and never reach the map.
        if (stack.isEmpty()) {
            return null;
        }
        // The lookup uses only the item; count and components play no part.
        return results().get(stack.getItem());
    }

    private static Map<Item, Item> results() {
        // Reads the field once so the null check and the return see the same map.
        Map<Item, Item> cached = results;
        if (cached != null) {
            return cached;
        }
        // Identity map: keys are unique registry constants, and this is
        // consulted on the tick path just to decide whether a slot ages.
        Map<Item, Item> map = new IdentityHashMap<>();
        // Dried results are not keys themselves, so a finished item reports canDry false. collect
        // relies on that.
        map.put(ModRegistries.RAW_YAK_MEAT.get(), ModRegistries.DRIED_YAK_MEAT.get());
        map.put(Items.BEEF, ModRegistries.DRIED_BEEF.get());
        map.put(Items.PORKCHOP, ModRegistries.DRIED_PORKCHOP.get());
        map.put(Items.MUTTON, ModRegistries.DRIED_MUTTON.get());
        map.put(Items.CHICKEN, ModRegistries.DRIED_CHICKEN.get());
        map.put(Items.SALMON, ModRegistries.DRIED_SALMON.get());
        map.put(Items.RABBIT, ModRegistries.DRIED_RABBIT.get());
        map.put(Items.COD, ModRegistries.DRIED_COD.get());
        results = map;
        return map;
    }
}
