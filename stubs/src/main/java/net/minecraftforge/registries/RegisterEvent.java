// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted on each mod bus once per registry: the moment to add that registry's entries. */
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> IForgeRegistry<T> getForgeRegistry() {
        return (IForgeRegistry<T>) registry;
    }
}
