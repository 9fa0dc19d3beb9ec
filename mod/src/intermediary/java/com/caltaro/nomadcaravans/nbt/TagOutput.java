/*
 * Writes typed values into a wrapped compound tag, mirroring TagInput. The primitive puts go
 * straight to the compound, and store encodes through a codec whose ops include the registries
 * when they were supplied. saveAllItems hands the compound, the list and the registries to the
 * item helper.
 */
package com.caltaro.nomadcaravans.nbt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import com.caltaro.nomadcaravans.NomadCaravans;

import net.minecraft.class_1262;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * NBT <em>write</em> wrapper, the counterpart of {@code TagInput}. Writes go
 * straight into the backing compound in call order.
 */
public final class TagOutput {

    private final class_2487 tag;
    @Nullable
    private final class_7225.class_7874 registries;

    private TagOutput(class_2487 tag, @Nullable class_7225.class_7874 registries) {
        this.tag = tag;
        this.registries = registries;
    }

    public static TagOutput of(class_2487 tag, @Nullable class_7225.class_7874 registries) {
        return new TagOutput(tag, registries);
    }

    public class_2487 tag() {
        return tag;
    }

    public void putBoolean(String key, boolean value) {
        tag.method_10556(key, value);
    }

    public void putInt(String key, int value) {
        tag.method_10569(key, value);
    }

    public void putLong(String key, long value) {
        tag.method_10544(key, value);
    }

    public void putString(String key, String value) {
        tag.method_10582(key, value);
    }

    public void putIntArray(String key, int[] value) {
        tag.method_10539(key, value);
    }

    /**
     * An encoding failure is logged with the key. If no partial result exists, nothing is written,
     * so any earlier value under that key is left as it was.
     */
    public <T> void store(String key, Codec<T> codec, T value) {
        codec.encodeStart(ops(), value)
                .resultOrPartial(error -> NomadCaravans.LOGGER.error("Could not save {}: {}", key, error))
                .ifPresent(encoded -> tag.method_10566(key, encoded));
    }

    /**
     * A null value writes nothing and never reaches the codec, so a later read of this key through
     * TagInput returns an empty Optional unless the key was set earlier.
     */
    public <T> void storeNullable(String key, Codec<T> codec, @Nullable T value) {
        if (value != null) {
            store(key, codec, value);
        }
    }

    /** Writes the items into the backing compound. */
    public void saveAllItems(class_2371<class_1799> items) {
        class_1262.method_5426(tag, items, registries);
    }

    /**
     * Uses the same choice of ops as TagInput, so values stored here decode there with matching
     * registry access.
     */
    private DynamicOps<class_2520> ops() {
        return registries == null
                ? class_2509.field_11560
                : registries.method_57093(class_2509.field_11560);
    }
}
