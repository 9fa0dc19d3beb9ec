/*
 * Reads typed values from a wrapped compound tag. The plain getters return a fallback or an empty
 * Optional when the key is absent. read decodes through a codec whose ops carry the registries
 * when they were supplied. Instances are built only through the static factory, and each one holds
 * nothing but the tag and the registries it was given.
 */
package com.caltaro.nomadcaravans.nbt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import com.caltaro.nomadcaravans.NomadCaravans;

import java.util.Optional;

import net.minecraft.class_1262;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * NBT <em>read</em> wrapper backed by a raw compound tag, with optional
 * registry access for codec reads.
 *
 * <p>All codec reads log decode errors rather than throwing.</p>
 */
public final class TagInput {

    private final class_2487 tag;
    @Nullable
    private final class_7225.class_7874 registries;

    private TagInput(class_2487 tag, @Nullable class_7225.class_7874 registries) {
        this.tag = tag;
        this.registries = registries;
    }

    public static TagInput of(class_2487 tag, @Nullable class_7225.class_7874 registries) {
        return new TagInput(tag, registries);
    }

    public class_2487 tag() {
        return tag;
    }

    /**
     * Presence is checked first, so a missing key yields the fallback; for example,
     * getIntOr("count", 3) on an empty compound returns 3.
     */
    public boolean getBooleanOr(String key, boolean fallback) {
        return tag.method_10545(key) ? tag.method_10577(key) : fallback;
    }

    public int getIntOr(String key, int fallback) {
        return tag.method_10545(key) ? tag.method_10550(key) : fallback;
    }

    public long getLongOr(String key, long fallback) {
        return tag.method_10545(key) ? tag.method_10537(key) : fallback;
    }

    public String getStringOr(String key, String fallback) {
        return tag.method_10545(key) ? tag.method_10558(key) : fallback;
    }

    public Optional<String> getString(String key) {
        return tag.method_10545(key) ? Optional.of(tag.method_10558(key)) : Optional.empty();
    }

    public Optional<int[]> getIntArray(String key) {
        return tag.method_10545(key) ? Optional.of(tag.method_10561(key)) : Optional.empty();
    }

    /**
     * A missing key returns empty without touching the codec. A failed decode is logged with the
     * key, then yields the partial result if the codec produced one, otherwise empty.
     */
    public <T> Optional<T> read(String key, Codec<T> codec) {
        class_2520 element = tag.method_10580(key);
        if (element == null) {
            return Optional.empty();
        }
        return codec.parse(ops(), element)
                .resultOrPartial(error -> NomadCaravans.LOGGER.error("Could not read {}: {}", key, error));
    }

    /** Reads the stored items into the given list in place. */
    public void loadAllItems(class_2371<class_1799> items) {
        class_1262.method_5429(tag, items, registries);
    }

    /**
     * Without registries the base ops are used as they are; with registries, registry-aware ops
     * are derived from the base ops afresh on every call.
     */
    private DynamicOps<class_2520> ops() {
        return registries == null
                ? class_2509.field_11560
                : registries.method_57093(class_2509.field_11560);
    }
}
