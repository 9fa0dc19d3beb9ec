// Stand-in for Minecraft's villager profession: its name and job-site tests.
package net.minecraft.world.entity.npc;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite,
                                 Predicate<Holder<PoiType>> acquirableJobSite) {
    public static final VillagerProfession NONE = register("none");
    public static final VillagerProfession FARMER = register("farmer");

    private static VillagerProfession register(String name) {
        // Job-site tests always fail here; in the game a farmer's job site is the composter.
        return Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, Identifier.withDefaultNamespace(name),
                new VillagerProfession(name, holder -> false, holder -> false));
    }
}
