// Stand-in for Minecraft's value input, reading from a compound tag.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    public Optional<ValueInput> child(String key) {
        return tag.getCompound(key).map(ValueInput::new);
    }

    public Optional<String> getString(String key) {
        return tag.getString(key);
    }

    public Optional<Integer> getInt(String key) {
        return tag.getInt(key);
    }

    public Optional<int[]> getIntArray(String key) {
        return tag.getIntArray(key);
    }
}
