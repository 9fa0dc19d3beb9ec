/*
 * Renders nomad humanoid mobs with a shared guard model, one fixed body texture, husk-style armour
 * and a head texture layer drawn over the armour. On each frame, render clears both arm poses and
 * then, only while the mob is drawing a bow, raises the arm holding it before handing off to the
 * stock humanoid rendering. Subclasses supply both textures through the constructor.
 */
package com.caltaro.nomadcaravans.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.BowItem;

/**
 * {@link HumanoidMobRenderer} for the nomad humanoids. Uses the {@link NomadGuardModel}, raises the
 * drawing arm into a bow pose while a bow is in use, and layers armour plus a per-type head texture.
 */
public abstract class NomadHumanoidRenderer<T extends Mob> extends HumanoidMobRenderer<T, NomadGuardModel<T>> {
    /**
     * Returned for every entity of this renderer, whatever its state.
     */
    private final ResourceLocation texture;

    protected NomadHumanoidRenderer(EntityRendererProvider.Context context, ResourceLocation texture,
                                    ResourceLocation headTexture) {
        // The 0.5F is the shadow radius.
        super(context, new NomadGuardModel<>(context.bakeLayer(NomadModelLayers.NOMAD_GUARD)), 0.5F);
        this.texture = texture;

        // Stock humanoid armour (husk). The head texture layer is added after the armour layer.
        addLayer((RenderLayer) new HumanoidArmorLayer(this,
                new HumanoidModel(context.bakeLayer(ModelLayers.HUSK_INNER_ARMOR)),
                new HumanoidModel(context.bakeLayer(ModelLayers.HUSK_OUTER_ARMOR)), context.getModelManager()));
        addLayer(new HeadTextureLayer<>(this,
                new NomadGuardModel<>(context.bakeLayer(NomadModelLayers.NOMAD_GUARD_HEAD)), headTexture));
    }

    @Override
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer,
                       int packedLight) {
        // The model is shared by every entity this renderer draws, so poses are reset each frame;
        // otherwise one archer's bow pose would stay on the next mob drawn.
        model.rightArmPose = HumanoidModel.ArmPose.EMPTY;
        model.leftArmPose = HumanoidModel.ArmPose.EMPTY;

        if (entity.isUsingItem() && entity.getUseItem().getItem() instanceof BowItem) {
            // The main hand maps to the main arm and the off hand to the opposite one, so a
            // left-handed mob drawing with its off hand raises the right arm.
            HumanoidArm arm = entity.getUsedItemHand() == InteractionHand.MAIN_HAND
                ? entity.getMainArm()
                : entity.getMainArm().getOpposite();
            if (arm == HumanoidArm.RIGHT) {
                model.rightArmPose = HumanoidModel.ArmPose.BOW_AND_ARROW;
            } else {
                model.leftArmPose = HumanoidModel.ArmPose.BOW_AND_ARROW;
            }
        }

        // Called after the poses are set so the model uses them when the parent renders it.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return texture;
    }
}
