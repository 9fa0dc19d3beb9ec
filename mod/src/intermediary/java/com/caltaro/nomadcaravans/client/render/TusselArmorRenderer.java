package com.caltaro.nomadcaravans.client.render;

import com.caltaro.nomadcaravans.NomadCaravans;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7923;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.DefaultedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * GeckoLib armour renderer for tussel armour pieces. The geometry is looked up
 * by the item's registry id, while texture and animations come from a shared
 * asset. On the head slot the {@code phys_tussel} bone sways with physics.
 */
public abstract class TusselArmorRenderer<T extends class_1792 & GeoItem> extends GeoArmorRenderer<T> {

    /**
     * @param armorItem the registered armour item
     * @param sharedAsset asset name whose texture and animations this piece uses
     */
    protected TusselArmorRenderer(T armorItem, String sharedAsset) {
        // The geometry id is the item's registry id, so each armour item needs a model under its
        // own name even though texture and animations are shared.
        super(buildModel(armorItem, NomadCaravans.id(sharedAsset)));
    }

    /* Model under the "armor" subtype, with the shared asset's texture and animations. */
    private static <T extends class_1792 & GeoItem> DefaultedGeoModel<T> buildModel(T armorItem, class_2960 sharedAsset) {
        // This anonymous subclass exists only to make subtype() return "armor".
        return new DefaultedGeoModel<T>(class_7923.field_41178.method_10221(armorItem)) {
            @Override
            protected String subtype() { return "armor"; }
        }.withAltTexture(sharedAsset).withAltAnimations(sharedAsset);
    }

    @Override
    protected void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        // Super runs first because it hides the bones outside the slot. The body bone is switched
        // back on after that, so the order matters.
        super.applyBoneVisibilityBySlot(currentSlot);
        /* Keep the body bone shown for this slot as well. */
        if (currentSlot == class_1304.field_6172) {
            setBoneVisible(this.body, true);
        }
    }

    /**
     * Applies the physics swing to the "phys_tussel" bone while rendering the
     * head slot, restoring the bone's rotation afterwards.
     */
    @Override
    public void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType,
            class_4597 bufferSource, class_4588 buffer, boolean isReRender,
            float partialTick, int packedLight, int packedOverlay, int colour) {
        // Only the head slot on a living wearer gets the swing. Physics state is kept per entity
        // UUID and driven by game time, head yaw and pitch.
        if (bone.getName().equals("phys_tussel")
                && this.currentSlot == class_1304.field_6169
                && this.currentEntity instanceof class_1309 living) {
            var physics = TusselPhysics.get(living.method_5667());
            physics.tickIfNeeded(living.method_37908().method_8510(), living.method_5791(), living.method_36455());

            // The animated rotation is saved so the swing is added on top of it. 0.017453292 is
            // pi/180 and turns swing degrees into radians, e.g. 10 degrees adds about 0.175.
            float originalX = bone.getRotX();
            float originalZ = bone.getRotZ();
            bone.setRotX(originalX + physics.getSwingX(partialTick) * 0.017453292F);
            bone.setRotZ(originalZ + physics.getSwingZ(partialTick) * 0.017453292F);

            super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer,
                    isReRender, partialTick, packedLight, packedOverlay, colour);

            // The rotation is restored only after the children have rendered, since they inherit
            // the swung pose. On a bone the animation does not reset, the offset would otherwise
            // be added again each pass.
            bone.setRotX(originalX);
            bone.setRotZ(originalZ);
        } else {
            super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer,
                    isReRender, partialTick, packedLight, packedOverlay, colour);
        }
    }

}
