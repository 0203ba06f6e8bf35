// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/** Collects a mod's entries for one registry and registers them when that registry's RegisterEvent comes. */
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * An entry added after the RegisterEvent is never registered here, while Forge throws
     * IllegalStateException.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        if (entries.keySet().stream().anyMatch(o -> o.getId().equals(id))) throw new IllegalArgumentException("duplicate entry " + id);
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.put(object, supplier);
        return object;
    }

    /**
     * A second call adds a second listener here, while Forge rejects a second bus with
     * IllegalStateException.
     */
    public void register(IEventBus bus) {
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, this::onRegister);
    }

    private void onRegister(RegisterEvent event) {
        if (event.getForgeRegistry() != registry) return;
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            registry.register(object.getId(), value);
            object.bind(value);
        });
    }
}
