// Stand-in for GeckoLib's animated block entity: a trigger reaches the named controller.
package com.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
