// Stand-in for Minecraft's recipe manager, holding the game's campfire recipes for raw meat and fish.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private static final int CAMPFIRE_COOKING_TIME = 600;
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();
    private final List<RecipeType<?>> types = new ArrayList<>();

    /**
     * Only meat and fish campfire recipes exist here; the game also cooks potatoes and kelp on a
     * campfire and has the other recipe types.
     */
    public RecipeManager() {
        campfire("cooked_beef", Items.BEEF, Items.COOKED_BEEF);
        campfire("cooked_porkchop", Items.PORKCHOP, Items.COOKED_PORKCHOP);
        campfire("cooked_mutton", Items.MUTTON, Items.COOKED_MUTTON);
        campfire("cooked_chicken", Items.CHICKEN, Items.COOKED_CHICKEN);
        campfire("cooked_salmon", Items.SALMON, Items.COOKED_SALMON);
        campfire("cooked_rabbit", Items.RABBIT, Items.COOKED_RABBIT);
        campfire("cooked_cod", Items.COD, Items.COOKED_COD);
    }

    private void campfire(String name, Item raw, Item cooked) {
        recipes.add(new RecipeHolder<>(Identifier.withDefaultNamespace(name + "_from_campfire_cooking"),
                new CampfireCookingRecipe(raw, new ItemStack(cooked), CAMPFIRE_COOKING_TIME)));
        types.add(RecipeType.CAMPFIRE_COOKING);
    }

    @SuppressWarnings("unchecked")
    public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        for (int i = 0; i < recipes.size(); i++) {
            if (types.get(i) == type && ((T) recipes.get(i).value()).matches(input, level)) {
                return Optional.of((RecipeHolder<T>) recipes.get(i));
            }
        }
        return Optional.empty();
    }
}
