// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * Zombie and villager follow range stay 16 here; Minecraft gives them 35 and 48.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.f_20532_, Player.m_36340_().m_22265_(),
            EntityType.f_20501_, Mob.m_21552_().m_22268_(Attributes.f_22281_, 3).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22284_, 2).m_22265_(),
            EntityType.f_20492_, Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.5).m_22265_(),
            EntityType.f_20565_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 200).m_22265_()));

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        return SUPPLIERS.get(type);
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
