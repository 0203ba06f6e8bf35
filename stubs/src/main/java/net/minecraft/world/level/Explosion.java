// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final Vec3 position;
    private final float radius;
    private final BlockInteraction interaction;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, BlockInteraction interaction) {
        this.level = level;
        this.source = source;
        this.position = new Vec3(x, y, z);
        this.radius = radius;
        this.interaction = interaction;
    }

    /**
     * Every entity but the source within twice the radius is hurt by up to 7 * 2r + 1 and pushed away, less the
     * farther it stands; unless the interaction is NONE, the blocks within the radius are broken.
     */
    public void explode() {
        double reach = radius * 2.0D;
        for (Entity entity : level.m_6249_(source, new AABB(position, position).m_82400_(reach + 1.0D), e -> true)) {
            double distance = Math.sqrt(entity.m_20182_().m_82557_(position)) / reach;
            if (distance > 1.0D) continue;
            double impact = 1.0D - distance;
            entity.m_6469_(DamageSource.m_19358_(source), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
            Vec3 push = entity.m_20182_().m_82546_(position).m_82541_().m_82490_(impact);
            entity.m_20256_(entity.m_20184_().m_82549_(push));
        }
        if (interaction != BlockInteraction.NONE) {
            int r = (int) Math.ceil(radius);
            BlockPos center = new BlockPos(position);
            for (int x = -r; x <= r; x++) for (int y = -r; y <= r; y++) for (int z = -r; z <= r; z++) {
                if (x * x + y * y + z * z <= radius * radius) level.m_7731_(center.m_7918_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
            }
        }
    }

    public Vec3 getPosition() {
        return position;
    }

    public enum BlockInteraction {
        NONE, BREAK, DESTROY
    }
}
