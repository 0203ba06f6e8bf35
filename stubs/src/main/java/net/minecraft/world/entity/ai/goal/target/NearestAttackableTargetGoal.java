// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    protected TargetingConditions f_26051_;
    @Nullable
    protected LivingEntity f_26050_;

    /**
     * The mustReach argument is ignored in this stub, while in Minecraft TargetGoal keeps it and
     * then requires a path to the target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.f_26048_ = targetType;
        this.f_26049_ = randomInterval;
        m_7021_(EnumSet.of(Flag.TARGET));
        f_26051_ = TargetingConditions.m_148352_().m_26883_(m_7623_()).m_26888_(selector);
    }

    /** Every randomInterval ticks on average, looks for the nearest fitting target in follow range. */
    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.f_19853_.f_46441_.m_188503_(f_26049_) != 0) return false;
        double range = m_7623_();
        f_26050_ = f_26135_.f_19853_.m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(range, 4.0D, range), e -> f_26051_.m_26885_(f_26135_, e))
                .stream().min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return f_26050_ != null;
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        super.m_8056_();
    }
}
