/*
 * Registers one villager job-site point-of-interest type for each nomad workstation block through
 * a deferred register, and keeps resource keys under the same ids. Each type is built from all
 * states of its block. Once the registry supplies the type, PoiBlockStates writes it into the
 * block-state lookup. init must be called for any of this to run. It also re-binds the bedroll's
 * head states to the home POI before each server start.
 */
package com.caltaro.nomadcaravans.trade;

import com.google.common.collect.ImmutableSet;
import com.caltaro.nomadcaravans.ModRegistries;
import com.caltaro.nomadcaravans.NomadCaravans;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;

/**
 * Villager job-site points of interest for the nomad workstation blocks.
 */
public final class ModPoiTypes {

    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister
            .create(NomadCaravans.MOD_ID, Registries.POINT_OF_INTEREST_TYPE);

    /**
     * These keys use the same names as the registrations below, so each key points to the matching
     * registered type.
     */
    public static final ResourceKey<PoiType> SPINDLE_KEY = key("spindle");
    public static final ResourceKey<PoiType> SADDLE_RACK_KEY = key("saddle_rack");
    public static final ResourceKey<PoiType> TRIPOD_CAULDRON_KEY = key("tripod_cauldron");
    public static final ResourceKey<PoiType> DRYING_RACK_KEY = key("drying_rack");

    public static final RegistrySupplier<PoiType> SPINDLE =
            register("spindle", ModRegistries.SPINDLE);
    public static final RegistrySupplier<PoiType> SADDLE_RACK =
            register("saddle_rack", ModRegistries.SADDLE_RACK);
    public static final RegistrySupplier<PoiType> TRIPOD_CAULDRON =
            register("tripod_cauldron", ModRegistries.TRIPOD_CAULDRON);
    public static final RegistrySupplier<PoiType> DRYING_RACK =
            register("drying_rack", ModRegistries.DRYING_RACK);

    private ModPoiTypes() {
    }

    private static ResourceKey<PoiType> key(String name) {
        return ResourceKey.create(Registries.POINT_OF_INTEREST_TYPE,
                NomadCaravans.id(name));
    }

    private static RegistrySupplier<PoiType> register(
            String name, Supplier<Block> block) {
        // The block is read lazily inside the factory, so its registry entry must exist when this
        // runs. The two 1 arguments are the ticket count and valid range.
        RegistrySupplier<PoiType> supplier = POI_TYPES.register(name,
                () -> new PoiType(
                        ImmutableSet.copyOf(
                                block.get().getStateDefinition().getPossibleStates()),
                        1, 1));
        // Bind the registered poi type to every block state so a nomad
        // workstation can serve as a job site.
        supplier.listen(type -> PoiBlockStates.bind(type, block.get()));
        return supplier;
    }

    public static void init() {
        // Without this call no POI type above is registered and the listen callbacks never fire.
        POI_TYPES.register();
        // Bind the bedroll's head states to the vanilla home poi type before
        // the server starts.
        LifecycleEvent.SERVER_BEFORE_START.register(server ->
                PoiBlockStates.bindHome(ModRegistries.BEDROLL.get()));
    }
}
