package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Stand-in for Forge's event bus: calls each listener of an event's type, in the order they came. */
public class IEventBus {
    private final Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();
    private final List<Method> subscribers = new ArrayList<>();

    /** Registers the @SubscribeEvent methods of a class. */
    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                subscribers.add(method);
                listeners.put(event -> invoke(method, event), method.getParameterTypes()[0]);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.put(event -> listener.accept((T) event), type);
    }

    /** Posts an event; true when a listener cancelled it. */
    public boolean post(Event event) {
        for (Map.Entry<Consumer<Event>, Class<?>> listener : List.copyOf(listeners.entrySet())) {
            if (listener.getValue().isInstance(event)) {
                listener.getKey().accept(event);
            }
        }
        return event.isCanceled();
    }

    public List<Method> subscribers() {
        return subscribers;
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method + " failed", e.getCause());
        }
    }
}
