// Stand-in for Fabric Loader: runs the main and client entrypoints named in fabric.mod.json files.
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Launcher {
    private static boolean mainDone;
    private static boolean clientDone;

    public static synchronized void launch(boolean client) {
        if (!mainDone) {
            mainDone = true;
            for (JsonObject mod : mods()) {
                for (String name : strings(mod.getAsJsonObject("entrypoints"), "main", "value")) {
                    System.out.println("[Loader] main entrypoint " + name);
                    ((ModInitializer) instantiate(name)).onInitialize();
                }
            }
        }
        if (client && !clientDone) {
            clientDone = true;
            for (JsonObject mod : mods()) {
                for (String name : strings(mod.getAsJsonObject("entrypoints"), "client", "value")) {
                    System.out.println("[Loader] client entrypoint " + name);
                    ((ClientModInitializer) instantiate(name)).onInitializeClient();
                }
            }
        }
    }

    static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(new Gson().fromJson(reader, JsonObject.class));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    static List<String> strings(JsonObject object, String key, String objectKey) {
        List<String> out = new ArrayList<>();
        JsonElement array = object == null ? null : object.get(key);
        if (array != null && array.isJsonArray()) {
            for (JsonElement entry : array.getAsJsonArray()) {
                // An object entry's adapter key is ignored in this stub, while Fabric Loader uses
                // it to choose the language adapter that creates the entrypoint.
                out.add(entry.isJsonObject() ? entry.getAsJsonObject().get(objectKey).getAsString() : entry.getAsString());
            }
        }
        return out;
    }

    /**
     * Only a public no-argument constructor is used in this stub; Fabric Loader's default adapter
     * also accepts Class::method and Class::field references, which fail to load here.
     */
    private static Object instantiate(String className) {
        try {
            return Class.forName(className, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
