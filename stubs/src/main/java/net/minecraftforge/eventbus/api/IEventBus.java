// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Calls every listener whose event type is assignable from the event's; true when it ends canceled. */
    boolean post(Event event);
}
