// Forge stand-in
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IEventBus {
    private final List<Map.Entry<Method, Object>> listeners = new ArrayList<>();

    // Takes a class for its static @SubscribeEvent methods, or an object for its instance ones.
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : isClass ? ((Class<?>) target).getMethods() : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) listeners.add(Map.entry(method, target));
        }
    }

    /**
     * Calls listeners in registration order, with no priority or cancelling; Forge's bus orders
     * listeners by priority and can cancel events.
     */
    public void post(Object event) {
        for (Map.Entry<Method, Object> listener : List.copyOf(listeners)) {
            Method method = listener.getKey();
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(listener.getValue() instanceof Class<?> ? null : listener.getValue(), event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(method + " failed on " + event.getClass().getSimpleName(), e.getCause() == null ? e : e.getCause());
            }
        }
    }
}
