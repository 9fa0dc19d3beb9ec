// Stand-in for Minecraft's merchant offer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemCost cost, ItemStack result, int maxUses, int xp, float priceMultiplier) {
    public ItemStack getCostA() {
        // Returns the base cost; the game adjusts it for demand and special price.
        return cost.itemStack();
    }

    public ItemStack getResult() {
        return result;
    }
}
