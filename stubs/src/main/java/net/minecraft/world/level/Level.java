// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Holds entities, block states and block entities and ticks them. Blocks not set are air. Particles, sounds and
 * explosions are recorded in public lists.
 */
public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_end"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final GameRules gameRules;
    private final ProfilerFiller profiler = new ProfilerFiller();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<Integer, Entity> byId = new HashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<ParticleRecord> particles = new ArrayList<>();
    public final List<SoundRecord> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public record ParticleRecord(ParticleOptions options, double x, double y, double z, int count) {
    }

    public record SoundRecord(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {
    }

    protected Level(boolean clientSide, ResourceKey<Level> dimension, GameRules gameRules) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.gameRules = gameRules;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public ProfilerFiller m_46473_() {
        return profiler;
    }

    // entities

    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_()) return false;
        entity.f_19853_ = this;
        entities.add(entity);
        byId.put(entity.m_19879_(), entity);
        entity.onAddedToWorld();
        return true;
    }

    @Nullable
    public Entity m_6815_(int id) {
        return byId.get(id);
    }

    public List<Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        return m_6907_().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_() && type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, EntitySelector.f_20408_);
    }

    public void m_7605_(Entity entity, byte event) {
    }

    // blocks

    public BlockState m_8055_(BlockPos pos) {
        // Every position, even one outside the build height, reads as plain air here; Minecraft
        // gives void air there.
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_6933_(pos, state, flags, 512);
    }

    /** Replaces the block; the old block entity goes and the new block makes its own, if it has one. */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        // Flags and recursionLeft are ignored here, so no neighbour updates or client notices
        // follow, which Minecraft's flags control.
        if (m_8055_(pos) == state) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.m_7651_();
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** Walks the segment in steps of 1/20 block; the first block with collision is hit. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 way = context.m_45693_().m_82546_(from);
        // Samples points instead of Minecraft's exact walk through block shapes, so a hit can lie
        // up to 1/20 block inside the block and a thin corner can be missed.
        int steps = Math.max(1, (int) Math.ceil(way.m_82553_() * 20));
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(way.m_82490_((double) i / steps));
            BlockPos pos = new BlockPos(point);
            BlockState state = m_8055_(pos);
            if (!state.m_60795_() && state.hasCollision()) return new BlockHitResult(point, pos, false);
        }
        return new BlockHitResult(context.m_45693_(), new BlockPos(context.m_45693_()), true);
    }

    public boolean m_151572_(int minX, int minZ, int maxX, int maxZ) {
        for (int x = minX >> 4; x <= maxX >> 4; x++) {
            for (int z = minZ >> 4; z <= maxZ >> 4; z++) {
                if (!isChunkLoaded(x, z)) return false;
            }
        }
        return true;
    }

    public abstract boolean isChunkLoaded(int chunkX, int chunkZ);

    // effects

    public Explosion m_46511_(@Nullable Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosions.add(explosion);
        if (!f_46443_) explosion.explode();
        return explosion;
    }

    public void m_6493_(ParticleOptions options, boolean alwaysShow, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new ParticleRecord(options, x, y, z, 1));
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new ParticleRecord(options, x, y, z, 1));
    }

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new SoundRecord(sound, source, x, y, z, volume, pitch));
    }

    // ticking

    /** Every entity not removed ages by one and ticks; then the removed ones leave and the block entities tick. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.m_213877_()) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> {
            if (!entity.m_213877_()) return false;
            byId.remove(entity.m_19879_());
            entity.onRemovedFromWorld();
            return true;
        });
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (!blockEntity.m_58901_() && state.m_60734_() instanceof EntityBlock block) {
                // The ticker is asked of the block on every tick here; Minecraft fetches it once,
                // when the block entity is placed.
                BlockEntityTicker ticker = block.m_142354_(this, state, blockEntity.m_58903_());
                if (ticker != null) ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
            }
        }
    }
}
