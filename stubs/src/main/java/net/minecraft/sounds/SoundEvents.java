// Stand-in for Minecraft's vanilla sound events, those the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent SHEEP_SHEAR = new SoundEvent(Identifier.withDefaultNamespace("entity.sheep.shear"));

    private SoundEvents() {
    }
}
