package com.caltaro.nomadcaravans;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Item tag keys in this mod's namespace; which items they hold is set by tag data.
 */
public final class ModItemTags {
    /** Items that count as yak food. */
    public static final TagKey<Item> YAK_FOOD = TagKey.create(Registries.ITEM, NomadCaravans.id("yak_food"));

    /** Items that count as wool. */
    public static final TagKey<Item> WOOL = TagKey.create(Registries.ITEM, NomadCaravans.id("wool"));

    private ModItemTags() {
    }
}
