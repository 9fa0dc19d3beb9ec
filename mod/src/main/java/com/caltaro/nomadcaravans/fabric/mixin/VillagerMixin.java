package com.caltaro.nomadcaravans.fabric.mixin;

import com.caltaro.nomadcaravans.trade.NomadTrades;

import net.minecraft.world.entity.npc.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Replaces the number of trades a villager gains when its offers are filled,
 * using the count supplied by {@code NomadTrades.offerCount}.
 */
@Mixin(Villager.class)
public abstract class VillagerMixin {

    /**
     * Argument index 2 is the int count given to the offer-filling call. Only the number of new
     * offers changes, not the pool they are drawn from.
     */
    @ModifyArg(
            method = "updateTrades",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/npc/Villager;addOffersFromItemListings(Lnet/minecraft/world/item/trading/MerchantOffers;[Lnet/minecraft/world/entity/npc/VillagerTrades$ItemListing;I)V"),
            index = 2)
    private int nomadcaravans$nomadOfferCount(int vanillaCount) {
        // The cast goes through Object because the mixin class is not a villager subtype at
        // compile time.
        return NomadTrades.offerCount((Villager) (Object) this, vanillaCount);
    }
}
