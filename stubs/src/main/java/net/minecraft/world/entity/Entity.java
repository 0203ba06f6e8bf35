// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected static final EntityDataAccessor<Byte> f_19805_ = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135027_);
    private static double viewScale = 1.0D;
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    public Level f_19853_;
    public int f_19797_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19802_;
    protected final SynchedEntityData f_19804_;
    public float f_19859_;
    public float f_19860_;
    public float f_19787_;
    public float f_19867_;
    protected boolean f_19803_ = true;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private AABB bb;
    private RemovalReason removalReason;
    private Component customName;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        // Only the shared flag byte is defined, while Minecraft also defines air, custom name,
        // silence, gravity, pose and frozen ticks.
        this.f_19804_.m_135372_(f_19805_, (byte) 0);
        this.m_8097_();
        this.m_6034_(0, 0, 0);
        this.eyeHeight = m_6380_(Pose.STANDING, dimensions);
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public abstract Packet<?> m_5654_();

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public void m_7350_(EntityDataAccessor<?> accessor) {
    }

    public void m_8119_() {
        m_6075_();
    }

    /** Fire burns one point every second unless the entity is immune; falling out of the world hurts. */
    public void m_6075_() {
        f_19867_ = f_19787_;
        f_19860_ = xRot;
        f_19859_ = yRot;
        m_20095_();
        // No water or lava checks here, and client-side fire burns down too, where Minecraft
        // clears it.
        if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0) m_6469_(DamageSource.f_19307_, 1.0F);
                remainingFireTicks--;
            }
        }
        if (!f_19853_.f_46443_) m_20115_(0, remainingFireTicks > 0);
        // Fixed at -128, where Minecraft uses the level's minimum build height minus 64.
        if (m_20186_() < -128.0D) m_6088_();
        f_19803_ = false;
    }

    /** Portals are not modelled. */
    protected void m_20095_() {
    }

    protected void m_6088_() {
        // Minecraft's base entity just discards itself here; this stub deals out-of-world damage
        // instead.
        m_6469_(DamageSource.f_19317_, 4.0F);
    }

    public void onAddedToWorld() {
    }

    public void onRemovedFromWorld() {
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_7822_(byte event) {
    }

    /** Teams are not modelled, so no one is allied. */
    public boolean m_7307_(Entity other) {
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    // position and motion

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = dimensions.m_20393_(position);
    }

    public final void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_19915_(yRot, xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
        m_6034_(x, y, z);
        m_19915_(yRot, xRot);
    }

    public void m_6001_(double x, double y, double z) {
        m_20334_(x, y, z);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public double m_20188_() {
        return position.f_82480_ + eyeHeight;
    }

    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public BlockPos m_20183_() {
        return new BlockPos(position);
    }

    public ChunkPos m_146902_() {
        return new ChunkPos(m_20183_());
    }

    public AABB m_20191_() {
        return bb;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public boolean m_20096_() {
        // Nothing here sets onGround, so this stays false; Minecraft sets it while moving.
        return onGround;
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    protected void m_19915_(float yRot, float xRot) {
        m_146922_(yRot % 360.0F);
        m_146926_(xRot % 360.0F);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    // size

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    public void m_6210_() {
        dimensions = m_6972_(Pose.STANDING);
        eyeHeight = m_6380_(Pose.STANDING, dimensions);
        bb = dimensions.m_20393_(position);
    }

    protected float m_6380_(Pose pose, EntityDimensions size) {
        return size.f_20378_ * 0.85F;
    }

    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    // life

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /**
     * Only records the first reason; Minecraft also dismounts riders and tells the level callback.
     */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_5825_() {
        return type.m_20672_();
    }

    public void m_20254_(int seconds) {
        // No fire protection dampening, which Minecraft applies to living entities.
        if (remainingFireTicks < seconds * 20) m_7311_(seconds * 20);
    }

    public void m_7311_(int ticks) {
        remainingFireTicks = ticks;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    protected boolean m_20291_(int flag) {
        return (f_19804_.m_135370_(f_19805_) & 1 << flag) != 0;
    }

    protected void m_20115_(int flag, boolean set) {
        byte flags = f_19804_.m_135370_(f_19805_);
        f_19804_.m_135381_(f_19805_, (byte) (set ? flags | 1 << flag : flags & ~(1 << flag)));
    }

    public boolean m_20145_() {
        return m_20291_(5);
    }

    public void m_6842_(boolean invisible) {
        m_20115_(5, invisible);
    }

    // rendering hints

    public boolean m_6000_(double x, double y, double z) {
        double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
        return m_6783_(dx * dx + dy * dy + dz * dz);
    }

    public boolean m_6783_(double distance) {
        double d = m_20191_().m_82309_();
        if (Double.isNaN(d)) d = 1.0D;
        d *= 64.0D * viewScale;
        return distance < d * d;
    }

    public static double m_20150_() {
        return viewScale;
    }

    // sound and names

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Plays even for a silent entity, unlike Minecraft, which skips silent entities.
        f_19853_.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, m_5720_(), volume, pitch);
    }

    public boolean m_8077_() {
        return m_7770_() != null;
    }

    public void m_6593_(@Nullable Component name) {
        customName = name;
    }

    @Nullable
    public Component m_7770_() {
        return customName;
    }

    public Component m_7755_() {
        Component name = m_7770_();
        return name != null ? name : type.m_20676_();
    }

    public Component m_5446_() {
        // A plain copy, without Minecraft's team formatting, hover event and UUID insertion.
        return m_7755_().m_6881_();
    }

    public void m_213846_(Component message) {
    }

    // saving

    public CompoundTag m_20240_(CompoundTag tag) {
        // Laid out unlike Minecraft, which stores Pos, Motion and Rotation as lists, Fire as a
        // short and CustomName as JSON.
        CompoundTag pos = new CompoundTag();
        pos.m_128347_("X", m_20185_());
        pos.m_128347_("Y", m_20186_());
        pos.m_128347_("Z", m_20189_());
        pos.m_128347_("DX", deltaMovement.f_82479_);
        pos.m_128347_("DY", deltaMovement.f_82480_);
        pos.m_128347_("DZ", deltaMovement.f_82481_);
        pos.m_128350_("YRot", yRot);
        pos.m_128350_("XRot", xRot);
        tag.m_128365_("Pos", pos);
        tag.m_128362_("UUID", uuid);
        tag.m_128405_("Fire", remainingFireTicks);
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        m_7380_(tag);
        return tag;
    }

    public boolean m_20223_(CompoundTag tag) {
        if (m_213877_()) return false;
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type)));
        m_20240_(tag);
        return true;
    }

    public boolean m_20086_(CompoundTag tag) {
        return m_20223_(tag);
    }

    public void m_20258_(CompoundTag tag) {
        CompoundTag pos = tag.m_128469_("Pos");
        m_6034_(pos.m_128459_("X"), pos.m_128459_("Y"), pos.m_128459_("Z"));
        m_20334_(pos.m_128459_("DX"), pos.m_128459_("DY"), pos.m_128459_("DZ"));
        m_19915_(pos.m_128457_("YRot"), pos.m_128457_("XRot"));
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        remainingFireTicks = tag.m_128451_("Fire");
        customName = tag.m_128441_("CustomName") ? Component.m_237113_(tag.m_128461_("CustomName")) : null;
        m_7378_(tag);
    }

    public CompoundTag serializeNBT() {
        // Forge writes a removed entity too; here m_20223_ returns early, so a removed entity
        // gives a tag with no data.
        CompoundTag tag = new CompoundTag();
        m_20223_(tag);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        m_20258_(tag);
    }

    /** True when any chunk under the box grown by one block is not loaded. */
    public boolean m_146899_() {
        AABB box = m_20191_().m_82400_(1.0D);
        return !f_19853_.m_151572_(Mth.m_14107_(box.f_82288_), Mth.m_14107_(box.f_82290_), Mth.m_14165_(box.f_82291_), Mth.m_14165_(box.f_82293_));
    }

    public enum RemovalReason {
        KILLED, DISCARDED, CHANGED_DIMENSION
    }
}
