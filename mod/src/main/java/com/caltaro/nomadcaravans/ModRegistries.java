/*
 * Declares the mod's four deferred registers and fills them with lazy suppliers for its blocks,
 * block entity types, items and entity types. Nothing is built until init() asks each register to
 * register itself. Blocks and their block entity types point at each other only through suppliers,
 * so each side is resolved when it is created. The private helpers build the repeated kinds:
 * workstation blocks, their items, plain items and entity types.
 */
package com.caltaro.nomadcaravans;

import com.caltaro.nomadcaravans.entity.BactrianCamelEntity;
import com.caltaro.nomadcaravans.entity.BanditEntity;
import com.caltaro.nomadcaravans.entity.CaravanFollowerEntity;
import com.caltaro.nomadcaravans.entity.CaravanGuardEntity;
import com.caltaro.nomadcaravans.entity.CaravanLeaderEntity;
import com.caltaro.nomadcaravans.entity.SeatEntity;
import com.caltaro.nomadcaravans.entity.YakEntity;
import com.caltaro.nomadcaravans.station.BedrollBlock;
import com.caltaro.nomadcaravans.station.BedrollBlockEntity;
import com.caltaro.nomadcaravans.station.CushionBlock;
import com.caltaro.nomadcaravans.station.DryingRackBlock;
import com.caltaro.nomadcaravans.station.DryingRackBlockEntity;
import com.caltaro.nomadcaravans.station.NomadStationBlockItem;
import com.caltaro.nomadcaravans.station.NomadWorkstationBlock;
import com.caltaro.nomadcaravans.station.NomadWorkstationBlockEntity;
import com.caltaro.nomadcaravans.station.SaddleRackBlock;
import com.caltaro.nomadcaravans.station.SpindleBlock;
import com.caltaro.nomadcaravans.station.StationShapes;
import com.caltaro.nomadcaravans.station.TripodCauldronBlock;
import com.caltaro.nomadcaravans.station.TripodCauldronBlockEntity;
import com.caltaro.nomadcaravans.tent.block.TentBlock;
import com.caltaro.nomadcaravans.tent.block.UrtsTentBlockEntity;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Every block, item, block entity type and entity type of the mod.
 */
public final class ModRegistries {
    /**
     * Each register files its entries under MOD_ID, so "spindle" becomes nomadcaravans:spindle.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(NomadCaravans.MOD_ID, Registries.BLOCK);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(NomadCaravans.MOD_ID, Registries.ITEM);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(NomadCaravans.MOD_ID, Registries.BLOCK_ENTITY_TYPE);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(NomadCaravans.MOD_ID, Registries.ENTITY_TYPE);

    // Blocks
    public static final RegistrySupplier<Block> SPINDLE = BLOCKS.register("spindle",
            () -> new SpindleBlock(BlockBehaviour.Properties.of(), "spindle", ModRegistries.STATION_BE));
    /**
     * The block entity type is passed as a supplier and read when the block needs it. The
     * qualified name ModRegistries.STATION_BE lets this lambda refer to a field declared further
     * down, because the lambda runs only at registration.
     */
    public static final RegistrySupplier<Block> SADDLE_RACK = BLOCKS.register("saddle_rack",
            () -> new SaddleRackBlock(BlockBehaviour.Properties.of(), "saddle_rack", ModRegistries.STATION_BE));
    public static final RegistrySupplier<Block> CUSHION = BLOCKS.register("cushion",
            () -> new CushionBlock(BlockBehaviour.Properties.of(), "cushion", ModRegistries.STATION_BE));
    /**
     * These five share NomadWorkstationBlock through station(), each with its own outline from
     * StationShapes.
     */
    public static final RegistrySupplier<Block> ARGAL_BASKET = station("argal_basket", StationShapes.ARGAL_BASKET);
    public static final RegistrySupplier<Block> AVDAR = station("avdar", StationShapes.AVDAR);
    public static final RegistrySupplier<Block> SHIREE = station("shiree", StationShapes.SHIREE);
    public static final RegistrySupplier<Block> TEA_KETTLE = station("tea_kettle", StationShapes.TEA_KETTLE);
    public static final RegistrySupplier<Block> WOODEN_BOWL_SET = station("wooden_bowl_set", StationShapes.WOODEN_BOWL_SET);
    /**
     * The drying rack and the tripod cauldron get their own block entity types rather than
     * STATION_BE.
     */
    public static final RegistrySupplier<Block> DRYING_RACK = BLOCKS.register("drying_rack",
            () -> new DryingRackBlock(BlockBehaviour.Properties.of(), "drying_rack", ModRegistries.DRYING_RACK_BE));
    public static final RegistrySupplier<Block> TRIPOD_CAULDRON = BLOCKS.register("tripod_cauldron",
            () -> new TripodCauldronBlock(BlockBehaviour.Properties.of(), "tripod_cauldron", ModRegistries.TRIPOD_CAULDRON_BE));
    public static final RegistrySupplier<Block> BEDROLL = BLOCKS.register("bedroll",
            () -> new BedrollBlock(BlockBehaviour.Properties.of()));
    /**
     * The two numbers go to TentBlock as given.
     */
    public static final RegistrySupplier<Block> URTS_TENT = BLOCKS.register("urts_tent",
            () -> new TentBlock(BlockBehaviour.Properties.of(), 2, 4));

