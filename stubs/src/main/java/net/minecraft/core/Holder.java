// Stand-in for Minecraft's registry holder.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    public boolean is(ResourceKey<T> other) {
        return other.equals(key);
    }

    public boolean is(TagKey<T> tag) {
        return key != null && tag.contains(key.location());
    }
}
