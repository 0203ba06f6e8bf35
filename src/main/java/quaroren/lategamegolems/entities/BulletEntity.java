/*
 * Moves a projectile by its own velocity on each call of m_8119_, damages an entity caught in a
 * sweep along that step, and ends at blocks. shoot or shootFromRotation sets the starting velocity
 * and facing. On the server, m_8119_ then checks lifetime and chunk loading, sweeps for entities
 * through the isHostile filter, and plays at most one fly-by sound when a player is passed. Block
 * ray tracing and the final position step run on both sides. isHostile and m_8119_ share
 * flyingBulletSound, which m_8119_ clears before each sweep so that only that sweep's checks can
 * set it.
 */
package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.LGGEntityConfig;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class BulletEntity extends Entity {
    //constructor and methods
    public BulletEntity(EntityType<?> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
    }

    /**
     * None of these CompoundTag overrides read or write counter, entityTarget, owner or cooldown,
     * and serializeNBT hands back a new empty tag on every call.
     */
    public void m_20258_(CompoundTag compound) {
    }

    public boolean m_20223_(CompoundTag compound) {
        return false;
    }

    public boolean m_142391_() {
        return false;
    }

    public CompoundTag m_20240_(CompoundTag compound) {
        return new CompoundTag();
    }

    public CompoundTag serializeNBT() {
        return new CompoundTag();
    }

    public void deserializeNBT(CompoundTag nbt) {
    }

    /**
     * Normalizes (x, y, z), adds to each axis an m_188583_ draw times 0.0075 times inaccuracy, and
     * then scales by velocity, so an inaccuracy of 0 keeps the exact direction. Yaw comes from x
     * against z, and pitch from y against the horizontal length. Both are converted from radians
     * by 180/π and copied into f_19859_ and f_19860_, so the stored previous values match the new
     * ones.
     */
    public void shoot(double xCoord, double yCoord, double zCoord, float velocity, float inaccuracy) {
        Vec3 vector3d = (new Vec3(xCoord, yCoord, zCoord)).m_82541_().m_82520_(
                this.f_19796_.m_188583_() * 0.0075F * inaccuracy,
                this.f_19796_.m_188583_() * 0.0075F * inaccuracy,
                this.f_19796_.m_188583_() * 0.0075F * inaccuracy
        ).m_82490_(velocity);
        this.m_20256_(vector3d);
        double horizontal = vector3d.m_165924_();
        this.m_146922_((float) (Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vector3d.f_82480_, horizontal) * (180F / (float) Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    public void shootFromRotation(Entity entity, float rotationPitch, float rotationYaw, float pitchOffset, float velocity, float inaccuracy) {
        // 0.017453292 is π/180 and turns degrees into radians. Yaw 0 and pitch 0 give the
        // direction (0, 0, 1), and pitchOffset tilts only the y part.
        float x = -Mth.m_14031_(rotationYaw * 0.017453292F) * Mth.m_14089_(rotationPitch * 0.017453292F);
        float y = -Mth.m_14031_((rotationPitch + pitchOffset) * 0.017453292F);
        float z = Mth.m_14089_(rotationYaw * 0.017453292F) * Mth.m_14089_(rotationPitch * 0.017453292F);
        this.shoot(x, y, z, velocity, inaccuracy);
        Vec3 vector3d = entity.m_20184_();
        // Adds the shooter's m_20184_ value to the bullet's, dropping the y part when
        // entity.m_20096_() is true.
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, entity.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
    }

    //actual code
    float counter = 0f;
    /**
     * Cleared after the first fly-by sound and never set back to true in this class, so each
     * bullet plays at most one fly-by sound.
     */
    boolean playSound = true;

    /**
     * Filter for the entity sweep. It rejects entities that fail m_6084_ and any whose type string
     * is listed in LGG_ENTITY_TARGET_WHITELIST. It accepts Enemy instances and MONSTER-category
     * types, and otherwise accepts only entityTarget itself. A Player reaching the last branch
     * sets flyingBulletSound even when it is not entityTarget and so is not hit.
     */
    private boolean isHostile(Entity entity) {
        if (!entity.m_6084_()) {
            return false;
        } else if (!LGGEntityConfig.LGG_ENTITY_TARGET_WHITELIST.get().contains(entity.m_6095_().toString())) {
            if (entity instanceof Enemy || entity.m_6095_().m_20674_() == MobCategory.MONSTER) {
                return true;
            } else {
                if (entity instanceof Player) {
                    flyingBulletSound = true;
                }
                return entityTarget == entity;
            }
        } else {
            return false;
        }
    }

    public boolean m_6000_(double p_20148_, double p_20149_, double p_20150_) {
        return true;
    }

    /**
     * While this is null, only Enemy or MONSTER entities pass isHostile, because the entities it
     * compares against are never equal to null.
     */
    public Entity entityTarget = null;
    public LGGEntity owner = null;
    /**
     * Number of player-passing calls to wait before another fly-by sound. It is set to 3 after a
     * sound and counted down only on calls where a player was passed.
     */
    int cooldown = 0;
    /**
     * Position seen on the previous server call, used in m_8119_ to spot a bullet that did not
     * move.
     */
    Vec3 oldpos = Vec3.f_82478_;
    boolean flyingBulletSound = false;

    public void m_8119_() {
        if (!this.f_19853_.m_5776_()) {
            // Ends the bullet once f_19797_ reaches 18, when the position equals the one stored on
            // the previous call, or when m_146899_ returns true. The rest of the call still runs
            // after m_146870_, so this call still sweeps and moves.
            if (this.f_19797_ >= 18 || this.m_20182_().equals(oldpos) || this.m_146899_()) {
                this.m_146870_();
            }
            oldpos = this.m_20182_();
            if (f_19797_ <= 15 && f_19797_ >= 5) {
                // Runs for the 11 values of f_19797_ from 5 to 15, so counter falls to about -1.1
                // and the hit damage 6 + counter falls from 6 to about 4.9.
                counter -= 0.1f;
            }
            // The sweep spans from one velocity step behind to one step ahead, so an entity passed
            // since the last move can still be caught.
            Vec3 startVec = this.m_20182_().m_82549_(this.m_20184_().m_82548_());
            Vec3 endVec = this.m_20182_().m_82549_(this.m_20184_());
            flyingBulletSound = false;
            // The first three calls (f_19797_ 0 to 2) widen the sweep to 0.5.
            float infl = 0.05F;
            //Here the extra size is needed.
            if (this.f_19797_ <= 2) {
                infl = 0.5f;
            }
            var hitResult = ProjectileUtil.m_150175_(this.f_19853_, this, startVec, endVec, new AABB(startVec, endVec), this::isHostile, infl);
            if (hitResult != null) {
                Entity target = hitResult.m_82443_();
                //Damage code to bypass invulnerable time.
                int invulnerableTime = target.f_19802_;
                target.f_19802_ = 0;
                // The EnderDragon takes the same amount, but its DamageSource is passed through
                // m_19375_.
                if (target instanceof EnderDragon enderDragon) {
                    enderDragon.m_6469_(new DamageSource("lgg_bullet").m_19375_(), 6 + counter);
                } else {
                    target.m_6469_(new DamageSource("lgg_bullet"), 6 + counter);
                }
                // The saved value is put back straight after the hit, so only this bullet's damage
                // skips it.
                target.f_19802_ = invulnerableTime;
                // Ending the bullet on a hit means each bullet damages at most one entity.
                this.m_146870_();
            }
            if (flyingBulletSound) {
                if (playSound && cooldown == 0) {
                    playSound = false;
                    // Each value from 1 to 16 plays the matching LGG_BULLET_FLY_BY sound at the
                    // bullet's position in the m_5720_ category, at volume 1. Its pitch is 1 plus
                    // 0.2 times the difference of two m_188501_ draws.
                    int flyBySound = 1 + f_19796_.m_188503_(16);
                    switch (flyBySound) {
                        case (1) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY1.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (2) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY2.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (3) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY3.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (4) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY4.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (5) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY5.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (6) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY6.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (7) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY7.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (8) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY8.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (9) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY9.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (10) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY10.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (11) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY11.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (12) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY12.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (13) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY13.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (14) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY14.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (15) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY15.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        case (16) -> {
                            f_19853_.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), Registration.LGG_BULLET_FLY_BY16.get(), this.m_5720_(), 1f, 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F);
                        }
                        default -> {
                        }
                    }
                    // Since playSound is now false, later calls reach only the countdown branch.
                    cooldown = 3;
                } else if (cooldown != 0) {
                    cooldown--;
                }
            }
        }
        // Runs on both sides and traces from the current position to one velocity step ahead,
        // hitting block colliders and ignoring fluids.
        HitResult rayTrace = this.f_19853_.m_45547_(new ClipContext(this.m_20182_(), this.m_20182_().m_82549_(this.m_20184_()), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (rayTrace.m_6662_() == HitResult.Type.BLOCK) {
            BlockState blockstate = this.f_19853_.m_8055_(((BlockHitResult) rayTrace).m_82425_());
            // Only on the server, and only when the hit block is not m_60795_, are 6 block
            // particles sent at the bullet's position. Each axis spreads by 0.5 plus an m_188501_
            // draw, at speed 0.16.
            if (!blockstate.m_60795_() && !f_19853_.m_5776_()) {
                ((ServerLevel) f_19853_).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, blockstate).setPos(m_20183_()),
                        this.m_20185_(),
                        this.m_20186_(),
                        this.m_20189_(),
                        6,
                        f_19796_.m_188501_() + 0.5D,
                        f_19796_.m_188501_() + 0.5D,
                        f_19796_.m_188501_() + 0.5D, 0.16F);
                vecPost = this.m_20184_();
            }

            // Any block hit ends the bullet on either side, whatever m_60795_ returned.
            this.m_146870_();
        }
        // Moves by exactly one velocity step per call. No drag or gravity is applied in this
        // class, so the velocity set by shoot stays as it is. This runs even when the bullet was
        // ended earlier in the call.
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
    }

    Vec3 vecPost = Vec3.f_82478_;

    public boolean m_6783_(double pDistance) {
        return true;
    }

    //True when the chunks around the inflated bounding box are not loaded.
    public boolean m_146899_() {
        // Example: a box spanning x 10.3 to 10.7 grows to 6.3 to 14.7, giving minX 6 and maxX 15.
        // The z axis is rounded the same way before the area check.
        AABB aabb = this.m_20191_().m_82400_(4);
        int minX = Mth.m_14107_(aabb.f_82288_);
        int maxX = Mth.m_14165_(aabb.f_82291_);
        int minZ = Mth.m_14107_(aabb.f_82290_);
        int maxZ = Mth.m_14165_(aabb.f_82293_);
        return !this.f_19853_.m_151572_(minX, minZ, maxX, maxZ);
    }

    public void updateFluidHeightAndDoFluidPushing() {
    }

    public boolean m_20086_(CompoundTag tag) {
        return false;
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_20039_(BlockPos pPos, BlockState pState) {
        return false;
    }

    public boolean m_20365_(Entity pPassenger) {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6052_() {
        return false;
    }

    @Nullable
    public Component m_7770_() {
        return null;
    }

    public int randomInt = 1;

    protected float m_6380_(Pose pPose, EntityDimensions pSize) {
        return 0;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean isPushedByFluid(FluidType type) {
        return false;
    }

    /**
     * Category used for the fly-by sounds in m_8119_.
     */
    public SoundSource m_5720_() {
        return SoundSource.AMBIENT;
    }

    @Override
    public void onAddedToWorld() {
        // Replaces the starting value of 1 with an f_19796_.m_216339_(1, 7) draw before the base
        // class runs its own handling.
        this.randomInt = this.f_19796_.m_216339_(1, 7);
        super.onAddedToWorld();
    }

    public Packet<?> m_5654_() {
        // Forge builds the spawn packet, so clients receive this modded entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
