// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.util;

public class Mth {
    /**
     * Exact sine, where Minecraft reads an approximate lookup table; cosine likewise.
     */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static int m_14165_(double value) {
        return (int) Math.ceil(value);
    }

    public static float m_14036_(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
