package com.caltaro.nomadcaravans.tent.block;

import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.caltaro.nomadcaravans.ModRegistries;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * The Urt's Tent's own block entity: a {@link TentBlockEntity} that adds door animations.
 *
 * Door animations: {@code animatio.urts_tent.open} / {@code animatio.urts_tent.close} are
 * one-shot (play then hold), and {@code animatio.urts_tent.openidle} / {@code .closeidle}
 * are the looping idle poses. The controller edge-detects the {@code OPEN} block-state —
 * it keeps the current animation while the door is steady and switches to the matching
 * one-shot on toggle.
 */
public class UrtsTentBlockEntity extends TentBlockEntity {
    private static final RawAnimation DOOR_OPEN = RawAnimation.begin().thenPlayAndHold("animatio.urts_tent.open");
    private static final RawAnimation DOOR_CLOSE = RawAnimation.begin().thenPlayAndHold("animatio.urts_tent.close");
    private static final RawAnimation OPEN_IDLE = RawAnimation.begin().thenLoop("animatio.urts_tent.openidle");
    private static final RawAnimation CLOSE_IDLE = RawAnimation.begin().thenLoop("animatio.urts_tent.closeidle");

    /** Last seen door state — null before the first animation tick. */
    private @Nullable Boolean lastOpen = null;
    /** The animation currently held (play-and-hold or looping idle). */
    private RawAnimation current = CLOSE_IDLE;

    public UrtsTentBlockEntity(BlockPos pos, BlockState state) {
        super(ModRegistries.URTS_TENT_BE.get(), pos, state);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition time of 0 switches animations instantly on a toggle.
        controllers.add(new AnimationController<>("door", 0, state -> {
            // A state without OPEN is treated as closed.
            boolean open = getBlockState().hasProperty(TentBlock.OPEN)
                    && getBlockState().getValue(TentBlock.OPEN);
            // The first tick shows the idle pose for the current state, so a tent loaded open does
            // not replay its opening.
            if (lastOpen == null) {
                lastOpen = open;
                // Right idle for whatever state the tent was placed/loaded in.
                current = open ? OPEN_IDLE : CLOSE_IDLE;
            } else if (open != lastOpen) {
                lastOpen = open;
                // Door toggled: play the matching one-shot.
                current = open ? DOOR_OPEN : DOOR_CLOSE;
            }
            // The same animation is passed every tick while the door is steady, so the controller
            // keeps playing it instead of restarting.
            return state.setAndContinue(current);
        }));
    }
}
