// Stand-in for GeckoLib's render pass: what one draw chose; nothing is drawn for real.
package com.geckolib.renderer.base;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class RenderPassInfo<R extends GeoRenderState> {
    public record BoneItem(String bone, ItemStack stack, float scale) {
    }

    private final R renderState;
    private final Identifier model;
    private final Identifier texture;
    private final Set<String> hiddenBones = new LinkedHashSet<>();
    private final List<BoneItem> boneItems = new ArrayList<>();
    private double yOffset;

    public RenderPassInfo(R renderState, Identifier model, Identifier texture) {
        this.renderState = renderState;
        this.model = model;
        this.texture = texture;
    }

    public R renderState() {
        return renderState;
    }

    public Identifier model() {
        return model;
    }

    public Identifier texture() {
        return texture;
    }

    public Set<String> hiddenBones() {
        return hiddenBones;
    }

    public List<BoneItem> boneItems() {
        return boneItems;
    }

    public double yOffset() {
        return yOffset;
    }

    /**
     * Only recorded in this stub; no model is drawn to hide it on.
     */
    public void hideBone(String bone) {
        hiddenBones.add(bone);
    }

    public void renderItemAtBone(String bone, ItemStack stack, float scale) {
        boneItems.add(new BoneItem(bone, stack, scale));
    }

    public void translate(double y) {
        yOffset += y;
    }
}
