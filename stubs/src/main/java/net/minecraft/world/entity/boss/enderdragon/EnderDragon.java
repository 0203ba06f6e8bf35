// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob implements Enemy {
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
    }

    /** Only explosion damage reaches the dragon's body. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return source.m_19372_() && super.m_6469_(source, amount);
    }
}