    // Block entity types
    public static final RegistrySupplier<BlockEntityType<NomadWorkstationBlockEntity>> STATION_BE =
            BLOCK_ENTITY_TYPES.register("station", () -> new BlockEntityType<>(
                    (pos, state) -> new NomadWorkstationBlockEntity(ModRegistries.STATION_BE.get(), pos, state),
                    Set.of(SPINDLE.get(), SADDLE_RACK.get(), CUSHION.get(), ARGAL_BASKET.get(), AVDAR.get(),
                            SHIREE.get(), TEA_KETTLE.get(), WOODEN_BOWL_SET.get())));
    /**
     * Each factory reads its own supplier again when creating an instance, which works because a
     * block entity is created only after the type is registered. The valid-block set calls get()
     * on the blocks, so it needs them registered first.
     */
    public static final RegistrySupplier<BlockEntityType<DryingRackBlockEntity>> DRYING_RACK_BE =
            BLOCK_ENTITY_TYPES.register("drying_rack", () -> new BlockEntityType<>(
                    (pos, state) -> new DryingRackBlockEntity(ModRegistries.DRYING_RACK_BE.get(), pos, state),
                    Set.of(DRYING_RACK.get())));
    public static final RegistrySupplier<BlockEntityType<TripodCauldronBlockEntity>> TRIPOD_CAULDRON_BE =
            BLOCK_ENTITY_TYPES.register("tripod_cauldron", () -> new BlockEntityType<>(
                    (pos, state) -> new TripodCauldronBlockEntity(ModRegistries.TRIPOD_CAULDRON_BE.get(), pos, state),
                    Set.of(TRIPOD_CAULDRON.get())));
    /**
     * BedrollBlockEntity::new and UrtsTentBlockEntity::new receive only position and state, so
     * they do not take the type from this supplier.
     */
    public static final RegistrySupplier<BlockEntityType<BedrollBlockEntity>> BEDROLL_BE =
            BLOCK_ENTITY_TYPES.register("bedroll", () -> new BlockEntityType<>(BedrollBlockEntity::new, Set.of(BEDROLL.get())));
    public static final RegistrySupplier<BlockEntityType<UrtsTentBlockEntity>> URTS_TENT_BE =
            BLOCK_ENTITY_TYPES.register("urts_tent", () -> new BlockEntityType<>(UrtsTentBlockEntity::new, Set.of(URTS_TENT.get())));

