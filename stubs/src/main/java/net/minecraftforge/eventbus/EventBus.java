// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCancelled, Class<?> type, Consumer<Event> consumer) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Registering the same target twice adds its listeners twice in this stub, unlike Forge, which
     * ignores a target that is already registered.
     */
    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
                if (s == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
                m.setAccessible(true);
                Object self = statics ? null : target;
                add(s.priority(), s.receiveCanceled(), params[0], e -> invoke(m, self, e));
            }
        }
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (InvocationTargetException x) {
            if (x.getCause() instanceof RuntimeException r) throw r;
            if (x.getCause() instanceof Error r) throw r;
            throw new IllegalStateException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new IllegalStateException(x);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, receiveCancelled, eventType, (Consumer<Event>) consumer);
    }

    private void add(EventPriority priority, boolean receiveCancelled, Class<?> type, Consumer<Event> consumer) {
        listeners.add(new Listener(priority, receiveCancelled, type, consumer));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (l.type.isInstance(event) && (l.receiveCancelled || !event.isCanceled())) l.consumer.accept(event);
        }
        return event.isCanceled();
    }
}
