// Stand-in for Minecraft's recipe type.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(String name) {
    public static final RecipeType<CampfireCookingRecipe> CAMPFIRE_COOKING = new RecipeType<>("campfire_cooking");
}
