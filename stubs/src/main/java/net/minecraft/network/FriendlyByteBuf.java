// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

/** Carries the values written on the server to the reader on the client, in order. */
public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf writeInt(int value) {
        values.add(value);
        return this;
    }

    public int readInt() {
        return (Integer) values.remove();
    }
}
