// Stand-in for GeckoLib's raw animation: named stages, each looped, played once, or played and held.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public enum LoopType {
        LOOP, PLAY_ONCE, HOLD_ON_LAST_FRAME
    }

    public record Stage(String animationName, LoopType loopType) {
    }

    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    private RawAnimation then(String name, LoopType loopType) {
        stages.add(new Stage(name, loopType));
        return this;
    }

    public RawAnimation thenLoop(String name) {
        return then(name, LoopType.LOOP);
    }

    public RawAnimation thenPlay(String name) {
        return then(name, LoopType.PLAY_ONCE);
    }

    public RawAnimation thenPlayAndHold(String name) {
        return then(name, LoopType.HOLD_ON_LAST_FRAME);
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }
}
