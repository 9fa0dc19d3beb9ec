// Stand-in for Architectury's registry supplier: the registered value, and callbacks for when it is registered.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public class RegistrySupplier<T> implements Supplier<T> {
    private final Identifier id;
    private final List<Consumer<T>> listeners = new ArrayList<>();
    private T value;

    RegistrySupplier(Identifier id) {
        this.id = id;
    }

    public Identifier getId() {
        return id;
    }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Not registered yet: " + id);
        return value;
    }

    public void listen(Consumer<T> callback) {
        if (value != null) callback.accept(value);
        else listeners.add(callback);
    }

    void set(T registered) {
        value = registered;
        listeners.forEach(listener -> listener.accept(registered));
        listeners.clear();
    }
}