    // Station and tent items
    public static final RegistrySupplier<Item> SPINDLE_ITEM = stationItem("spindle", SPINDLE);
    /**
     * Each station item names its block by its supplier; the block is fetched only when the item
     * is built.
     */
    public static final RegistrySupplier<Item> SADDLE_RACK_ITEM = stationItem("saddle_rack", SADDLE_RACK);
    public static final RegistrySupplier<Item> CUSHION_ITEM = stationItem("cushion", CUSHION);
    public static final RegistrySupplier<Item> ARGAL_BASKET_ITEM = stationItem("argal_basket", ARGAL_BASKET);
    public static final RegistrySupplier<Item> AVDAR_ITEM = stationItem("avdar", AVDAR);
    public static final RegistrySupplier<Item> SHIREE_ITEM = stationItem("shiree", SHIREE);
    public static final RegistrySupplier<Item> TEA_KETTLE_ITEM = stationItem("tea_kettle", TEA_KETTLE);
    public static final RegistrySupplier<Item> WOODEN_BOWL_SET_ITEM = stationItem("wooden_bowl_set", WOODEN_BOWL_SET);
    public static final RegistrySupplier<Item> DRYING_RACK_ITEM = stationItem("drying_rack", DRYING_RACK);
    public static final RegistrySupplier<Item> TRIPOD_CAULDRON_ITEM = stationItem("tripod_cauldron", TRIPOD_CAULDRON);
    public static final RegistrySupplier<Item> BEDROLL_ITEM = stationItem("bedroll", BEDROLL);
    /**
     * The tent's item is a plain BlockItem rather than a station item.
     */
    public static final RegistrySupplier<Item> URTS_TENT_ITEM = ITEMS.register("urts_tent",
            () -> new BlockItem(URTS_TENT.get(), new Item.Properties()));
    /**
     * Registered as a plain item, with no block behind it.
     */
    public static final RegistrySupplier<Item> YURT_TENT_ITEM = item("yurt_tent");

    // Plain items
    public static final RegistrySupplier<Item> NOMAD_BOW = item("nomad_bow");
    /**
     * Every item from here down is a bare Item with default properties and no behaviour of its
     * own.
     */
    public static final RegistrySupplier<Item> NOMAD_SWORD = item("nomad_sword");
    public static final RegistrySupplier<Item> NOMAD_HELMET = item("nomad_helmet");
    public static final RegistrySupplier<Item> NOMAD_CHESTPLATE = item("nomad_chestplate");
    public static final RegistrySupplier<Item> NOMAD_LEGGINGS = item("nomad_leggings");
    public static final RegistrySupplier<Item> NOMAD_BOOTS = item("nomad_boots");
    public static final RegistrySupplier<Item> BROWN_YAK_WOOL_ITEM = item("brown_yak_wool");
    public static final RegistrySupplier<Item> GRAY_YAK_WOOL_ITEM = item("gray_yak_wool");
    public static final RegistrySupplier<Item> YAK_HIDE = item("yak_hide");
    public static final RegistrySupplier<Item> YAK_DEED = item("yak_deed");
    public static final RegistrySupplier<Item> RIGHT_OF_YAK_OWNERSHIP = item("right_of_yak_ownership");
    public static final RegistrySupplier<Item> SALT = item("salt");
    public static final RegistrySupplier<Item> ARGAL = item("argal");
    public static final RegistrySupplier<Item> RAW_YAK_MEAT = item("raw_yak_meat");
    public static final RegistrySupplier<Item> COOKED_YAK_MEAT = item("cooked_yak_meat");
    public static final RegistrySupplier<Item> DRIED_YAK_MEAT = item("dried_yak_meat");
    public static final RegistrySupplier<Item> DRIED_BEEF = item("dried_beef");
    public static final RegistrySupplier<Item> DRIED_PORKCHOP = item("dried_porkchop");
    public static final RegistrySupplier<Item> DRIED_MUTTON = item("dried_mutton");
    public static final RegistrySupplier<Item> DRIED_CHICKEN = item("dried_chicken");
    public static final RegistrySupplier<Item> DRIED_SALMON = item("dried_salmon");
    public static final RegistrySupplier<Item> DRIED_RABBIT = item("dried_rabbit");
    public static final RegistrySupplier<Item> DRIED_COD = item("dried_cod");

