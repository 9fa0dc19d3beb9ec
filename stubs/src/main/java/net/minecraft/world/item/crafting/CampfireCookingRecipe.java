// Stand-in for Minecraft's campfire cooking recipe: one ingredient, a result and a cooking time.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record CampfireCookingRecipe(Item ingredient, ItemStack result, int cookingTime) implements Recipe<SingleRecipeInput> {
    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return input.item().is(ingredient);
    }

    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        return result.copy();
    }
}
