/*
 * Registers the mod's villager professions through an Architectury deferred register, one entry
 * per profession, each tied to at most one point-of-interest key. The register helper turns that
 * key into a job-site predicate and delays building the profession until the register fires.
 */
package com.caltaro.nomadcaravans.trade;

import com.caltaro.nomadcaravans.NomadCaravans;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;

import org.jspecify.annotations.Nullable;

/**
 * The nomad villager professions, each with its workstation's point of interest as job site.
 */
public final class ModVillagerProfessions {
    /**
     * Declared before the profession fields because static fields initialise in order. If it moved
     * below them, the register calls would find PROFESSIONS still null.
     */
    public static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(NomadCaravans.MOD_ID, Registries.VILLAGER_PROFESSION);

    /** The merchant has no workstation of its own, so no job site matches it. */
    public static final RegistrySupplier<VillagerProfession> NOMAD_MERCHANT = register("nomad_merchant", null);
    public static final RegistrySupplier<VillagerProfession> NOMAD_FELTER = register("nomad_felter", ModPoiTypes.SPINDLE_KEY);
    public static final RegistrySupplier<VillagerProfession> NOMAD_HERDER = register("nomad_herder", ModPoiTypes.SADDLE_RACK_KEY);
    public static final RegistrySupplier<VillagerProfession> NOMAD_PROVISIONER =
            register("nomad_provisioner", ModPoiTypes.TRIPOD_CAULDRON_KEY);
    public static final RegistrySupplier<VillagerProfession> NOMAD_CURER = register("nomad_curer", ModPoiTypes.DRYING_RACK_KEY);

    private ModVillagerProfessions() {
    }

    private static RegistrySupplier<VillagerProfession> register(String name, @Nullable ResourceKey<PoiType> jobSite) {
        // With a null key the predicate is false for every holder, so the merchant never claims a
        // job site; otherwise it matches only holders of that exact key. The same predicate fills
        // both predicate arguments of the constructor.
        Predicate<Holder<PoiType>> isJobSite = holder -> jobSite != null && holder.is(jobSite);
        return PROFESSIONS.register(name, () -> new VillagerProfession(name, isJobSite, isJobSite));
    }
}
