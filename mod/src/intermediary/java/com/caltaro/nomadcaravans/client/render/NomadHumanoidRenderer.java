package com.caltaro.nomadcaravans.client.render;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1308;
import net.minecraft.class_1753;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;
import net.minecraft.class_970;

/**
 * The shared humanoid renderer for nomad mobs, drawn with the nomad guard
 * model. Each subclass only picks the body texture and the head-texture
 * resource.
 */
public abstract class NomadHumanoidRenderer<T extends class_1308> extends class_909<T, NomadGuardModel<T>> {

    private final class_2960 texture;

    /**
     * The body and the head layer use separate model layers, so the head layer draws its own
     * geometry with headTexture on top of the body. The shadow radius is 0.5.
     */
    protected NomadHumanoidRenderer(class_5617.class_5618 context, class_2960 texture, class_2960 headTexture) {
        super(context, new NomadGuardModel<>(context.method_32167(NomadModelLayers.NOMAD_GUARD)), 0.5F);
        this.texture = texture;

        // Armour layer.
        this.method_4046(new class_970<>(this,
                new class_572<>(context.method_32167(class_5602.field_27605)),
                new class_572<>(context.method_32167(class_5602.field_27606)),
                context.method_48481()));

        // Head texture layer, drawn with the separate head model.
        this.method_4046(new HeadTextureLayer<>(this,
                new NomadGuardModel<>(context.method_32167(NomadModelLayers.NOMAD_GUARD_HEAD)), headTexture));
    }

    /**
     * Resets both arm poses, then raises the arm of the hand that is drawing
     * a bow.
     */
    @Override
    public void method_4054(T livingEntity, float yaw, float tickDelta, class_4587 matrices,
                       class_4597 vertexConsumers, int light) {
        // Both poses are reset on every frame because one model serves every mob this renderer
        // draws. Without this, a raised arm would carry over to the next mob.
        field_4737.field_3395 = class_572.class_573.field_3409;
        field_4737.field_3399 = class_572.class_573.field_3409;

        if (livingEntity.method_6115() && livingEntity.method_6030().method_7909() instanceof class_1753) {
            // The main hand maps to the main arm and the off hand to the opposite arm. A
            // left-handed mob drawing with its main hand raises the left arm.
            class_1306 arm = livingEntity.method_6058() == class_1268.field_5808 ? livingEntity.method_6068()
                    : livingEntity.method_6068().method_5928();
            if (arm == class_1306.field_6183) {
                field_4737.field_3395 = class_572.class_573.field_3403;
            } else {
                field_4737.field_3399 = class_572.class_573.field_3403;
            }
        }
        super.method_4054(livingEntity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return texture;
    }
}
