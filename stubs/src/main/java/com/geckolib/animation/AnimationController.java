// Stand-in for GeckoLib's animation controller: the animation its handler sets each tick, unless one was triggered.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;

import java.util.HashMap;
import java.util.Map;

public class AnimationController<T extends GeoAnimatable> {
    public enum PlayState {
        CONTINUE, STOP
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> state);
    }

    public static final class AnimationTest<A extends GeoAnimatable> {
        private final AnimationController<A> controller;

        AnimationTest(AnimationController<A> controller) {
            this.controller = controller;
        }

        public PlayState setAndContinue(RawAnimation animation) {
            controller.setAnimation(animation);
            return PlayState.CONTINUE;
        }
    }

    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation;
    private RawAnimation currentAnimation;
    private int animationStarts;

    /**
     * transitionTicks is ignored; GeckoLib blends between animations over that many ticks.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerableAnimations.put(animName, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return false;
        triggeredAnimation = animation;
        setAnimation(animation);
        return true;
    }

    public void process(T animatable) {
        // The returned PlayState is ignored and a trigger never clears, so the handler stops
        // running for good; GeckoLib honours STOP and goes back to the handler when a trigger
        // ends.
        if (triggeredAnimation == null) handler.handle(new AnimationTest<>(this));
    }

    private void setAnimation(RawAnimation animation) {
        if (animation != currentAnimation) {
            currentAnimation = animation;
            animationStarts++;
        }
    }

    public RawAnimation getTriggeredAnimation() {
        return triggeredAnimation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public int getAnimationStarts() {
        return animationStarts;
    }
}
