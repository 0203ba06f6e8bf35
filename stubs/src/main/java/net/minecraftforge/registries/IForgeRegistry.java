// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    /** Stub-internal: the registry's own id, e.g. minecraft:item. */
    ResourceLocation getRegistryName();

    /** Stub-internal: adds an entry (mod entries through DeferredRegister, vanilla ones from the host). */
    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();
}
