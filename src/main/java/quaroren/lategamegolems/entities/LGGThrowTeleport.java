package quaroren.lategamegolems.entities;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.UUID;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Projectile whose impact finds every golem whose teleporter UUID appears in its list, on any
 * server level, rebuilds each one at the impact point and removes the original.
 */
public class LGGThrowTeleport extends ThrowableItemProjectile{
	
	public LGGThrowTeleport(EntityType<? extends ThrowableItemProjectile> entityType, Level level) {
		super(entityType, level);
	}
	
	public LGGThrowTeleport(Level worldIn, LivingEntity throwerIn) { // The throwable projectile for LGG teleportation
		super(Registration.LGG_ENDER_PEARL_ENTITY.get(), throwerIn, worldIn);
	}
	
	//stores the list of golem entities
	private List<UUID> entityList = null;

	public void setEntityUUIDList(List<UUID> entityListIn) {
	this.entityList = entityListIn;
	}
	public List<UUID> getEntityUUIDList(){
		return this.entityList;
	}
	
	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		
		for(int i = 0; i < 32; ++i) { // portal particles.
            this.f_19853_.m_7106_(ParticleTypes.f_123760_,
            		this.m_20185_(),
            		this.m_20186_() + this.f_19796_.m_188500_() * 2.0D,
            		this.m_20189_(),
            		this.f_19796_.m_188583_(),
            		0.0D,
            		this.f_19796_.m_188583_());
		}
		
		// Golems are found, cloned and removed only on this side; the particle loop above runs on
		// both.
		if(!this.f_19853_.f_46443_) {
			// server entity managing
			if(this.getEntityUUIDList() != null && ServerLifecycleHooks.getCurrentServer() != null){ // must not be null
		        // Golems are matched by teleporter UUID rather than their own UUID, so every golem
		        // sharing that link moves. Every level is scanned once per listed UUID, so cost
		        // grows with list length times entity count.
		        for(UUID oldLGGentityUUID: this.getEntityUUIDList()) {
	            	for(ServerLevel levelCheck: ServerLifecycleHooks.getCurrentServer().m_129785_()) { // must search all levels for this golem.
		            	// A copy of the level's list, which the loop changes as it adds clones and removes originals.
		            	Iterable<Entity> entities = Lists.newArrayList(levelCheck.m_8583_());
		                entities.forEach(e -> {
		                	if(e instanceof LGGEntity golem && golem.getTeleporterUUID() != null) { // every non-teleported golem has a null. Its ok, no risk.
		                		if(golem.getTeleporterUUID().equals(oldLGGentityUUID)) { // found the entity!
			                		// clone the current itemstack data over
				                	LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), this.f_19853_);
									for(int iter = 0; iter < golem.inventory.getSlots(); iter++) { // clone inventory
										lggEntity.inventory.setStackInSlot( iter, golem.inventory.getStackInSlot(iter) );
									}
				                	
									if( golem.m_8077_() ) { // clone custom name
										lggEntity.m_6593_(golem.m_7755_());
									}
					                
					                // The ticket is keyed to the original golem and taken on the
					                // level it was found in, at the original's own chunk.
					                ForgeChunkManager.forceChunk(levelCheck, "lategamegolems", golem, golem.m_146902_().f_45578_, golem.m_146902_().f_45579_, false, false);
									lggEntity.m_21153_(golem.m_21223_()); // clone health status

									// The clone goes to the projectile's position and into the
									// projectile's level, so a golem found in another dimension
									// arrives in the thrower's level.
									lggEntity.m_6034_(this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_); // teleport this new clone

									lggEntity.setCurrentDimensionName(golem.getTeleportDimension(), golem.getTeleportDimensionTitle()); // set origin point in dimension
									lggEntity.setTeleportPos(golem.getTeleportPos()); // set origin point in dimension
									
									lggEntity.setSelfRepairCooldown(golem.getSelfRepairCooldown()); // set self repair cooldown status
									lggEntity.setTrackedGolem(golem.getTrackedGolem()); // clone tracked golem
									lggEntity.setOwnerUUID(golem.getOwnerUUID()); // set ownership, if any
									// Reusing the same teleporter UUID lets a later throw with the
									// same list find the clone again.
									lggEntity.setTeleporterUUID(oldLGGentityUUID); // keep the teleporter link
									
									lggEntity.passCannonCoolDown(golem.getCannonCooldown()); // save attack cooldown status
									lggEntity.passLaserCoolDown(golem.getLaserCooldown()); // save attack cooldown status
	
									golem.m_146870_(); // disappear the original from previous dimension.
				                    this.f_19853_.m_7967_(lggEntity);
		                		}
		                	}
		                });
			    	}
			    }
			}
		    // Discarded after every server-side impact, whether or not any golem matched.
		    this.m_146870_();
		}
	}
		
	@Override
	public void m_8119_() {
		super.m_8119_();
		// just particles :)
	      if (this.f_19853_.m_5776_()) {
	         // Eight particles: the centre twice, plus one at ±0.05 along each axis.
	         this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
	         this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20185_(), this.m_20186_() + 0.05f, this.m_20189_(), 0.0D, 0.0D, 0.0D);
	         this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20185_(), this.m_20186_() - 0.05f, this.m_20189_(), 0.0D, 0.0D, 0.0D);
	         this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20185_() + 0.05f, this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
	         this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20185_() - 0.05f, this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
	         this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20185_(), this.m_20186_(), this.m_20189_() + 0.05f, 0.0D, 0.0D, 0.0D);
	         this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20185_(), this.m_20186_(), this.m_20189_() - 0.05f, 0.0D, 0.0D, 0.0D);
	         this.f_19853_.m_6493_(ParticleTypes.f_123760_, true, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0D, 0.0D, 0.0D);
	      }
	}
	
	
   protected Item m_7881_() {
      return Registration.LGG_ENDER_PEARL_PROJECTILE.get();
   }
}
