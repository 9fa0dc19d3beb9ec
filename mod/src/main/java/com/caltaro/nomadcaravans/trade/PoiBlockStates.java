package com.caltaro.nomadcaravans.trade;

import com.caltaro.nomadcaravans.NomadCaravans;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

import org.jspecify.annotations.Nullable;

/**
 * Binds POI types to block states after registration by writing into the
 * static block-state-to-holder map {@code PoiTypes.TYPE_BY_STATE}. The map
 * is reached reflectively; a failed lookup is logged and binding is skipped,
 * so the workstations stay unusable as job sites instead of crashing.
 */
public final class PoiBlockStates {

    /**
     * The lookup uses this exact name; if the runtime field is named differently, every bind
     * becomes a logged no-op.
     */
    private static final String FIELD_NAME = "TYPE_BY_STATE";

    @Nullable
    private static Map<BlockState, Holder<PoiType>> typeByState;
    private static boolean lookupFailed;

    private PoiBlockStates() {
    }

    public static void bind(PoiType type, Block block) {
        Map<BlockState, Holder<PoiType>> map = typeByState();
        if (map == null) {
            return;
        }
        Holder<PoiType> holder =
                BuiltInRegistries.POINT_OF_INTEREST_TYPE.wrapAsHolder(type);
        for (BlockState state : block.getStateDefinition().getPossibleStates()) {
            // put overwrites any earlier binding for the same state, so the last bind wins.
            map.put(state, holder);
        }
    }

    /**
     * Binds the head states of the given bed block to the vanilla home poi
     * type.
     */
    public static void bindHome(Block bedBlock) {
        Map<BlockState, Holder<PoiType>> map = typeByState();
        if (map == null) {
            return;
        }
        Holder<PoiType> holder = BuiltInRegistries.POINT_OF_INTEREST_TYPE
                .getOrThrow(PoiTypes.HOME);
        for (BlockState state : bedBlock.getStateDefinition().getPossibleStates()) {
            // The property check keeps getValue from throwing on blocks without a bed part. Foot
            // states stay unbound, so each bed counts as one home.
            if (state.hasProperty(BedBlock.PART)
                    && state.getValue(BedBlock.PART) == BedPart.HEAD) {
                map.put(state, holder);
            }
        }
    }

    @Nullable
    private static Map<BlockState, Holder<PoiType>> typeByState() {
        // The map is looked up once; a failed lookup is remembered and not retried.
        if (typeByState != null || lookupFailed) {
            return typeByState;
        }
        try {
            Field field =
                    PoiTypes.class.getDeclaredField(FIELD_NAME);
            // The field is not public, so reading it needs access turned on. A refusal here is a
            // RuntimeException and is caught below.
            field.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<BlockState, Holder<PoiType>> map =
                    (Map<BlockState, Holder<PoiType>>) field.get(null);
            typeByState = map;
        } catch (ReflectiveOperationException | RuntimeException e) {
            lookupFailed = true;
            NomadCaravans.LOGGER.error(
                    "Could not reach PoiTypes.{} — nomad workstations will not be usable as villager job sites",
                    FIELD_NAME, e);
        }
        return typeByState;
    }
}
