// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public interface VertexConsumer {
    /** Starts a vertex at the point (x, y, z) taken through the matrix. */
    VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z);

    VertexConsumer m_85950_(float red, float green, float blue, float alpha);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_86008_(int overlay);

    VertexConsumer m_85969_(int light);

    VertexConsumer m_85977_(Matrix3f normal, float x, float y, float z);

    void m_5752_();
}
