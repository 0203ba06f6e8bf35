// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource f_19307_ = new DamageSource("onFire").m_19380_().m_19383_();
    /**
     * Minecraft also marks this source as bypassing invulnerability; here it only bypasses armor.
     */
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld").m_19380_();
    public static final DamageSource f_19318_ = new DamageSource("generic");
    public final String f_19326_;
    @Nullable
    private final Entity entity;
    private boolean explosion;
    private boolean magic;
    private boolean fire;
    private boolean bypassArmor;

    public DamageSource(String msgId) {
        this(msgId, null);
    }

    protected DamageSource(String msgId, @Nullable Entity entity) {
        this.f_19326_ = msgId;
        this.entity = entity;
    }

    public static DamageSource m_19370_(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public static DamageSource m_19358_(@Nullable Entity exploder) {
        // Minecraft names it explosion.player when there is an exploder and scales it with
        // difficulty; here it is always explosion.
        return new DamageSource("explosion", exploder).m_19375_();
    }

    public DamageSource m_19375_() {
        explosion = true;
        return this;
    }

    public DamageSource m_19389_() {
        magic = true;
        return this;
    }

    public DamageSource m_19383_() {
        fire = true;
        return this;
    }

    public DamageSource m_19380_() {
        bypassArmor = true;
        return this;
    }

    public boolean m_19372_() {
        return explosion;
    }

    public boolean m_19387_() {
        return magic;
    }

    public boolean m_19384_() {
        return fire;
    }

    public boolean m_19376_() {
        return bypassArmor;
    }

    @Nullable
    public Entity m_7639_() {
        return entity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + f_19326_ + ")";
    }
}
