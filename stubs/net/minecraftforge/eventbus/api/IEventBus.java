// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.Consumer;

public class IEventBus {
    private final ArrayList<Object> listeners = new ArrayList<>();

    public <T> void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    public void register(Object subscriber) {
        listeners.add(subscriber);
    }

    public void post(Object event) throws ReflectiveOperationException {
        for (Object listener : listeners) {
            // Each Consumer gets every event, whatever type; Forge passes a listener only its own
            // event type.
            if (listener instanceof Consumer consumer) {
                consumer.accept(event);
            }
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
