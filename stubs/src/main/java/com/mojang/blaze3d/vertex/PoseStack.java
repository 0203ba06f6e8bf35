// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_() {
        Pose top = poses.peek();
        poses.push(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    public void m_85849_() {
        if (poses.size() == 1) throw new IllegalStateException("pop without push");
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        poses.peek().pose.translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        Pose top = poses.peek();
        top.pose.scale(x, y, z);
        float k = (float) Math.cbrt(x * y * z);
        // For equal negative scales the game's PoseStack negates the normal matrix, while here k /
        // x is 1 and the normal is left unchanged.
        top.normal.scale(k / x, k / y, k / z);
    }

    public void m_85845_(Quaternion q) {
        Pose top = poses.peek();
        top.pose.multiply(q);
        top.normal.multiply(q);
    }

    public Pose m_85850_() {
        return poses.peek();
    }

    public static final class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f m_85861_() {
            return pose;
        }

        public Matrix3f m_85864_() {
            return normal;
        }
    }
}
