// Stand-in for Minecraft's tag key; the tag's values are read from data/<ns>/tags/<registry>/<name>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    private static final Map<TagKey<?>, Set<Identifier>> VALUES = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    /**
     * The game's TagKey has no such lookup; there, tag contents come from the registry after data
     * loads.
     */
    public boolean contains(Identifier id) {
        return VALUES.computeIfAbsent(this, TagKey::load).contains(id);
    }

    private static Set<Identifier> load(TagKey<?> tag) {
        String path = "data/" + tag.location.getNamespace() + "/tags/" + tag.registry.location().getPath()
                + "/" + tag.location.getPath() + ".json";
        Set<Identifier> values = new HashSet<>();
        try {
            // Merges every matching file and reads each entry as a plain id string, with no
            // replace flag, tag references or optional entries.
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        values.add(Identifier.parse(value.getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }
}
