/*
 * Target goal that lets a mob fight back against whatever last hurt it. It skips villagers, this
 * mod's own entity type, whitelisted types and ignored classes, and it may also skip players
 * depending on a config value and a game rule. m_8036_ compares the mob's current hurt timestamp
 * with the one saved by m_8056_, so each new hit can trigger the goal once. On start, the attacker
 * becomes the mob's target, and if setAlertOthers was called during setup, nearby targetless mobs
 * of the same class are pointed at the attacker too.
 */
package quaroren.lategamegolems.entities.entitygoals;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import quaroren.lategamegolems.LGGEntityConfig;
import quaroren.lategamegolems.entities.LGGEntity;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.npc.Npc;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.AABB;

public class LGGHurtByTargetGoal extends TargetGoal {
	
	private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_26893_();
	private static final int ALERT_RANGE_Y = 30;
	/**
	 * Set only by setAlertOthers, so by default no neighbours are alerted.
	 */
	private boolean alertSameType;
	/**
	 * Hurt timestamp saved at the last start. It begins at 0, and m_8036_ rejects any reading
	 * equal to it.
	 */
	private int timestamp;
	private final Class<?>[] toIgnoreDamage;
	@Nullable
	private Class<?>[] toIgnoreAlert;

	public LGGHurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
		m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean m_8036_() {

		int hurtTime = this.f_26135_.m_21213_();
		LivingEntity lastHurtBy = this.f_26135_.m_21188_();
		// A reading equal to the saved timestamp means the mob has not been hurt since the last
		// start, so the goal stays idle.
		if (hurtTime != this.timestamp && lastHurtBy != null) {

			if (lastHurtBy instanceof Npc) { // Do not target villagers
				return false;
			}

			if (lastHurtBy instanceof LGGEntity) { // Do not target own entities
				return false;
			}

			// Whitelist entries are compared with the entity type's toString() text, so they must
			// match that text exactly.
			if (LGGEntityConfig.LGG_ENTITY_TARGET_WHITELIST.get().contains(lastHurtBy.m_6095_().toString())) { // Do not target whitelisted entity types
				return false;
			}

			if (lastHurtBy.m_6095_() == EntityType.f_20532_ && !LGGEntityConfig.LGG_ENTITY_ANGRY_AT_PLAYER.get()) { // Do not target player when setting is false
				return false;
			}

			if (lastHurtBy.m_6095_() == EntityType.f_20532_ && this.f_26135_.f_19853_.m_46469_().m_46207_(GameRules.f_46127_)) { // Do not target player while this game rule is enabled
				return false;
			}

			// isAssignableFrom also matches subclasses, so ignoring a base class skips every
			// attacker that extends it. The alert exclusions below use an exact-class test
			// instead.
			for (Class c : this.toIgnoreDamage) {
				if (c.isAssignableFrom(lastHurtBy.getClass())) {
					return false;
				}
			}

			return this.m_26150_(lastHurtBy, HURT_BY_TARGETING);
		} else {
			return false;
		}
	}

	/**
	 * Returns this so the call can be chained onto the constructor. An empty argument list alerts
	 * neighbours without excluding any class.
	 */
	public LGGHurtByTargetGoal setAlertOthers(Class<?>... toIgnore) {
		this.alertSameType = true;
		this.toIgnoreAlert = toIgnore;
		return this;
	}

	@Override
	public void m_8056_() {

		// The target is assigned first so that the copy on the next line and the alert pass both
		// use it. Saving the timestamp afterwards is what blocks m_8036_ until the mob is hurt
		// again.
		this.f_26135_.m_6710_(this.f_26135_.m_21188_());
		this.f_26137_ = this.f_26135_.m_5448_();
		this.timestamp = this.f_26135_.m_21213_();
		this.f_26138_ = 300;
		if (this.alertSameType) {
			this.alertOthers();
		}

		super.m_8056_();
	}

	protected void alertOthers() {
		// The search box grows by the goal's range sideways and by 30 up and down. For example, a
		// range of 16 reaches 16 each way horizontally but 30 vertically.
		double range = this.m_7623_();
		AABB searchBox = AABB.m_82333_(this.f_26135_.m_20182_()).m_82377_(range, ALERT_RANGE_Y, range);
		List<? extends Mob> nearby = this.f_26135_.f_19853_.m_6443_(this.f_26135_.getClass(), searchBox, EntitySelector.f_20408_);
		for (Mob mob : nearby) {
			// A neighbour is alerted only if it is another instance, has no target yet, shares the
			// owner when the mob is tamable, and is not allied with the attacker.
			if (this.f_26135_ != mob && mob.m_5448_() == null && (!(this.f_26135_ instanceof TamableAnimal) || ((TamableAnimal) this.f_26135_).m_21826_() == ((TamableAnimal) mob).m_21826_())
					&& !mob.m_7307_(this.f_26135_.m_21188_())) {
				// This stays null until setAlertOthers runs. Matching is by exact class, so
				// subclasses of an excluded class are still alerted.
				if (this.toIgnoreAlert != null) {
					boolean ignored = false;
					for (Class<?> ignoredClass : this.toIgnoreAlert) {
						if (mob.getClass() == ignoredClass) {
							ignored = true;
							break;
						}
					}
					if (ignored) {
						continue;
					}
				}
				this.alertOther(mob, this.f_26135_.m_21188_()); // if this is not same instance of entity --> continue alerting
			}
		}
	}

	/**
	 * Overridable hook whose default sets the neighbour's target to the attacker. Only neighbours
	 * without a target reach this method, so no existing target is replaced.
	 */
	protected void alertOther(Mob other, LivingEntity attacker) {
		other.m_6710_(attacker);
	}
}
