// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Each tick: running goals that can no longer continue stop; then, by priority, a goal that can be used starts when
 * no running goal of the same or better priority holds one of its flags (a worse one holding them is stopped); then
 * the running goals tick.
 */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void m_25373_() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.m_8045_()) stop(entry);
        }
        for (Entry entry : goals) {
            if (entry.running || !flagsFree(entry) || !entry.goal.m_8036_()) continue;
            for (Entry other : goals) {
                if (other.running && !Collections.disjoint(other.goal.m_7684_(), entry.goal.m_7684_())) stop(other);
            }
            entry.running = true;
            entry.goal.m_8056_();
        }
        for (Entry entry : goals) {
            if (entry.running) entry.goal.m_8037_();
        }
    }

    private boolean flagsFree(Entry entry) {
        for (Entry other : goals) {
            if (other.running && other.priority <= entry.priority && !Collections.disjoint(other.goal.m_7684_(), entry.goal.m_7684_())) return false;
        }
        return true;
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.m_8041_();
    }
}
