// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.util.profiling;

/** Counts how deep the open sections are; a pop without a push is an error. */
public class ProfilerFiller {
    private int depth;

    public void m_6180_(String name) {
        depth++;
    }

    public void m_7238_() {
        if (--depth < 0) throw new IllegalStateException("Profiler pop without push");
    }

    public int depth() {
        return depth;
    }
}
