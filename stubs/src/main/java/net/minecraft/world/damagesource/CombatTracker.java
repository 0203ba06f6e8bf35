// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class CombatTracker {
    private final LivingEntity mob;
    private DamageSource lastSource;

    public CombatTracker(LivingEntity mob) {
        this.mob = mob;
    }

    public void m_19289_(DamageSource source, float health, float damage) {
        lastSource = source;
    }

    /** death.attack.<source>, with the victim's name and the attacker's, if any. */
    public Component m_19293_() {
        if (lastSource == null) return Component.m_237110_("death.attack.generic", mob.m_5446_());
        if (lastSource.m_7639_() != null) {
            return Component.m_237110_("death.attack." + lastSource.f_19326_, mob.m_5446_(), lastSource.m_7639_().m_5446_());
        }
        return Component.m_237110_("death.attack." + lastSource.f_19326_, mob.m_5446_());
    }
}