    // Entity types
    public static final RegistrySupplier<EntityType<CaravanLeaderEntity>> CARAVAN_LEADER =
            entity("caravan_leader", CaravanLeaderEntity::new, MobCategory.CREATURE, 0.6F, 1.95F);
    /**
     * The leader, follower, guard and bandit share a 0.6 by 1.95 hitbox.
     */
    public static final RegistrySupplier<EntityType<CaravanFollowerEntity>> CARAVAN_FOLLOWER =
            entity("caravan_follower", CaravanFollowerEntity::new, MobCategory.CREATURE, 0.6F, 1.95F);
    public static final RegistrySupplier<EntityType<CaravanGuardEntity>> CARAVAN_GUARD =
            entity("caravan_guard", CaravanGuardEntity::new, MobCategory.CREATURE, 0.6F, 1.95F);
    /**
     * MONSTER, unlike the caravan folk, which are CREATURE.
     */
    public static final RegistrySupplier<EntityType<BanditEntity>> BANDIT =
            entity("bandit", BanditEntity::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /**
     * A 1.7 by 2.375 hitbox, larger than the 1.3 by 1.5 yak.
     */
    public static final RegistrySupplier<EntityType<BactrianCamelEntity>> BACTRIAN_CAMEL =
            entity("bactrian_camel", BactrianCamelEntity::new, MobCategory.CREATURE, 1.7F, 2.375F);
    public static final RegistrySupplier<EntityType<YakEntity>> YAK =
            entity("yak", YakEntity::new, MobCategory.CREATURE, 1.3F, 1.5F);
    /**
     * A zero-size MISC entity, so it takes up no room on the station it stands on.
     */
    public static final RegistrySupplier<EntityType<SeatEntity>> SEAT =
            entity("seat", SeatEntity::new, MobCategory.MISC, 0.0F, 0.0F);

    private ModRegistries() {
    }

    /**
     * Registers a NomadWorkstationBlock under the name, using the same name as its asset prefix,
     * STATION_BE as its block entity type and the given north-facing outline.
     */
    private static RegistrySupplier<Block> station(String name, VoxelShape shape) {
        return BLOCKS.register(name,
                () -> new NomadWorkstationBlock(BlockBehaviour.Properties.of(), name, ModRegistries.STATION_BE, shape));
    }

    /**
     * Registers a NomadStationBlockItem under the name. The block supplier is resolved only when
     * the item is built, which is after the blocks have been registered.
     */
    private static RegistrySupplier<Item> stationItem(String name, Supplier<Block> block) {
        return ITEMS.register(name, () -> new NomadStationBlockItem(block.get(), new Item.Properties(), name));
    }

    /**
     * Registers a bare Item with default properties under the name.
     */
    private static RegistrySupplier<Item> item(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    /**
     * Builds an entity type keyed by the mod's id for the name, for example nomadcaravans:yak,
     * with the given factory, category and hitbox width and height.
     */
    private static <T extends Entity> RegistrySupplier<EntityType<T>> entity(String name, EntityType.EntityFactory<T> factory,
                                                                             MobCategory category, float width, float height) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.of(factory, category).sized(width, height)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, NomadCaravans.id(name))));
    }

    /** Registers everything, blocks first, since the items and block entity types read them. */
    public static void init() {
        BLOCKS.register();
        ITEMS.register();
        BLOCK_ENTITY_TYPES.register();
        ENTITY_TYPES.register();
    }
}
