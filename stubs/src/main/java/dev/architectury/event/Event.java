// Stand-in for Architectury's event: listeners, and an invoker that calls each in turn.
package dev.architectury.event;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    @SuppressWarnings("unchecked")
    public Event(Class<T> type) {
        invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            for (T listener : List.copyOf(listeners)) method.invoke(listener, args);
            // Results are ignored and null is returned; Architectury result events return the
            // first interrupting one.
            return null;
        });
    }

    public T invoker() {
        return invoker;
    }

    public void register(T listener) {
        listeners.add(listener);
    }
}
