// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.network.syncher;

import java.util.function.UnaryOperator;

/** Only the copy that a value needs on its way to the client is modelled. */
public record EntityDataSerializer<T>(UnaryOperator<T> copier) {
    public T m_7020_(T value) {
        return copier.apply(value);
    }
}
