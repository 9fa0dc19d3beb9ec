package com.caltaro.nomadcaravans.station;

import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.util.GeckoLibUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * The GeckoLib-rendered station model. It loops an idle animation and, for
 * stations that have one, plays a one-shot use animation on demand. Bone
 * visibility and the vertical render offset are driven from the blockstate
 * ({@link #hiddenBones()}, {@link #renderYOffset()}).
 *
 * <p>The {@link #assetName()} is the prefix of the station's model and
 * animation resources and is derived from the owning
 * {@link NomadWorkstationBlock}.
 */
public class NomadWorkstationBlockEntity extends BlockEntity implements GeoBlockEntity {

    /** The station's animation controller. */
    public static final String CONTROLLER = "idle";
    /** Trigger name for a station's one-shot use motion. */
    public static final String USE_TRIGGER = "use";

    /**
     * One animation cache per placed block entity.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public NomadWorkstationBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // -------------------------------------------------------------------
    //  Asset + geometry config (override to drive a different prefix / bones)
    // -------------------------------------------------------------------

    /** The resource/animation prefix; {@code geo/<this>.geo.json} etc. Default spindle. */
    public String assetName() {
        // Falls back to "spindle" when the block is not a NomadWorkstationBlock.
        return getBlockState().getBlock() instanceof NomadWorkstationBlock station
                ? station.getAssetName() : "spindle";
    }

    /**
     * An item rendered on a named bone of the station model. {@code boneName}
     * is the bone it follows; {@code scale} sizes it.
     */
    public record DisplayedItem(String boneName, ItemStack stack, float scale) {
        /**
         * Shorthand for full-size display at scale 1.0.
         */
        public DisplayedItem(String boneName, ItemStack stack) {
            this(boneName, stack, 1.0f);
        }
    }

    /** Items to draw on the model, filled in by subclasses. Empty by default. */
    public List<DisplayedItem> displayedItems() {
        // An immutable empty list; subclasses return their own.
        return List.of();
    }

    /** Which station bones to hide for the current blockstate. Default: none. */
    public List<String> hiddenBones() {
        BlockState state = getBlockState();
        // Defers to the station block, and hides nothing when the block is something else.
        return state.getBlock() instanceof NomadWorkstationBlock station
                ? station.getHiddenBones(state) : List.of();
    }

    /** A blockstate-driven vertical model offset. */
    public float renderYOffset() {
        BlockState state = getBlockState();
        return state.getBlock() instanceof NomadWorkstationBlock station
                ? station.getRenderYOffset(state) : 0.0f;
    }

    // -------------------------------------------------------------------
    //  Animation - a looping idle plus an optional one-shot use trigger
    // -------------------------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The animation name comes from the prefix; "spindle" gives "animation.spindle.idle".
        RawAnimation idle = RawAnimation.begin().thenLoop("animation." + assetName() + ".idle");
        // Zero transition ticks.
        AnimationController<NomadWorkstationBlockEntity> controller = new AnimationController<>(
                CONTROLLER, 0, state -> state.setAndContinue(idle));
        // Register the one-shot trigger only when a station actually has one.
        String use = useAnimation();
        if (use != null) {
            controller = controller.triggerableAnim(USE_TRIGGER,
                    RawAnimation.begin().thenPlay(use));
        }
        controllers.add(controller);
    }

    /** The one-shot use animation, or null for a station without one. */
    public @Nullable String useAnimation() {
        BlockState state = getBlockState();
        return state.getBlock() instanceof NomadWorkstationBlock station
                ? station.getUseAnimation(state) : null;
    }

    /** Play the one-shot use motion (no-op for stations without one). */
    public void playUseAnimation() {
        // Checks first so USE_TRIGGER is only fired when a use animation is reported.
        if (useAnimation() != null) {
            triggerAnim(CONTROLLER, USE_TRIGGER);
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
