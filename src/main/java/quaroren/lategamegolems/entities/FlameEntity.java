/*
 * Runs a short-lived flame that moves, slows and burns nearby entities. On the server, m_8119_
 * gathers living entities near the bounding box and damages those that are hostile or match
 * entityTarget's type. It then writes f_19797_ to SIZE and ends the flame at 12. On the client it
 * places LGG_LIGHT blocks. Both sides then move the flame and damp its velocity. setMagic switches
 * the damage rules through synched data, and m_6972_ makes the size grow with f_19797_.
 */
package quaroren.lategamegolems.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import quaroren.lategamegolems.LGGEntityConfig;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class FlameEntity extends Entity {
    /**
     * Three synched values registered for FlameEntity; m_8097_ gives them the defaults 0, 0 and
     * false.
     */
    public static final EntityDataAccessor<Integer> SIZE = SynchedEntityData.m_135353_(FlameEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(FlameEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> MAGIC = SynchedEntityData.m_135353_(FlameEntity.class, EntityDataSerializers.f_135035_);

    public FlameEntity(EntityType<?> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
    }

    @Override
    protected void m_8097_() {
        this.m_20088_().m_135372_(SIZE, 0);
        this.m_20088_().m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.m_20088_().m_135372_(MAGIC, false);
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // A change to any synched key, such as the SIZE write on each server call, calls m_6210_
        // before the base handling.
        this.m_6210_();
        super.m_7350_(key);
    }

    public void setMagic(){
        // Nothing in this class sets MAGIC back to false.
        this.m_20088_().m_135381_(MAGIC, true);
    }

    //The flame grows with its age.
    public EntityDimensions m_6972_(Pose pose) {
        // The size grows with the cube of the age: f_19797_ 0 gives 0.1005, 5 gives 0.208 and 11
        // gives about 0.964.
        float size = 0.1F + (this.f_19797_+1)*(this.f_19797_+1)*(this.f_19797_+1) * 0.0005F;
        return EntityDimensions.m_20395_(size, size);
    }

    /**
     * Read in m_8119_ for any entity in range that is neither Enemy nor MONSTER, so it has to be
     * set before such an entity comes near.
     */
    public Entity entityTarget = null;


    public void m_8119_() {
        if (!this.f_19853_.m_5776_()) {
            // Searches the bounding box grown by 2.2 on every side.
            List<LivingEntity> list = this.f_19853_.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(2.2F));

            for (LivingEntity livingEntity : list) {
                if (livingEntity.m_6084_() && !LGGEntityConfig.LGG_ENTITY_TARGET_WHITELIST.get().contains(livingEntity.m_6095_().toString())) {
                    if ((livingEntity instanceof Enemy) || livingEntity.m_6095_().m_20674_() == MobCategory.MONSTER) {
                        // f_19802_ is zeroed only for this damage and restored afterwards.
                        int invulnerableTime = livingEntity.f_19802_;
                        livingEntity.f_19802_ = 0;
                        if(livingEntity instanceof EnderDragon enderDragon){
                            // MAGIC damage ignores m_5825_ and is 0.275 - 0.0158 per f_19797_,
                            // about 0.101 at 11. Otherwise the entity must fail m_5825_ and takes
                            // 0.25 - 0.016667 per f_19797_, about 0.067 at 11. For magic, the
                            // dragon's source goes through m_19375_ and other entities' through
                            // m_19389_.
                            if(this.m_20088_().m_135370_(MAGIC)){
                                enderDragon.m_6469_(new DamageSource("lgg_flamer").m_19375_(), 0.275F - f_19797_ * 0.0158f);
                            }else if(!livingEntity.m_5825_()){
                                enderDragon.m_6469_(new DamageSource("lgg_flamer"), 0.25F - f_19797_ * 0.016667f);
                            }
                        }else{
                            if(this.m_20088_().m_135370_(MAGIC)){
                                livingEntity.m_6469_(new DamageSource("lgg_flamer").m_19389_(), 0.275F - f_19797_ * 0.0158f);
                            }else if(!livingEntity.m_5825_()){
                                livingEntity.m_6469_(new DamageSource("lgg_flamer"), 0.25F - f_19797_ * 0.016667f);
                            }
                        }
                        // Each burned entity scales the velocity by 0.98, so three in one call
                        // leave about 0.941 of it.
                        this.m_20256_(this.m_20184_().m_82490_(0.98F));
                        livingEntity.m_7311_(1000);
                        livingEntity.f_19802_ = invulnerableTime;
                    } else if(entityTarget.m_6095_().m_20676_() == livingEntity.m_6095_().m_20676_()){
                        int invulnerableTime = livingEntity.f_19802_;
                        livingEntity.f_19802_ = 0;
                        if(this.m_20088_().m_135370_(MAGIC)){
                            livingEntity.m_6469_(new DamageSource("lgg_flamer").m_19389_(), 0.275F - f_19797_ * 0.0158f);
                        }else if(!livingEntity.m_5825_()){
                            livingEntity.m_6469_(new DamageSource("lgg_flamer"), 0.25F - f_19797_ * 0.016667f);
                        }
                        livingEntity.m_7311_(1000);
                        this.m_20256_(this.m_20184_().m_82490_(0.98F));
                        livingEntity.m_7311_(1000);
                        livingEntity.f_19802_ = invulnerableTime;
                    }
                }
            }
            // SIZE follows f_19797_ on each server call; the flame ends once that value reaches
            // 12.
            this.m_20088_().m_135381_(SIZE, this.f_19797_);
            if (this.f_19797_ >= 12) {
                this.m_146870_();
            }
        }else if (f_19797_%4==0){
            ClientLevel clientLevel = (ClientLevel) this.f_19853_;
            if (clientLevel.m_46859_(m_20183_())){
                clientLevel.m_6933_(m_20183_(), Registration.LGG_LIGHT.get().m_49966_(), 2, 2);
            }
        }
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
        // Horizontal velocity keeps 98 percent per call, and vertical keeps 96 percent and then
        // drops 0.005. For example, 0.5 becomes 0.475 and 0 becomes -0.005.
        this.m_20334_(this.m_20184_().f_82479_ * 0.98F, this.m_20184_().f_82480_ * 0.96F - 0.005F, this.m_20184_().f_82481_ * 0.98F);
        // When m_20096_ is true, 0.3 is added to y after the damping.
        if (this.m_20096_()) {
            this.m_20334_(this.m_20184_().f_82479_, this.m_20184_().f_82480_ + 0.3F, this.m_20184_().f_82481_);
        }
        super.m_8119_();
    }

    public void shoot(double xCoord, double yCoord, double zCoord, float velocity) {
        // Unlike the bullet's version, this adds no random spread: the normalized direction is
        // simply scaled by velocity.
        Vec3 vector3d = (new Vec3(xCoord, yCoord, zCoord)).m_82541_().m_82490_(velocity);
        this.m_20256_(vector3d);
        double horizontal = vector3d.m_165924_();
        this.m_146922_((float) (Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_) * (180F / (float)Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(vector3d.f_82480_, horizontal) * (180F / (float)Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    public void shootFromRotation(Entity entity, float rotationPitch, float rotationYaw, float pitchOffset, float velocity) {
        // 0.017453292 is π/180; yaw 0 and pitch 0 give the direction (0, 0, 1).
        float x = -Mth.m_14031_(rotationYaw * 0.017453292F) * Mth.m_14089_(rotationPitch * 0.017453292F);
        float y = -Mth.m_14031_((rotationPitch + pitchOffset) * 0.017453292F);
        float z = Mth.m_14089_(rotationYaw * 0.017453292F) * Mth.m_14089_(rotationPitch * 0.017453292F);
        this.shoot(x, y, z, velocity);
        Vec3 vector3d = entity.m_20184_();
        // Adds the shooter's velocity, with the y part dropped when entity.m_20096_() is true.
        this.m_20256_(this.m_20184_().m_82520_(vector3d.f_82479_, entity.m_20096_() ? 0.0D : vector3d.f_82480_, vector3d.f_82481_));
    }

    public void setTypeVariant(int typeVariant) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, typeVariant);
    }

    private int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public Variant getVariant() {
        // The & 255 keeps the id between 0 and 255 even for negative input, and byId then wraps it
        // by 8. For example, 10 gives TYPE3, and -1 becomes 255 and gives TYPE8.
        return FlameEntity.Variant.byId(this.getTypeVariant() & 255);
    }

    public enum Variant {
        TYPE1(0),
        TYPE2(1),
        TYPE3(2),
        TYPE4(3),
        TYPE5(4),
        TYPE6(5),
        TYPE7(6),
        TYPE8(7);

        /**
         * Sorting by id puts the constant with id i at index i, which byId relies on.
         */
        private static final Variant[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(Variant::getId)).toArray(Variant[]::new);
        private final int id;

        Variant(int id) {
            this.id = id;
        }

        public int getId() {
            return this.id;
        }

        public static FlameEntity.Variant byId(int id) {
            return BY_ID[id % BY_ID.length];
        }
    }
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
