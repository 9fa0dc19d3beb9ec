// Stand-in for Minecraft's compound tag: named values, nested tags among them.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, CompoundTag tag) {
        values.put(key, tag);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putIntArray(String key, int[] value) {
        // The array is copied here and again on read, whereas Minecraft's IntArrayTag keeps and
        // returns the caller's array itself.
        values.put(key, value.clone());
    }

    public Optional<CompoundTag> getCompound(String key) {
        return get(key, CompoundTag.class);
    }

    public Optional<String> getString(String key) {
        return get(key, String.class);
    }

    public Optional<Integer> getInt(String key) {
        return get(key, Integer.class);
    }

    public Optional<int[]> getIntArray(String key) {
        return get(key, int[].class).map(int[]::clone);
    }

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }
}
