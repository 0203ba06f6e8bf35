// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

/** Keeps every finished vertex, already transformed, for tests to read. */
public class BufferBuilder implements VertexConsumer {
    public record Vertex(Vector3f pos, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, Vector3f normal) {}

    /**
     * The game's BufferBuilder writes vertices into a byte buffer, while this stub keeps each one
     * as a record here.
     */
    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f pos, normal;
    private float red, green, blue, alpha, u, v;
    private int overlay, light;

    @Override
    public VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z) {
        pos = pose.transform(x, y, z);
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int overlay) {
        this.overlay = overlay;
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        this.light = light;
        return this;
    }

    @Override
    public VertexConsumer m_85977_(Matrix3f normal, float x, float y, float z) {
        this.normal = normal.transform(x, y, z);
        return this;
    }

    @Override
    public void m_5752_() {
        if (pos == null) throw new IllegalStateException("vertex ended before it was started");
        vertices.add(new Vertex(pos, red, green, blue, alpha, u, v, overlay, light, normal));
        pos = normal = null;
    }
}
