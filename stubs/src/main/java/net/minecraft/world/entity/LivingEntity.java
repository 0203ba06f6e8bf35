// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private final AttributeMap attributes;
    private final CombatTracker combatTracker = new CombatTracker(this);
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public int f_20916_;
    public int f_20919_;
    protected boolean f_20890_;
    public boolean f_20911_;
    protected float f_20898_;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        if (supplier == null) throw new IllegalStateException("Entity " + type + " has no attributes");
        attributes = new AttributeMap(supplier);
        m_21153_(m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
    }

    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) {
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }

    @Override
    public Packet<?> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    public AttributeMap m_21204_() {
        return attributes;
    }

    @Nullable
    public AttributeInstance m_21051_(net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(net.minecraft.world.entity.ai.attributes.Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public float m_21223_() {
        return f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    public void m_21153_(float health) {
        f_19804_.m_135381_(DATA_HEALTH_ID, Mth.m_14036_(health, 0.0F, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public CombatTracker m_21231_() {
        return combatTracker;
    }

    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public void m_6703_(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = f_19797_;
    }

    public void m_6674_(net.minecraft.world.InteractionHand hand) {
        // Only sets the flag; Minecraft also starts the swing timer, records the hand and sends
        // the animation to other clients.
        f_20911_ = true;
    }

    public void m_5618_(float yBodyRot) {
        f_20883_ = yBodyRot;
    }

    /**
     * Server side only. While the invulnerable time is above 10, only the part of a hit that exceeds the last one
     * lands; otherwise the whole hit lands and the invulnerable time starts at 20.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, a hit here gives no knockback, shield check, sound or hurt event to
        // clients; only the invulnerable-time rule and health change follow it.
        if (f_19853_.f_46443_ || m_21224_() || source.m_19384_() && m_5825_()) return false;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            f_20916_ = 10;
            m_6475_(source, amount);
        }
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        // Minecraft also applies enchantment and effect reductions, absorption hearts and armor
        // wear here; this stub only applies armor.
        if (!source.m_19376_()) amount = m_21161_(amount);
        float health = m_21223_();
        m_21231_().m_19289_(source, health, amount);
        m_21153_(health - amount);
    }

    /** Armor takes off up to 80% (20 points), less when toughness is low and the hit is heavy. */
    protected float m_21161_(float amount) {
        // Minecraft floors armor to a whole number first; here a fractional armor value counts in
        // full.
        float armor = (float) m_21133_(Attributes.f_22284_);
        float toughness = 2.0F + (float) m_21133_(Attributes.f_22285_) / 4.0F;
        float effective = Mth.m_14036_(armor - amount / toughness, armor * 0.2F, 20.0F);
        return amount * (1.0F - effective / 25.0F);
    }

    public void m_6667_(DamageSource source) {
        // No loot, kill credit or dying pose here, unlike Minecraft.
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        if (!f_19853_.f_46443_) f_19853_.m_7605_(this, (byte) 3);
    }

    @Override
    public void m_7822_(byte event) {
        // Minecraft skips this for players and plays the death sound; this stub zeroes health and
        // calls death for every entity.
        if (event == 3) {
            m_21153_(0.0F);
            m_6667_(DamageSource.f_19318_);
        }
    }

    /** Pushes away from (x, z) along the ground; there is no gravity in the stand-in, so no lift. */
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) return;
        Vec3 push = new Vec3(x, 0.0D, z).m_82541_().m_82490_(strength);
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ / 2.0D - push.f_82479_, motion.f_82480_, motion.f_82481_ / 2.0D - push.f_82481_);
    }

    public boolean m_142582_(Entity other) {
        return f_19853_.m_45547_(new ClipContext(m_146892_(), other.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    public double m_20208_(double scale) {
        return m_20185_() + (2.0D * f_19796_.m_188500_() - 1.0D) * m_20205_() * scale;
    }

    public double m_20187_() {
        return m_20186_() + m_20206_() * f_19796_.m_188500_();
    }

    public double m_20262_(double scale) {
        return m_20189_() + (2.0D * f_19796_.m_188500_() - 1.0D) * m_20205_() * scale;
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (f_19802_ > 0) f_19802_--;
        if (f_20916_ > 0) f_20916_--;
        if (m_21224_() && ++f_20919_ >= 20 && !f_19853_.f_46443_) m_142687_(RemovalReason.KILLED);
    }

    @Override
    public void m_8119_() {
        f_20884_ = f_20883_;
        super.m_8119_();
        m_8107_();
    }

    /** Runs the AI on the server, then moves by the motion, which fades as on the ground. */
    public void m_8107_() {
        if (!f_19853_.f_46443_ && !m_21224_()) m_6140_();
        Vec3 motion = m_20184_();
        // Moves straight through blocks: no collision, unlike Minecraft.
        if (motion.m_82556_() > 1.0E-7D) m_146884_(m_20182_().m_82549_(motion));
        m_20256_(motion.m_82542_(0.6D, 0.98D, 0.6D));
    }

    protected void m_6140_() {
    }
}
