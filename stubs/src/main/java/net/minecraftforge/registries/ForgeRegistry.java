// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

/** Keeps entries in registration order; values are looked up by identity. */
class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    /**
     * Each registry starts empty here, while Forge's registries already hold the vanilla entries.
     */
    ForgeRegistry(String name) {
        this.name = new ResourceLocation("minecraft", name);
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) throw new IllegalStateException(name + " already has " + key);
        if (keys.containsKey(value)) throw new IllegalStateException(name + ": " + key + " is already registered as " + keys.get(value));
        byKey.put(key, value);
        keys.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown key gives null here, while Forge returns the registry's default value, such
        // as air for blocks and items.
        return byKey.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byKey.values());
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(byKey.keySet());
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
