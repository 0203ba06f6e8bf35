// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected final PathNavigation f_21344_;
    @Nullable
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21344_ = new PathNavigation(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {
    }

    @Override
    protected void m_6140_() {
        // Minecraft also ticks sensing and the move, look and jump controls here.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Hits with the attack damage attribute and pushes the target away by the attack knockback. */
    public boolean m_7327_(Entity target) {
        float knockback = (float) m_21133_(Attributes.f_22282_);
        // No enchantment damage or knockback, fire aspect, or slowing of the attacker after
        // knockback, unlike Minecraft.
        boolean hurt = target.m_6469_(DamageSource.m_19370_(this), (float) m_21133_(Attributes.f_22281_));
        if (hurt && knockback > 0.0F && target instanceof LivingEntity living) {
            living.m_147240_(knockback * 0.5F, Mth.m_14031_(m_146908_() * ((float) Math.PI / 180F)), -Mth.m_14089_(m_146908_() * ((float) Math.PI / 180F)));
        }
        return hurt;
    }
}
