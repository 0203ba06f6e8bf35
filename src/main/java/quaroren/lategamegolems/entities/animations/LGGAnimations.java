/*
 * Holds ready-built GeckoLib animation builders, one per named animation, for animation
 * controllers to choose from. Idle poses loop until another animation replaces them, while attack
 * animations play a single time. Many of the idle and attack animations have a second builder
 * whose animation name uses a right-side prefix instead of the plain one.
 */
package quaroren.lategamegolems.entities.animations;

import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;

/**
 * Only static final fields, each built once when the class loads. Every caller shares the same
 * builder instance, so none of these builders should be changed after setup.
 */
public final class LGGAnimations {
    
        /**
         * Looping idle poses. Each string is an animation key and must match an animation name in
         * the entity's animation resource.
         */
        public static final AnimationBuilder IDLE_WEAPON = new AnimationBuilder().addAnimation("misc.idle_weapon", ILoopType.EDefaultLoopTypes.LOOP);
        public static final AnimationBuilder IDLE_SPECIAL_HAND_WEAPON = new AnimationBuilder().addAnimation("misc.idle_special_weapon_hand", ILoopType.EDefaultLoopTypes.LOOP);
        public static final AnimationBuilder IDLE_SPECIAL_ARM_WEAPON = new AnimationBuilder().addAnimation("misc.idle_special_weapon_arm", ILoopType.EDefaultLoopTypes.LOOP);
        public static final AnimationBuilder IDLE_SHIELD = new AnimationBuilder().addAnimation("misc.idle_hold_shield", ILoopType.EDefaultLoopTypes.LOOP);
		
	
		/**
		 * Attack animations play once instead of looping, so a controller has to pick another
		 * builder after one finishes. The numbered variants (swing2, thrust2, thrust3) are
		 * separate animations with their own keys.
		 */
		public static final AnimationBuilder ATTACK_SWORD_SWING = new AnimationBuilder().addAnimation("attack.sword.swing", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SWORD_SWING2 = new AnimationBuilder().addAnimation("attack.sword.swing2", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_MACE_SWING = new AnimationBuilder().addAnimation("attack.mace.swing", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_MACE_SWING2 = new AnimationBuilder().addAnimation("attack.mace.swing2", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SPEAR_THRUST = new AnimationBuilder().addAnimation("attack.spear.thrust", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SPEAR_THRUST2 = new AnimationBuilder().addAnimation("attack.spear.thrust2", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SPEAR_THRUST3 = new AnimationBuilder().addAnimation("attack.spear.thrust3", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SWORD_THRUST = new AnimationBuilder().addAnimation("attack.sword.thrust", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
				
	
		/**
		 * Right-side counterparts use the same names under miscright and attackright instead of
		 * misc and attack; for example, attack.sword.swing becomes attackright.sword.swing. Only
		 * the plain weapon idle has a right-side version here, while the special-weapon and shield
		 * idles do not.
		 */
		public static final AnimationBuilder IDLE_WEAPON_RIGHT = new AnimationBuilder().addAnimation("miscright.idle_weapon", ILoopType.EDefaultLoopTypes.LOOP);
		public static final AnimationBuilder ATTACK_SWORD_SWING_RIGHT = new AnimationBuilder().addAnimation("attackright.sword.swing", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SWORD_SWING2_RIGHT = new AnimationBuilder().addAnimation("attackright.sword.swing2", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_MACE_SWING_RIGHT = new AnimationBuilder().addAnimation("attackright.mace.swing", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_MACE_SWING2_RIGHT = new AnimationBuilder().addAnimation("attackright.mace.swing2", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SPEAR_THRUST_RIGHT = new AnimationBuilder().addAnimation("attackright.spear.thrust", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SPEAR_THRUST2_RIGHT = new AnimationBuilder().addAnimation("attackright.spear.thrust2", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SPEAR_THRUST3_RIGHT = new AnimationBuilder().addAnimation("attackright.spear.thrust3", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
		public static final AnimationBuilder ATTACK_SWORD_THRUST_RIGHT = new AnimationBuilder().addAnimation("attackright.sword.thrust", ILoopType.EDefaultLoopTypes.PLAY_ONCE);
	
	
}
