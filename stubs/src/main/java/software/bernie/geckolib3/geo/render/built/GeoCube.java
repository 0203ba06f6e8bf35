// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.geo.render.built;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

/** An axis-aligned box given by its lowest corner and size, in model pixels. */
public class GeoCube {
    private final float[] origin, size;

    public GeoCube(float[] origin, float[] size) {
        this.origin = origin;
        this.size = size;
    }

    /** Six quads, one per face, each with the whole texture (uv 0 to 1) and the face's normal. */
    public void render(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        Matrix4f pose = poseStack.m_85850_().m_85861_();
        Matrix3f normal = poseStack.m_85850_().m_85864_();
        for (int face = 0; face < 6; face++) {
            int axis = face / 2, side = face % 2, ua = (axis + 1) % 3, va = (axis + 2) % 3;
            float[] n = new float[3];
            n[axis] = side * 2 - 1;
            for (int corner = 0; corner < 4; corner++) {
                int cu = corner == 1 || corner == 2 ? 1 : 0, cv = corner / 2;
                float[] p = new float[3];
                p[axis] = (origin[axis] + side * size[axis]) / 16;
                p[ua] = (origin[ua] + cu * size[ua]) / 16;
                p[va] = (origin[va] + cv * size[va]) / 16;
                consumer.m_85982_(pose, p[0], p[1], p[2]).m_85950_(red, green, blue, alpha).m_7421_(cu, cv).m_86008_(overlay)
                        .m_85969_(light).m_85977_(normal, n[0], n[1], n[2]).m_5752_();
            }
        }
    }
}
