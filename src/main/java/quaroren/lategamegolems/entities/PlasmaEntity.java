/*
 * Drives a projectile that flies straight under a tiny downward pull, damages hostile or assigned
 * entities it sweeps past, and explodes on terrain, a few ticks after its first entity hit, or at
 * the end of its lifetime. Collision, damage and explosions run only on the logical server, while
 * movement and rotation run on both sides. Nothing is persisted: the data hooks are empty and the
 * save checks return false. The caller sets the launch velocity through shoot or shootFromRotation
 * and may set entityTarget.
 */
package quaroren.lategamegolems.entities;

import quaroren.lategamegolems.LGGEntityConfig;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class PlasmaEntity extends Entity{

	public PlasmaEntity(EntityType<?> entityTypeIn, Level worldIn) {
		super(entityTypeIn, worldIn);
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {


	}

	@Override
	protected void m_7378_(CompoundTag tag) {

	}

	/**
	 * Read only by isHostile; while it is null, only monsters that are not on the whitelist can be
	 * hit.
	 */
	public LivingEntity entityTarget; // an entity that may be hit even if it is not hostile.

   boolean explode = false;
   int timer = 3;
   
   @Override
	public void m_8119_() {
		
		if(!this.f_19853_.m_5776_()) {
			if(this.f_19797_ > 69) { // expire after its lifetime
				this.f_19853_.m_46511_(this, this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_, 3, Explosion.BlockInteraction.NONE);
				this.m_146870_();
				return;
			}
				// collide with an entity if there is.
				Vec3 startVec = this.m_20182_().m_82549_(this.m_20184_().m_82548_().m_82490_(2.5));
				// The sweep runs from 2.5 velocity steps behind to 2.5 ahead, so it spans five
				// steps centred on the entity and is widened by 0.5 to catch targets beside the
				// path.
				Vec3 endVec = this.m_20182_().m_82549_(this.m_20184_().m_82490_(2.5));
				AABB aabb = new AABB(startVec, endVec).m_82400_(0.5);
				EntityHitResult entityhitresult = ProjectileUtil.m_150175_(this.f_19853_, this, startVec, endVec, aabb, this::isHostile, 0.5f); 
				if(entityhitresult != null) { // auto targetting
					Entity target = entityhitresult.m_82443_();
					int invulnerableTime = target.f_19802_;
					target.f_19802_ = 0; // bypass the hit cooldown.
					
					// Both branches deal 10 damage; the dragon branch leaves out the m_20254_(60)
					// call.
					if (target instanceof EnderDragon dragon) { // dragon exception.
						dragon.m_6469_(new DamageSource("lgg_plasma").m_19375_(), 10);
					}
					else { // damage entities with this hardcoded source.
						target.m_6469_(new DamageSource("lgg_plasma").m_19375_(), 10);
						target.m_20254_(60);
					}
					target.f_19802_ = invulnerableTime; // restore the hit cooldown.
				}
				
				// terrain collision
			   HitResult hitresult = this.f_19853_.m_45547_(new ClipContext(this.m_20182_().m_82520_(0, 0.1f, 0), this.m_20182_().m_82520_(0, 0.1f, 0).m_82549_(this.m_20184_()), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
			   // The ray starts 0.1 above the position and covers one velocity step, so it finds
			   // the block the next move would enter.
			   if (hitresult.m_6662_() == HitResult.Type.BLOCK || timer == 0)
			   {
					this.f_19853_.m_46511_(this, this.m_20182_().f_82479_, this.m_20182_().f_82480_ + 0.3f, this.m_20182_().f_82481_, 3, Explosion.BlockInteraction.NONE);
						this.m_146870_();
			   }
			   
			   // Latches on the first tick with an entity hit; each later tick decrements timer.
			   if(!explode) {
				   explode = (entityhitresult != null);
			   }
			   else {
				   timer--;
			   }
	     }

	     this.m_146884_(this.m_20182_().m_82549_(this.m_20184_())); // move without drag
	     // The only velocity change: y drops by 0.001 per tick, so after 70 ticks it is 0.07 lower
	     // than at launch.
	     this.m_20334_(this.m_20184_().f_82479_, this.m_20184_().f_82480_ - 0.001f, this.m_20184_().f_82481_);
	     this.m_146926_(this.m_146909_() - 0.1f); // rotate plasma

	     super.m_8119_();
	}

	public Packet<?> m_5654_() {
	      return NetworkHooks.getEntitySpawningPacket(this);
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		
		   return new CompoundTag();
	}

	public void m_20258_(CompoundTag tag) {
		
	}
	
	   private boolean isHostile(Entity e) {
		   if(!e.m_6084_()) {
			   return false; // dead entities are never targets
		   }
		   else {
			   // Matches the entity type's toString output against the configured list, so an
			   // entry has to use that exact text.
			   if(!LGGEntityConfig.LGG_ENTITY_TARGET_WHITELIST.get().contains(e.m_6095_().toString())) { // ignore whatever is in the whitelist
				   if (e instanceof Enemy || e.m_6095_().m_20674_() == MobCategory.MONSTER) { // the generic monster category
					   return true;
				   }
				   else {
					   return this.entityTarget == e; // otherwise only the assigned target
				   }
			   }
			   else {
				   return false;
			   }
		   }
	   }
	   
	   // this projectile is never saved
	   public boolean m_20223_(CompoundTag tag) {
	      return false;
	   }
	   	   
		public boolean m_20086_(CompoundTag tag) {
		       return false;
		}
		
		public boolean m_142391_() {
		       return false;
		}
		
		/**
		 * Reduced base tick that keeps only the steps shown, the y below -64 check and clearing
		 * flag 0, with profiler calls around them.
		 */
		public void m_6075_() {
	      this.f_19853_.m_46473_().m_6180_("entityBaseTick");
	      this.f_19867_ = this.f_19787_;
	      this.m_20095_();
	      if (this.m_20186_() < -64.0D) {
	          this.m_6088_();
	      }
	      
	      if (!this.f_19853_.f_46443_) { // clear shared flag 0 (on fire)
	         this.m_20115_(0, false);
	      }

	      this.f_19803_ = false;
	      this.f_19853_.m_46473_().m_7238_();
		} 
	
	   public void m_6001_(double x, double y, double z) {
	      this.m_20334_(x, y, z);
	      // Rotation comes from the velocity only while both previous rotations are still zero.
	      // Example: x=0, y=0, z=1 gives yaw atan2(0,1)=0 and pitch 0.
	      if (this.f_19860_ == 0.0F && this.f_19859_ == 0.0F) {
	         double horizontal = Math.sqrt(x * x + z * z);
	         this.m_146926_((float)(Mth.m_14136_(y, horizontal) * (180F / (float)Math.PI)));
	         this.m_146922_((float)(Mth.m_14136_(x, z) * (180F / (float)Math.PI)));
	         this.f_19860_ = this.m_146909_();
	         this.f_19859_ = this.m_146908_();
	         this.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
	      }

	   }

	   public void m_6453_(double x, double y, double z, float yRot, float xRot, int steps, boolean teleport) {
	      this.m_6034_(x, y, z);
	      this.m_19915_(yRot, xRot);
	   }

	   /**
	    * Render distance check, scaled by the bounding box size and the view scale.
	    */
	   public boolean m_6783_(double distance) {
	      // Example: if m_82309_ gives 0.5, range is 5, then 320 when m_20150_() is 1, and the
	      // call returns true while distance is below 102400.
	      double range = this.m_20191_().m_82309_() * 10.0D;
	      if (Double.isNaN(range)) {
	         range = 1.0D;
	      }

	      range *= 64.0D * m_20150_();
	      return distance < range * range;
	   }

	   public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
	      // The direction is normalized before the Gaussian jitter (0.0075 times inaccuracy per
	      // axis) is added, so velocity alone sets the speed; an inaccuracy of 0 keeps the exact
	      // direction.
	      Vec3 vec3d = (new Vec3(x, y, z)).m_82541_().m_82520_(this.f_19796_.m_188583_() * 0.0075F * inaccuracy, this.f_19796_.m_188583_() * 0.0075F * inaccuracy, this.f_19796_.m_188583_() * 0.0075F * inaccuracy).m_82490_(velocity);
	      this.m_20256_(vec3d);
	      double horizontal = vec3d.m_165924_();
	      this.m_146922_((float)(Mth.m_14136_(vec3d.f_82479_, vec3d.f_82481_) * (180F / (float)Math.PI)));
	      this.m_146926_((float)(Mth.m_14136_(vec3d.f_82480_, horizontal) * (180F / (float)Math.PI)));
	      this.f_19860_ = this.m_146909_();
	      this.f_19859_ = this.m_146908_();
	   }
	
	/**
	 * Shoots in the direction given by the rotation, adding the shooter's motion.
	 */
	   public void shootFromRotation(Entity shooter, float rotationPitch, float rotationYaw, float pitchOffset, float velocity, float inaccuracy) {
	      // With pitch 0 and yaw 0 this gives x=0, y=0, z=1. pitchOffset changes only y, so x and
	      // z still follow the unshifted pitch.
	      float x = -Mth.m_14031_(rotationYaw * ((float)Math.PI / 180F)) * Mth.m_14089_(rotationPitch * ((float)Math.PI / 180F));
	      float y = -Mth.m_14031_((rotationPitch + pitchOffset) * ((float)Math.PI / 180F));
	      float z = Mth.m_14089_(rotationYaw * ((float)Math.PI / 180F)) * Mth.m_14089_(rotationPitch * ((float)Math.PI / 180F));
	      this.shoot(x, y, z, velocity, inaccuracy);
	      Vec3 vec3d = shooter.m_20184_();
	      // The shooter's motion is added to the aimed velocity, with its vertical part dropped
	      // whenever shooter.m_20096_() is true.
	      this.m_20256_(this.m_20184_().m_82520_(vec3d.f_82479_, shooter.m_20096_() ? 0.0D : vec3d.f_82480_, vec3d.f_82481_));
	   }

}
