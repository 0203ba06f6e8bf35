// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Walks straight toward the destination (there is no terrain to path around), facing the way it goes. */
public class PathNavigation {
    private final Mob mob;
    @Nullable
    private Vec3 destination;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        speedModifier = speed;
        // Always true; Minecraft returns false when it finds no path.
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public void m_26573_() {
        destination = null;
    }

    public void m_7638_() {
        if (destination == null) return;
        Vec3 way = destination.m_82546_(mob.m_20182_());
        if (way.m_82553_() < 0.5D) {
            m_26573_();
            return;
        }
        double step = Math.min(way.m_82553_(), speedModifier * mob.m_21133_(Attributes.f_22279_));
        // Teleports by the step, ignoring collisions; Minecraft steers through the mob's move
        // control.
        mob.m_146884_(mob.m_20182_().m_82549_(way.m_82541_().m_82490_(step)));
        float yaw = (float) (Mth.m_14136_(way.f_82481_, way.f_82479_) * (180F / Math.PI)) - 90.0F;
        mob.m_146922_(yaw);
        mob.m_5618_(yaw);
    }
}
