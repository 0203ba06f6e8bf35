// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Records every render type asked for, in order, and keeps one recording buffer per type. */
    class BufferSource implements MultiBufferSource {
        public final List<RenderType> requested = new ArrayList<>();
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public BufferBuilder m_6299_(RenderType type) {
            requested.add(type);
            return buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }
    }
}
