// Stand-in for GeckoLib's animatable manager: the controllers an animatable registers, by name.
package com.geckolib.animatable.manager;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnimatableManager<T extends GeoAnimatable> {
    private final T animatable;
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        this.animatable = (T) animatable;
        ControllerRegistrar registrar = new ControllerRegistrar();
        animatable.registerControllers(registrar);
        registrar.controllers.forEach(controller -> controllers.put(controller.getName(), (AnimationController<T>) controller));
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return controllers;
    }

    /**
     * A null controllerName matches nothing here; GeckoLib instead searches every controller for
     * animName.
     */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<T> controller = controllers.get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }

    public void processAnimations() {
        controllers.values().forEach(controller -> controller.process(animatable));
    }

    public static final class ControllerRegistrar {
        private final List<AnimationController<?>> controllers = new ArrayList<>();

        public ControllerRegistrar add(AnimationController<?>... added) {
            controllers.addAll(List.of(added));
            return this;
        }
    }
}
