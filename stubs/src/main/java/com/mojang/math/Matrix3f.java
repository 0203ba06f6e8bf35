// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package com.mojang.math;

/** Row-major 3x3 float matrix; a new one is the identity. */
public class Matrix3f {
    final float[] m;

    /**
     * Unlike the game's Matrix3f, whose no-argument constructor leaves every entry zero, this one
     * starts as the identity.
     */
    public Matrix3f() {
        m = new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1};
    }

    public Matrix3f(Matrix3f other) {
        m = other.m.clone();
    }

    public Matrix3f(Quaternion q) {
        float ii = q.i * q.i, jj = q.j * q.j, kk = q.k * q.k;
        float ij = q.i * q.j, ik = q.i * q.k, jk = q.j * q.k, ir = q.i * q.r, jr = q.j * q.r, kr = q.k * q.r;
        m = new float[] {1 - 2 * (jj + kk), 2 * (ij - kr), 2 * (ik + jr),
                2 * (ij + kr), 1 - 2 * (ii + kk), 2 * (jk - ir),
                2 * (ik - jr), 2 * (jk + ir), 1 - 2 * (ii + jj)};
    }

    static void multiply(float[] a, float[] b, int n) {
        float[] out = new float[n * n];
        for (int row = 0; row < n; row++)
            for (int col = 0; col < n; col++)
                for (int x = 0; x < n; x++) out[row * n + col] += a[row * n + x] * b[x * n + col];
        System.arraycopy(out, 0, a, 0, out.length);
    }

    public void multiply(Quaternion q) {
        multiply(m, new Matrix3f(q).m, 3);
    }

    public void scale(float x, float y, float z) {
        for (int row = 0; row < 3; row++) {
            m[row * 3] *= x;
            m[row * 3 + 1] *= y;
            m[row * 3 + 2] *= z;
        }
    }

    public float get(int row, int col) {
        return m[row * 3 + col];
    }

    public Vector3f transform(float x, float y, float z) {
        return new Vector3f(m[0] * x + m[1] * y + m[2] * z, m[3] * x + m[4] * y + m[5] * z, m[6] * x + m[7] * y + m[8] * z);
    }
}
