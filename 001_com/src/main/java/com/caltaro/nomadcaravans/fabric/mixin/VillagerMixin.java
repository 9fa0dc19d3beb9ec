package com.caltaro.nomadcaravans.fabric.mixin;

import com.caltaro.nomadcaravans.trade.NomadTrades;

import net.minecraft.class_1646;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Replaces the number of trades a villager gains when its offers are filled,
 * using the count supplied by {@code NomadTrades.offerCount}.
 */
@Mixin(class_1646.class)
public abstract class VillagerMixin {

    /**
     * Argument index 2 is the int count given to the offer-filling call. Only the number of new
     * offers changes, not the pool they are drawn from.
     */
    @ModifyArg(
            method = "method_7237",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1646;method_19170(Lnet/minecraft/class_1916;[Lnet/minecraft/class_3853$class_1652;I)V"),
            index = 2)
    private int nomadcaravans$nomadOfferCount(int vanillaCount) {
        // The cast goes through Object because the mixin class is not a villager subtype at
        // compile time.
        return NomadTrades.offerCount((class_1646) (Object) this, vanillaCount);
    }
}
