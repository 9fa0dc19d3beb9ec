// Stand-in for Minecraft's recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.level.Level;

public interface Recipe<I> {
    boolean matches(I input, Level level);
}
