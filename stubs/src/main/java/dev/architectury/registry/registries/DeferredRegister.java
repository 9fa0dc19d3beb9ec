// Stand-in for Architectury's deferred register: entries registered, in order, when register() is called.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class DeferredRegister<T> {
    private record Entry<T>(RegistrySupplier<T> supplier, Supplier<? extends T> factory) {
    }

    private final String modId;
    private final Registry<T> registry;
    private final List<Entry<T>> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, Registry<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, BuiltInRegistries.byKey(key));
    }

    @SuppressWarnings("unchecked")
    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> factory) {
        RegistrySupplier<R> supplier = new RegistrySupplier<>(Identifier.fromNamespaceAndPath(modId, name));
        entries.add(new Entry<>((RegistrySupplier<T>) supplier, factory));
        return supplier;
    }

    public void register() {
        // A second call returns quietly in this stub, whereas Architectury throws
        // IllegalStateException when a deferred register is registered twice.
        if (registered) return;
        registered = true;
        for (Entry<T> entry : entries) {
            entry.supplier().set(Registry.register(registry, entry.supplier().getId(), entry.factory().get()));
        }
    }
}
