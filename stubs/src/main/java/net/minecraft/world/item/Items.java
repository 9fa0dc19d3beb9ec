// Stand-in for Minecraft's vanilla items, those the mod, the game's recipes and trades and the tags name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only these items exist here, while the game's Items holds every vanilla item.
 */
public final class Items {
    public static final Item STRING = register("string");
    public static final Item EMERALD = register("emerald");
    public static final Item LEAD = register("lead");
    public static final Item WHEAT = register("wheat");
    public static final Item POTATO = register("potato");
    public static final Item BREAD = register("bread");
    /**
     * Cactus is a plain item here, not the game's block item, so using it on a block passes.
     */
    public static final Item CACTUS = register("cactus");
    public static final Item BEEF = register("beef");
    public static final Item PORKCHOP = register("porkchop");
    public static final Item MUTTON = register("mutton");
    public static final Item CHICKEN = register("chicken");
    public static final Item SALMON = register("salmon");
    public static final Item RABBIT = register("rabbit");
    public static final Item COD = register("cod");
    public static final Item COOKED_BEEF = register("cooked_beef");
    public static final Item COOKED_PORKCHOP = register("cooked_porkchop");
    public static final Item COOKED_MUTTON = register("cooked_mutton");
    public static final Item COOKED_CHICKEN = register("cooked_chicken");
    public static final Item COOKED_SALMON = register("cooked_salmon");
    public static final Item COOKED_RABBIT = register("cooked_rabbit");
    public static final Item COOKED_COD = register("cooked_cod");

    private Items() {
    }

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
