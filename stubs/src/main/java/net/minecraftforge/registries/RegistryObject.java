// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    void bind(Object value) {
        this.value = (T) value;
    }

    /** The registered value; NullPointerException before its RegisterEvent. */
    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }

    public ResourceLocation getId() {
        return id;
    }
}
