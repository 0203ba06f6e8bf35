// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package com.mojang.math;

/** Row-major 4x4 float matrix; a new one is the identity. */
public class Matrix4f {
    private final float[] m;

    public Matrix4f() {
        m = new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    public Matrix4f(Matrix4f other) {
        m = other.m.clone();
    }

    public void multiply(Matrix4f other) {
        Matrix3f.multiply(m, other.m, 4);
    }

    public void multiply(Quaternion q) {
        Matrix4f rot = new Matrix4f();
        float[] r = new Matrix3f(q).m;
        for (int row = 0; row < 3; row++) System.arraycopy(r, row * 3, rot.m, row * 4, 3);
        multiply(rot);
    }

    public void translate(float x, float y, float z) {
        for (int row = 0; row < 4; row++) m[row * 4 + 3] += m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z;
    }

    public void scale(float x, float y, float z) {
        for (int row = 0; row < 4; row++) {
            m[row * 4] *= x;
            m[row * 4 + 1] *= y;
            m[row * 4 + 2] *= z;
        }
    }

    public float get(int row, int col) {
        return m[row * 4 + col];
    }

    /** The point (x, y, z, 1) through this matrix. */
    public Vector3f transform(float x, float y, float z) {
        return new Vector3f(m[0] * x + m[1] * y + m[2] * z + m[3], m[4] * x + m[5] * y + m[6] * z + m[7],
                m[8] * x + m[9] * y + m[10] * z + m[11]);
    }
}
