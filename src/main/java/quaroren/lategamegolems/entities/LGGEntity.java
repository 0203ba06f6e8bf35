/*
 * Runs a golem that fights hostile mobs, fires the special weapons it carries and, when slot 0
 * holds a death process item, is replaced on death by a deactivated golem. The 12-slot inventory
 * holds the items: its callbacks mirror slots 0 to 7 into synced entity data, which the getters
 * and the animation predicates read, and a change to slot 6 applies that upgrade's attribute
 * modifiers again. On each server tick m_8107_ refreshes the right-hand damage and knockback,
 * moves the forced chunk, counts the cooldowns down and calls fireSpecialWeapons, while m_7327_
 * alternates hands in melee and starts the synced attack animation. Laser shots reach the client
 * through a synced counter that m_7350_ turns into beams. m_6667_ copies the inventory, owner and
 * teleport data to a new LGGEntityDeactive and updates every online player's teleporter items.
 */
package quaroren.lategamegolems.entities;

import com.mojang.math.Vector3f;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import quaroren.lategamegolems.LGGEntityConfig;
import quaroren.lategamegolems.effects.Laser;
import quaroren.lategamegolems.entities.animations.LGGAnimations;
import quaroren.lategamegolems.entities.entitygoals.LGGHurtByTargetGoal;
import quaroren.lategamegolems.managers.LaserManager;
import quaroren.lategamegolems.screen.LGGContainer;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.server.ServerLifecycleHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * The active golem. It fights hostile mobs with the weapon in slot 7, a right-hand weapon from slot
 * 2 or 3 and the special weapons in slots 2 and 3; its upgrade in slot 6 sets its stats; the item in
 * slot 0 decides what happens when it dies.
 */
public class LGGEntity extends PathfinderMob implements IAnimatable, MenuProvider, LGGArmorHolder {

    // Numbers of the golem's own choosing: times in ticks, ranges in blocks.
    public static final int SELF_REPAIR_TIME = 2400;
    /**
     * m_7327_ sets ATTACK_TICKS to this and m_8107_ lowers it by one per server tick, so each
     * strike animates for 10 ticks.
     */
    public static final int ATTACK_ANIMATION_TICKS = 10;
    /**
     * Shots spawn this many blocks above the golem's position, and both the server's aim and the
     * client's laser beam are measured from that point.
     */
    public static final double MUZZLE_HEIGHT = 2.0D;
    public static final double MINIGUN_RANGE = 24.0D;
    /**
     * Used as a modulus on the entity's tick count: with 2, a bullet leaves on every second tick
     * while the target stays in range.
     */
    public static final int MINIGUN_FIRE_INTERVAL = 2;
    public static final float BULLET_VELOCITY = 4.0F;
    public static final float BULLET_INACCURACY = 1.0F;
    public static final double FLAMER_RANGE = 7.0D;
    public static final float FLAME_VELOCITY = 0.7F;
    public static final double PLASMA_RANGE = 32.0D;
    public static final float PLASMA_VELOCITY = 1.2F;
    /**
     * Set after each plasma shot and lowered by one per tick, so the cannon fires at most once
     * every 60 ticks.
     */
    public static final int CANNON_COOLDOWN = 60;
    public static final double LASER_RANGE = 24.0D;
    public static final float LASER_DAMAGE = 8.0F;
    /**
     * The same for the laser: at most one hit every 40 ticks.
     */
    public static final int LASER_COOLDOWN = 40;
    /**
     * Given to each client-side Laser as the number of ticks the beam stays shown.
     */
    public static final int LASER_LIFETIME = 20;
    /**
     * The goal starts beyond 6 blocks but keeps going until the owner is within 3. With the owner
     * 5 blocks away it never starts; once it starts at 7 blocks, the golem walks until it is 3
     * blocks away, so it does not stop and restart at one edge.
     */
    public static final double FOLLOW_START_DISTANCE = 6.0D;
    public static final double FOLLOW_STOP_DISTANCE = 3.0D;

    /**
     * Slots 4, 5 and 8 to 11 have no constant here: the code only mirrors them to synced data (4
     * and 5) or copies them on death.
     */
    public static final int SLOT_DEATH_PROCESS = 0;
    public static final int SLOT_AI_CHIP = 1;
    public static final int SLOT_SPECIAL_WEAPON = 2;
    public static final int SLOT_SPECIAL_WEAPON_2 = 3;
    public static final int SLOT_UPGRADE = 6;
    public static final int SLOT_WEAPON = 7;

    /**
     * What each upgrade adds: max health as a fraction of the base, armor, armor toughness, attack
     * damage, and the fraction of damage it resists. The figures are those of the upgrades' tooltips.
     */
    private record UpgradeStats(double health, double armor, double toughness, double damage, float resistance) {
    }

    /**
     * Used for NONE and for any kind without a table entry; its zero values leave
     * setUpgradeModifier with no modifier to add, so every upgrade modifier is removed.
     */
    private static final UpgradeStats NO_UPGRADE = new UpgradeStats(0, 0, 0, 0, 0);
    /**
     * Health goes through MULTIPLY_BASE, so the golem gains health times the base. With the base
     * of 20 from prepareAttributes, IRON gives 20 + 20 × 0.5 = 30 max health, NETHERITE 60 and
     * HEAVY_NETHERITE 68. Armor, toughness and damage are added flat: DIAMOND raises the base
     * attack damage of 2 to 6.
     */
    private static final Map<LGGArmor, UpgradeStats> UPGRADE_STATS = Map.ofEntries(
            Map.entry(LGGArmor.IRON, new UpgradeStats(0.5, 15, 0, 2, 0)),
            Map.entry(LGGArmor.EMERALD, new UpgradeStats(1.0, 20, 0, 3, 0)),
            Map.entry(LGGArmor.DIAMOND, new UpgradeStats(1.5, 25, 10, 4, 0)),
            Map.entry(LGGArmor.NETHERITE, new UpgradeStats(2.0, 30, 20, 5, 0)),
            Map.entry(LGGArmor.HEAVY_IRON, new UpgradeStats(0.6, 15, 0, 2, 0.05F)),
            Map.entry(LGGArmor.HEAVY_EMERALD, new UpgradeStats(1.2, 20, 0, 3, 0.10F)),
            Map.entry(LGGArmor.HEAVY_DIAMOND, new UpgradeStats(1.8, 25, 10, 4, 0.15F)),
            Map.entry(LGGArmor.HEAVY_NETHERITE, new UpgradeStats(2.4, 30, 20, 5, 0.20F)),
            Map.entry(LGGArmor.MEDIC, new UpgradeStats(0.5, 15, 0, 2, 0)),
            Map.entry(LGGArmor.XP, new UpgradeStats(0.5, 7.5, 0, 4, 0)),
            Map.entry(LGGArmor.RES_EMERALD, new UpgradeStats(1.0, 10, 0, 6, 0)),
            Map.entry(LGGArmor.RES_GOLD, new UpgradeStats(1.0, 10, 0, 6, 0)),
            Map.entry(LGGArmor.ENGINEER, new UpgradeStats(2.0, 30, 20, 0, 0)),
            Map.entry(LGGArmor.FIREFIGHTER, new UpgradeStats(2.0, 30, 20, 5, 0)),
            Map.entry(LGGArmor.WATERFIGHTER, new UpgradeStats(1.5, 25, 10, 4, 0)));
    /**
     * One fixed id serves all four modifiers. Each attribute keeps its own modifiers, so the
     * shared id is no clash, and removing by it lets a new upgrade replace the old one instead of
     * stacking on it.
     */
    private static final UUID UPGRADE_MODIFIER = UUID.fromString("6f3c1d52-8f7e-4c35-9b0a-2c1f8e0d4a71");

    /**
     * attackAnimation indexes these arrays by ATTACK_VARIANT modulo their length. Each left array
     * and its right array list the same attacks in the same order.
     */
    private static final AnimationBuilder[] SWORD_ATTACKS = {LGGAnimations.ATTACK_SWORD_SWING, LGGAnimations.ATTACK_SWORD_SWING2, LGGAnimations.ATTACK_SWORD_THRUST};
    private static final AnimationBuilder[] SWORD_ATTACKS_RIGHT = {LGGAnimations.ATTACK_SWORD_SWING_RIGHT, LGGAnimations.ATTACK_SWORD_SWING2_RIGHT, LGGAnimations.ATTACK_SWORD_THRUST_RIGHT};
    private static final AnimationBuilder[] SPEAR_ATTACKS = {LGGAnimations.ATTACK_SPEAR_THRUST, LGGAnimations.ATTACK_SPEAR_THRUST2, LGGAnimations.ATTACK_SPEAR_THRUST3};
    private static final AnimationBuilder[] SPEAR_ATTACKS_RIGHT = {LGGAnimations.ATTACK_SPEAR_THRUST_RIGHT, LGGAnimations.ATTACK_SPEAR_THRUST2_RIGHT, LGGAnimations.ATTACK_SPEAR_THRUST3_RIGHT};
    private static final AnimationBuilder[] MACE_ATTACKS = {LGGAnimations.ATTACK_MACE_SWING, LGGAnimations.ATTACK_MACE_SWING2};
    private static final AnimationBuilder[] MACE_ATTACKS_RIGHT = {LGGAnimations.ATTACK_MACE_SWING_RIGHT, LGGAnimations.ATTACK_MACE_SWING2_RIGHT};

    /**
     * Slots 0 to 7 are mirrored into synced data, so that the client sees them.
     */
    private static final List<EntityDataAccessor<ItemStack>> SYNCED_SLOTS = IntStream.range(0, 8)
            .mapToObj(i -> SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135033_)).toList();
    /**
     * The teleport destination block, synced to the client. It stays at the default from m_8097_
     * until a teleport death process records a place.
     */
    private static final EntityDataAccessor<BlockPos> BLOCK_POS = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135038_);
    /**
     * The full dimension id as a string, used to look up the destination level on death;
     * DIMENSION_TITLE holds the readable form that slotChangedBy builds.
     */
    private static final EntityDataAccessor<String> DIMENSION_KEY = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> DIMENSION_TITLE = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Self-repair ticks left, lowered once per server tick in m_8107_.
     */
    private static final EntityDataAccessor<Integer> SELF_REPAIR_COOLDOWN = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Worked out again on each server tick by fireSpecialWeapons and cleared on death; the client
     * reads it through firingMinigun.
     */
    private static final EntityDataAccessor<Boolean> FIRING_MINIGUN = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    /**
     * ATTACK_TICKS, ATTACK_RIGHT and ATTACK_VARIANT carry the server's last strike to the client's
     * animation predicates.
     */
    private static final EntityDataAccessor<Integer> ATTACK_TICKS = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> ATTACK_RIGHT = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> ATTACK_VARIANT = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);
    /**
     * DAMAGE_RIGHT and KNOCKBACK_RIGHT are recomputed from the right-hand weapon on each server
     * tick, and m_7327_ uses them for right-hand strikes.
     */
    private static final EntityDataAccessor<Float> DAMAGE_RIGHT = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> KNOCKBACK_RIGHT = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135029_);
    /**
     * LASER_TARGET holds the entity id of the last laser target. LASER_SHOTS only goes up, by one
     * per shot, so each shot changes a synced value and fires the client callback even when the
     * same target is hit twice.
     */
    private static final EntityDataAccessor<Integer> LASER_TARGET = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> LASER_SHOTS = SynchedEntityData.m_135353_(LGGEntity.class, EntityDataSerializers.f_135028_);

    public AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Slots as in LGGEntityDeactive: 0 death process, 1 AI chip, 2 and 3 special weapons, 4 and 5
     * gems, 6 upgrade, 7 weapon, 8 to 11 backpack.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(12) {
        // deserializeNBT calls this after filling the slots, which is how m_7378_ gets the synced
        // slots and upgrade modifiers in place.
        @Override
        protected void onLoad() {
            for (int i = 0; i < 8; i++) {
                setItem(this.getStackInSlot(i), i);
            }
            applyUpgrade();
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Backpack slots 8 to 11 also come through here, but setItem ignores them. Only a
            // change to slot 6 touches the attributes.
            setItem(this.getStackInSlot(slot), slot);
            if (slot == SLOT_UPGRADE) {
                applyUpgrade();
            }
        }
    };

    /**
     * Neither teleporterUUID nor trackedGolem is in synced data; both are only saved. forcedChunk
     * is held in memory only and names the chunk this golem currently keeps loaded, or null.
     */
    private UUID teleporterUUID = null;
    private boolean trackedGolem = false;
    @Nullable
    private ChunkPos forcedChunk;
    /**
     * These cooldowns are counted on the server, saved, and lowered by one per tick in m_8107_.
     */
    private int cannonCooldown;
    private int laserCooldown;
    /**
     * Its parity picks the hand in m_7327_, and it only moves on while a right-hand weapon is
     * present.
     */
    private int attackCount;
    /**
     * Plain fields that default to true; this class neither saves nor syncs them.
     */
    private boolean displayName = true;
    private boolean animateShoulderWeapon = true;

    public LGGEntity(EntityType<? extends LGGEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder prepareAttributes() {
        // The f_22276_ value of 20 is the base that the upgrade's health fraction multiplies, and
        // the f_22281_ value of 2 is the base that upgrade damage and weapon bonuses add to.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22282_, 0.5D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Each accessor needs a default here before it is read: slots start empty, strings empty
        // and the owner absent.
        SYNCED_SLOTS.forEach(slot -> this.m_20088_().m_135372_(slot, ItemStack.f_41583_));
        this.m_20088_().m_135372_(BLOCK_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(DIMENSION_KEY, "");
        this.m_20088_().m_135372_(DIMENSION_TITLE, "");
        this.m_20088_().m_135372_(SELF_REPAIR_COOLDOWN, 0);
        this.m_20088_().m_135372_(DATA_OWNERUUID_ID, Optional.empty());
        this.m_20088_().m_135372_(FIRING_MINIGUN, false);
        this.m_20088_().m_135372_(ATTACK_TICKS, 0);
        this.m_20088_().m_135372_(ATTACK_RIGHT, false);
        this.m_20088_().m_135372_(ATTACK_VARIANT, 0);
        this.m_20088_().m_135372_(DAMAGE_RIGHT, 0.0F);
        this.m_20088_().m_135372_(KNOCKBACK_RIGHT, 0.0F);
        this.m_20088_().m_135372_(LASER_TARGET, 0);
        this.m_20088_().m_135372_(LASER_SHOTS, 0);
    }

    @Override
    protected void m_8099_() {
        // Melee comes before following, so a golem with a target fights instead of walking back.
        // Among target goals, a golem that was hurt answers its attacker (alerting others) before
        // it picks the nearest Mob that passes isHostile.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(2, new FollowOwnerGoal());
        this.f_21346_.m_25352_(1, new LGGHurtByTargetGoal(this).setAlertOthers());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Mob.class, 0, true, false, LGGEntity::isHostile));
    }

    /**
     * Hostile: an Enemy or a MONSTER-category entity whose type is not whitelisted.
     */
    private static boolean isHostile(LivingEntity entity) {
        // The whitelist matches the type's toString against the config entries, so an entry must
        // have exactly that form to exempt a type.
        return (entity instanceof Enemy || entity.m_6095_().m_20674_() == MobCategory.MONSTER)
                && !LGGEntityConfig.LGG_ENTITY_TARGET_WHITELIST.get().contains(entity.m_6095_().toString());
    }

    // Inventory and synced slots

    /**
     * Any slot outside 0-7 is ignored.
     */
    public void setItem(ItemStack itemStack, int slot) {
        // The bound is the 8 accessors of SYNCED_SLOTS.
        if (slot >= 0 && slot < SYNCED_SLOTS.size()) {
            this.m_20088_().m_135381_(SYNCED_SLOTS.get(slot), itemStack);
        }
    }

    /**
     * Returns null for any slot outside 0-7.
     */
    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < SYNCED_SLOTS.size() ? this.m_20088_().m_135370_(SYNCED_SLOTS.get(slot)) : null;
    }

    public LGGArmor getLGGEntityArmor() {
        // Reads synced slot 6, so it gives the same kind on client and server; applyUpgrade and
        // the damage resistance both go through it.
        return LGGArmor.byItem(this.getItem(SLOT_UPGRADE));
    }

    public boolean hasDeathProcess() {
        return !getItem(SLOT_DEATH_PROCESS).m_41619_();
    }

    public boolean hasSpecialWeapon() {
        return !getItem(SLOT_SPECIAL_WEAPON).m_41619_();
    }

    public boolean hasSpecialWeapon2() {
        return !getItem(SLOT_SPECIAL_WEAPON_2).m_41619_();
    }

    public boolean hasWeapon() {
        return !getItem(SLOT_WEAPON).m_41619_();
    }

    public boolean hasMinigun() {
        // Either special slot holding the minigun is enough.
        return getItem(SLOT_SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get()) || getItem(SLOT_SPECIAL_WEAPON_2).m_150930_(Registration.LGG_MINIGUN.get());
    }

    /**
     * 1 when slot 2 holds a heavy weapon, 2 when slot 3 does, else 0.
     */
    public int hasHeavySpecialWeapon() {
        // When both special slots hold heavy weapons, slot 2 wins and the result is 1.
        if (getItem(SLOT_SPECIAL_WEAPON).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY)) {
            return 1;
        }
        return getItem(SLOT_SPECIAL_WEAPON_2).m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) ? 2 : 0;
    }

    /**
     * The weapon-tag item of slot 3, else that of slot 2, else an empty stack: the renderers draw
     * the same one at the right hand.
     */
    public ItemStack getRightWeapon() {
        // Example: a weapon-tag item in slot 2 and nothing tagged in slot 3 gives the slot 2 item.
        return Stream.of(getItem(SLOT_SPECIAL_WEAPON_2), getItem(SLOT_SPECIAL_WEAPON))
                .filter(stack -> stack.m_204117_(Registration.LGG_WEAPON_TAG)).findFirst().orElse(ItemStack.f_41583_);
    }

    public boolean hasRightWeapon() {
        return !getRightWeapon().m_41619_();
    }

    /**
     * Called by LGGContainer when a player changes a slot. A teleport death process records the
     * golem's place; the follower chip makes the player the owner of a golem without one.
     */
    public void slotChangedBy(Player player, int slot) {
        // Only the server records teleport data and owners; the synced fields carry them to the
        // client.
        if (this.f_19853_.f_46443_) {
            return;
        }
        ItemStack stack = inventory.getStackInSlot(slot);
        // Inserting either teleport death process makes the golem's current block and dimension
        // its destination, so on death it comes back to where the item went in.
        if (slot == SLOT_DEATH_PROCESS && (stack.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()) || stack.m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()))) {
            ResourceLocation dimension = this.f_19853_.m_46472_().m_135782_();
            setTeleportPos(this.m_20183_());
            // The title is the dimension path split on underscores with each word capitalised:
            // the_nether gives "The Nether". Empty pieces from doubled underscores stay as they
            // are.
            setCurrentDimensionName(dimension.toString(), Stream.of(dimension.m_135815_().split("_"))
                    .map(word -> word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" ")));
        }
        // The first follower chip claims a golem without an owner; a later chip from any player
        // leaves the owner unchanged.
        if (slot == SLOT_AI_CHIP && stack.m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get()) && getOwnerUUID() == null) {
            setOwnerUUID(player.m_20148_());
        }
    }

    // Stats

    /**
     * Sets the upgrade's modifiers on the server; the client gets the attributes with the entity.
     */
    private void applyUpgrade() {
        // Skips while the level is not yet set and on the client.
        if (this.f_19853_ == null || this.f_19853_.f_46443_) {
            return;
        }
        // A kind missing from the table gives NO_UPGRADE, which clears all four modifiers.
        UpgradeStats stats = UPGRADE_STATS.getOrDefault(getLGGEntityArmor(), NO_UPGRADE);
        setUpgradeModifier(Attributes.f_22276_, stats.health(), AttributeModifier.Operation.MULTIPLY_BASE);
        setUpgradeModifier(Attributes.f_22284_, stats.armor(), AttributeModifier.Operation.ADDITION);
        setUpgradeModifier(Attributes.f_22285_, stats.toughness(), AttributeModifier.Operation.ADDITION);
        setUpgradeModifier(Attributes.f_22281_, stats.damage(), AttributeModifier.Operation.ADDITION);
        this.m_21153_(this.m_21223_());
    }

    private void setUpgradeModifier(Attribute attribute, double amount, AttributeModifier.Operation operation) {
        AttributeInstance instance = this.m_21051_(attribute);
        // The old modifier is removed first so that an upgrade swap replaces it. A zero amount
        // leaves the attribute unmodified: ENGINEER adds no damage modifier.
        instance.m_22120_(UPGRADE_MODIFIER);
        if (amount != 0) {
            instance.m_22118_(new AttributeModifier(UPGRADE_MODIFIER, "LGG upgrade", amount, operation));
        }
    }

    private static double weaponBonus(ItemStack weapon, Attribute attribute) {
        // Adds up the amounts of every main-hand modifier the item gives for that attribute,
        // whatever their operation; an empty stack adds 0.
        return weapon.m_41638_(EquipmentSlot.MAINHAND).get(attribute).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    public float getEntityDamage() {
        // The left hand uses slot 7. Example: base 2 plus DIAMOND's 4 gives 6, and a weapon with a
        // +7 modifier makes it 13.
        return (float) (this.m_21133_(Attributes.f_22281_) + weaponBonus(getItem(SLOT_WEAPON), Attributes.f_22281_));
    }

    public float getEntityAttackKnockBack() {
        return (float) (this.m_21133_(Attributes.f_22282_) + weaponBonus(getItem(SLOT_WEAPON), Attributes.f_22282_));
    }

    /**
     * A synced value, so client and server read the same figure.
     */
    public float getSyncEntityDamageRightWeapon() {
        return this.m_20088_().m_135370_(DAMAGE_RIGHT);
    }

    public float getSyncEntityKnockBackRight() {
        return this.m_20088_().m_135370_(KNOCKBACK_RIGHT);
    }

    /**
     * The fraction of each hit that the upgrade takes off, e.g. 0.05 for the first heavy upgrade.
     */
    public float getEntityDamageResistance() {
        return UPGRADE_STATS.getOrDefault(getLGGEntityArmor(), NO_UPGRADE).resistance();
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        // Example: HEAVY_DIAMOND resists 0.15, so a hit of 20 arrives as 20 × 0.85 = 17; other
        // upgrades pass the full amount on.
        return super.m_6469_(pSource, pAmount * (1.0F - getEntityDamageResistance()));
    }

    // Fighting

    /**
     * With a right-hand weapon the golem strikes with its hands in turn; each strike starts the
     * attack animation of that hand.
     */
    @Override
    public boolean m_7327_(Entity pTarget) {
        // With a right-hand weapon, the first strike sees count 0 and uses the left hand, the
        // second sees 1 and uses the right, and so on. Without one the count does not move, so
        // every strike uses the left hand.
        boolean right = hasRightWeapon() && attackCount++ % 2 == 1;
        float damage = right ? getSyncEntityDamageRightWeapon() : getEntityDamage();
        float knockback = right ? getSyncEntityKnockBackRight() : getEntityAttackKnockBack();
        boolean hurt = pTarget.m_6469_(DamageSource.m_19370_(this), damage);
        // Knockback needs a hit that landed, a positive strength and a living target. It uses half
        // the strength, pushing along the golem's yaw.
        if (hurt && knockback > 0 && pTarget instanceof LivingEntity livingEntity) {
            float radians = this.m_146908_() * ((float) Math.PI / 180F);
            livingEntity.m_147240_(knockback * 0.5F, Mth.m_14031_(radians), -Mth.m_14089_(radians));
        }
        this.m_20088_().m_135381_(ATTACK_RIGHT, right);
        // Drawn with bound 6, which both 3 and 2 divide, so each attack in a three- or two-element
        // array is equally likely.
        this.m_20088_().m_135381_(ATTACK_VARIANT, this.f_19796_.m_188503_(6));
        this.m_20088_().m_135381_(ATTACK_TICKS, ATTACK_ANIMATION_TICKS);
        return hurt;
    }

    @Override
    public void m_8107_() {
        if (!this.f_19853_.f_46443_) {
            ItemStack rightWeapon = getRightWeapon();
            // Worked out on each server tick before super.m_8107_, from the attribute value with
            // the upgrade plus the bonus of the right-hand weapon.
            this.m_20088_().m_135381_(DAMAGE_RIGHT, (float) (this.m_21133_(Attributes.f_22281_) + weaponBonus(rightWeapon, Attributes.f_22281_)));
            this.m_20088_().m_135381_(KNOCKBACK_RIGHT, (float) (this.m_21133_(Attributes.f_22282_) + weaponBonus(rightWeapon, Attributes.f_22282_)));
        }
        super.m_8107_();
        // A dead golem does nothing more while its body lies there.
        if (this.f_19853_.f_46443_ || this.m_21224_()) {
            return;
        }
        // A tracked golem keeps the chunk it stands in forced, and the ticket follows it.
        ChunkPos chunk = this.m_146902_();
        if (trackedGolem && !chunk.equals(forcedChunk)) {
            if (forcedChunk != null) {
                // The old ticket is released before the new chunk is forced, so this golem holds
                // at most one chunk, and the ticket is tied to this entity.
                ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, forcedChunk.f_45578_, forcedChunk.f_45579_, false, false);
            }
            ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, chunk.f_45578_, chunk.f_45579_, true, false);
            forcedChunk = chunk;
        }
        if (getSelfRepairCooldown() > 0) {
            setSelfRepairCooldown(getSelfRepairCooldown() - 1);
        }
        if (getAttackTicks() > 0) {
            this.m_20088_().m_135381_(ATTACK_TICKS, getAttackTicks() - 1);
        }
        // The cooldowns stop at 0, which is the value the fire checks wait for.
        cannonCooldown = Math.max(0, cannonCooldown - 1);
        laserCooldown = Math.max(0, laserCooldown - 1);
        // Both special-weapon stacks go to LGGEntityDeactive's static helper on each server tick.
        LGGEntityDeactive.keepLanternsLit(this, getItem(SLOT_SPECIAL_WEAPON), getItem(SLOT_SPECIAL_WEAPON_2));
        fireSpecialWeapons();
    }

    /**
     * Each special weapon in slots 2 and 3 fires at a live target within its range: the minigun
     * while it is in range, the flamers every tick, the plasma cannon and the laser once their
     * cooldown has run out.
     */
    private void fireSpecialWeapons() {
        LivingEntity target = this.m_5448_();
        boolean firing = false;
        // Without a live target nothing fires, and firing stays false, which clears the minigun
        // flag.
        if (target != null && target.m_6084_()) {
            Vec3 muzzle = this.m_20182_().m_82520_(0, MUZZLE_HEIGHT, 0);
            // The aim runs from the muzzle to the centre of the target's box. Its length is the
            // distance the range checks use, and shoot gets it without normalising.
            Vec3 aim = target.m_20191_().m_82399_().m_82546_(muzzle);
            // Body and head turn toward the target before anything fires.
            lookAlong(aim);
            double distance = aim.m_82553_();
            // Each slot is checked on its own. Two flamers spawn two flames a tick and two
            // miniguns two bullets, but two cannons or two lasers share one cooldown: the first
            // shot sets it, so the second sees a non-zero value and waits.
            for (ItemStack weapon : List.of(getItem(SLOT_SPECIAL_WEAPON), getItem(SLOT_SPECIAL_WEAPON_2))) {
                // Being in range alone sets firing, also on ticks without a bullet, so the minigun
                // flag stays on steadily.
                if (weapon.m_150930_(Registration.LGG_MINIGUN.get()) && distance <= MINIGUN_RANGE) {
                    firing = true;
                    if (this.f_19797_ % MINIGUN_FIRE_INTERVAL == 0) {
                        BulletEntity bullet = new BulletEntity(Registration.LGG_BULLET.get(), this.f_19853_);
                        bullet.m_146884_(muzzle);
                        bullet.owner = this;
                        bullet.entityTarget = target;
                        bullet.shoot(aim.f_82479_, aim.f_82480_, aim.f_82481_, BULLET_VELOCITY, BULLET_INACCURACY);
                        this.f_19853_.m_7967_(bullet);
                    }
                } else if ((weapon.m_150930_(Registration.LGG_FLAMER.get()) || weapon.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) && distance <= FLAMER_RANGE) {
                    FlameEntity flame = new FlameEntity(Registration.LGG_FLAME.get(), this.f_19853_);
                    flame.m_146884_(muzzle);
                    flame.entityTarget = target;
                    // Picks a random index below the number of FlameEntity variants.
                    flame.setTypeVariant(this.f_19796_.m_188503_(FlameEntity.Variant.values().length));
                    if (weapon.m_150930_(Registration.LGG_FLAMER_MAGIC.get())) {
                        flame.setMagic();
                    }
                    flame.shoot(aim.f_82479_, aim.f_82480_, aim.f_82481_, FLAME_VELOCITY);
                    this.f_19853_.m_7967_(flame);
                } else if (weapon.m_150930_(Registration.LGG_PLASMA_CANNON.get()) && distance <= PLASMA_RANGE && cannonCooldown == 0) {
                    PlasmaEntity plasma = new PlasmaEntity(Registration.LGG_PLASMA.get(), this.f_19853_);
                    plasma.m_146884_(muzzle);
                    plasma.entityTarget = target;
                    plasma.shoot(aim.f_82479_, aim.f_82480_, aim.f_82481_, PLASMA_VELOCITY, 0.0F);
                    this.f_19853_.m_7967_(plasma);
                    cannonCooldown = CANNON_COOLDOWN;
                } else if (weapon.m_150930_(Registration.LGG_LASER.get()) && distance <= LASER_RANGE && laserCooldown == 0) {
                    // The laser hurts the target at once, without spawning a projectile.
                    target.m_6469_(new DamageSource("lgg_laser").m_19389_(), LASER_DAMAGE);
                    // The target id is written before the counter goes up, which is what the
                    // client callback reads.
                    this.m_20088_().m_135381_(LASER_TARGET, target.m_19879_());
                    this.m_20088_().m_135381_(LASER_SHOTS, this.m_20088_().m_135370_(LASER_SHOTS) + 1);
                    laserCooldown = LASER_COOLDOWN;
                }
            }
        }
        // Written on each tick, so it turns false as soon as no minigun has a target in range.
        this.m_20088_().m_135381_(FIRING_MINIGUN, firing);
    }

    private void lookAlong(Vec3 aim) {
        // Example: an aim along +x gives atan2(0, 1) = 0, so yaw −90; an aim along +z gives 90 −
        // 90 = 0.
        float yaw = (float) (Mth.m_14136_(aim.f_82481_, aim.f_82479_) * (180F / Math.PI)) - 90.0F;
        this.m_146922_(yaw);
        this.f_20885_ = yaw;
        // Pitch is minus the angle of height over horizontal distance: an aim of (0, 1, 1) gives
        // −45, so looking up is negative.
        this.m_146926_((float) -(Mth.m_14136_(aim.f_82480_, aim.m_165924_()) * (180F / Math.PI)));
    }

    /**
     * On the client, each laser shot the server reports shows a beam from the muzzle to the target.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        // The server also gets this callback, so only the client adds beams.
        if (pKey == LASER_SHOTS && this.f_19853_ != null && this.f_19853_.f_46443_) {
            // The target is found by its synced id; if the client does not know that entity, no
            // beam is shown.
            Entity target = this.f_19853_.m_6815_(this.m_20088_().m_135370_(LASER_TARGET));
            if (target != null) {
                Vec3 muzzle = this.m_20182_().m_82520_(0, MUZZLE_HEIGHT, 0);
                Vec3 beam = target.m_20191_().m_82399_().m_82546_(muzzle);
                float distance = (float) beam.m_82553_();
                // Unlike lookAlong, yaw here is atan2(x, z) and pitch is measured from straight up
                // with acos(y / distance). Example: a beam of (0, 0, 5) gives yaw 0, pitch 90 and
                // distance 5; one straight up gives pitch 0.
                LaserManager.addLaser(new Laser(new Vector3f((float) muzzle.f_82479_, (float) muzzle.f_82480_, (float) muzzle.f_82481_),
                        (float) Math.toDegrees(Math.atan2(beam.f_82479_, beam.f_82481_)), (float) Math.toDegrees(Math.acos(beam.f_82480_ / distance)), distance, LASER_LIFETIME));
            }
        }
    }

    public boolean firingMinigun() {
        return this.m_20088_().m_135370_(FIRING_MINIGUN);
    }

    private int getAttackTicks() {
        return this.m_20088_().m_135370_(ATTACK_TICKS);
    }

    // Death process

    /**
     * With a death process in slot 0, the golem is replaced by a deactivated one carrying its
     * equipment: in place for self-repair, at the teleport position in the teleport dimension for
     * the teleport items. Only the self-repair items set a self-repair cooldown.
     */
    @Override
    public void m_6667_(DamageSource pCause) {
        // super runs first; the rest stops on the client or when the entity is still alive
        // afterwards.
        super.m_6667_(pCause);
        if (this.f_19853_.f_46443_ || this.m_6084_()) {
            return;
        }
        // Any death releases the forced chunk and stops the minigun.
        if (forcedChunk != null) {
            ForgeChunkManager.forceChunk((ServerLevel) this.f_19853_, "lategamegolems", this, forcedChunk.f_45578_, forcedChunk.f_45579_, false, false);
            forcedChunk = null;
        }
        this.m_20088_().m_135381_(FIRING_MINIGUN, false);
        ItemStack deathProcess = getItem(SLOT_DEATH_PROCESS);
        // The four items give two flags: SELF_REPAIR sets only selfRepair, SELF_REPAIR_TELEPORT
        // sets both, and DEACTIVATE_TELEPORT sets only teleport. Any other item returns below and
        // the death stays a plain one.
        boolean selfRepair = deathProcess.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()) || deathProcess.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get());
        boolean teleport = deathProcess.m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()) || deathProcess.m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get());
        if (!selfRepair && !teleport) {
            return;
        }
        ServerLevel level = (ServerLevel) this.f_19853_;
        Vec3 place = this.m_20182_();
        if (teleport) {
            // Looks up the level named by the stored key. If no level has that key the golem stays
            // in its current level, but it still moves to the teleport position.
            ServerLevel destination = level.m_7654_().m_129880_(ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation(getTeleportDimension())));
            level = destination != null ? destination : level;
            // The block's centre: a teleport position of (10, 64, −3) places the golem at (10.5,
            // 64, −2.5).
            place = new Vec3(getTeleportPos().m_123341_() + 0.5D, getTeleportPos().m_123342_(), getTeleportPos().m_123343_() + 0.5D);
        }
        LGGEntityDeactive deactive = new LGGEntityDeactive(Registration.LGG_ENTITY_DEACTIVE.get(), level);
        // Its name even when it has no custom one, so that the teleporter lists match both forms.
        deactive.m_6593_(this.m_7755_());
        // All 12 slots are copied, the backpack included, so the deactivated golem has the same
        // items.
        for (int i = 0; i < inventory.getSlots(); i++) {
            deactive.inventory.setStackInSlot(i, inventory.getStackInSlot(i));
        }
        deactive.setOwnerUUID(getOwnerUUID());
        deactive.setTeleporterUUID(getTeleporterUUID());
        deactive.setTeleportPos(getTeleportPos());
        // The teleport key and title pass on unchanged, so a later death process still knows the
        // destination.
        deactive.setCurrentDimensionName(getTeleportDimension(), getTeleportDimensionTitle());
        deactive.setTrackGolem(trackedGolem);
        if (selfRepair) {
            deactive.setSelfRepairCooldown(SELF_REPAIR_TIME);
        }
        // Keeps the golem's yaw and sets pitch to 0.
        deactive.m_7678_(place.f_82479_, place.f_82480_, place.f_82481_, this.m_146908_(), 0.0F);
        deactive.m_5618_(this.f_20883_);
        if (getTeleporterUUID() != null) {
            // Scans the inventory items of every online player; each teleporter found has the name
            // moved only if it lists this golem's teleporter UUID.
            for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()) {
                for (ItemStack itemStack : player.f_36095_.m_38927_()) {
                    if (itemStack.m_41720_() == Registration.LGG_TELEPORTER.get()) {
                        teleportInfoChangeToDeactive(itemStack, this.m_7755_().toString(), getTeleporterUUID());
                    }
                }
            }
        }
        // This golem is removed before the replacement is added to the level.
        this.m_146870_();
        level.m_7967_(deactive);
    }

    /**
     * Moves the name from the active list to the deactive list, but only when the teleporter lists
     * the given UUID.
     */
    public void teleportInfoChangeToDeactive(ItemStack itemstack, String name, UUID teleportGolemID) {
        // The "LateGameGolems" list holds compounds that each store one UUID under
        // "LateGameGolem"; contains compares whole tags, so the compound built here matches only
        // an entry holding exactly that UUID.
        CompoundTag compoundtag = itemstack.m_41783_();
        if (compoundtag != null && compoundtag.m_128425_("LateGameGolems", 9)) {
            CompoundTag uuidNBT = new CompoundTag();
            uuidNBT.m_128362_("LateGameGolem", teleportGolemID);
            if (compoundtag.m_128437_("LateGameGolems", 10).contains(uuidNBT)) {
                CompoundTag nameNBT = new CompoundTag();
                nameNBT.m_128359_("LateGameGolem", name);
                // The name leaves the active list and joins the deactive list. The deactive list
                // is put back so that a list made when the key was missing ends up stored too.
                compoundtag.m_128437_("LateGameGolemsActive", 10).remove(nameNBT);
                ListTag namesDeactiveNBT = compoundtag.m_128437_("LateGameGolemsDeactive", 10);
                namesDeactiveNBT.add(nameNBT);
                compoundtag.m_128365_("LateGameGolemsDeactive", namesDeactiveNBT);
            }
        }
    }

    // Owner, menu and display

    @Override
    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        // With a teleporter in hand the interaction passes, so the menu does not open.
        if (pPlayer.m_21120_(pHand).m_150930_(Registration.LGG_TELEPORTER.get())) {
            return InteractionResult.PASS;
        }
        if (pPlayer instanceof ServerPlayer serverPlayer) {
            // The entity id is sent with the open request.
            NetworkHooks.openScreen(serverPlayer, this, buffer -> buffer.writeInt(this.m_19879_()));
        }
        return InteractionResult.m_19078_(this.f_19853_.f_46443_);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The container gets this golem, and LGGContainer calls back into slotChangedBy.
        return new LGGContainer(pContainerId, pPlayerInventory, this);
    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.m_20088_().m_135370_(DATA_OWNERUUID_ID).orElse(null);
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        this.m_20088_().m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
    }

    /**
     * The owner, while the owner is a player in the golem's level.
     */
    @Nullable
    public Player getOwner() {
        UUID owner = getOwnerUUID();
        // The owner is looked up among the players of the golem's level, so an owner who is
        // offline or elsewhere gives null and the follow goal cannot start.
        return owner == null ? null : this.f_19853_.m_46003_(owner);
    }

    public boolean shouldDisplayName() {
        return displayName;
    }

    public void setDisplayName(boolean displayName) {
        this.displayName = displayName;
    }

    public boolean shouldAnimateShoulderWeapon() {
        return animateShoulderWeapon;
    }

    public void setAnimateShoulderWeapon(boolean animateShoulderWeapon) {
        this.animateShoulderWeapon = animateShoulderWeapon;
    }

    // Teleport data and cooldowns

    public UUID getTeleporterUUID() {
        return teleporterUUID;
    }

    public void setTeleporterUUID(UUID uuid) {
        this.teleporterUUID = uuid;
    }

    public BlockPos getTeleportPos() {
        return this.m_20088_().m_135370_(BLOCK_POS);
    }

    public void setTeleportPos(BlockPos value) {
        this.m_20088_().m_135381_(BLOCK_POS, value);
    }

    public String getTeleportDimension() {
        return this.m_20088_().m_135370_(DIMENSION_KEY);
    }

    public String getTeleportDimensionTitle() {
        return this.m_20088_().m_135370_(DIMENSION_TITLE);
    }

    public void setCurrentDimensionName(String key, String title) {
        this.m_20088_().m_135381_(DIMENSION_KEY, key);
        this.m_20088_().m_135381_(DIMENSION_TITLE, title);
    }

    public int getSelfRepairCooldown() {
        return this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN);
    }

    public void setSelfRepairCooldown(int cooldown) {
        this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, cooldown);
    }

    public boolean getTrackedGolem() {
        return trackedGolem;
    }

    public void setTrackedGolem(boolean trackedGolem) {
        this.trackedGolem = trackedGolem;
    }

    public int getCannonCooldown() {
        return cannonCooldown;
    }

    /**
     * Sets the cooldown directly, without the clamp that m_8107_ applies.
     */
    public void passCannonCoolDown(int cooldown) {
        this.cannonCooldown = cooldown;
    }

    public int getLaserCooldown() {
        return laserCooldown;
    }

    public void passLaserCoolDown(int cooldown) {
        this.laserCooldown = cooldown;
    }

    // Saving

    @Override
    public void m_7380_(CompoundTag pCompound) {
        // The saved keys match those m_7378_ reads; the owner and teleporter UUIDs are written
        // only when set.
        super.m_7380_(pCompound);
        pCompound.m_128365_("Inventory", inventory.serializeNBT());
        pCompound.m_128379_("TrackGolem", trackedGolem);
        pCompound.m_128405_("TeleportX", getTeleportPos().m_123341_());
        pCompound.m_128405_("TeleportY", getTeleportPos().m_123342_());
        pCompound.m_128405_("TeleportZ", getTeleportPos().m_123343_());
        pCompound.m_128359_("TeleportDimension", getTeleportDimension());
        pCompound.m_128359_("TeleportDimensionTitle", getTeleportDimensionTitle());
        pCompound.m_128405_("SelfRepairCooldown", getSelfRepairCooldown());
        pCompound.m_128405_("CannonCooldown", cannonCooldown);
        pCompound.m_128405_("LaserCooldown", laserCooldown);
        if (getOwnerUUID() != null) {
            pCompound.m_128362_("Owner", getOwnerUUID());
        }
        if (getTeleporterUUID() != null) {
            pCompound.m_128362_("TeleportUUID", getTeleporterUUID());
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        // The upgrade sets the max health before the health is read.
        inventory.deserializeNBT(pCompound.m_128469_("Inventory"));
        super.m_7378_(pCompound);
        // A missing key reads as 0, false or an empty string, so an older save starts with no
        // cooldowns and an origin teleport position.
        trackedGolem = pCompound.m_128471_("TrackGolem");
        setTeleportPos(new BlockPos(pCompound.m_128451_("TeleportX"), pCompound.m_128451_("TeleportY"), pCompound.m_128451_("TeleportZ")));
        setCurrentDimensionName(pCompound.m_128461_("TeleportDimension"), pCompound.m_128461_("TeleportDimensionTitle"));
        setSelfRepairCooldown(pCompound.m_128451_("SelfRepairCooldown"));
        cannonCooldown = pCompound.m_128451_("CannonCooldown");
        laserCooldown = pCompound.m_128451_("LaserCooldown");
        // Without an "Owner" key the golem has no owner, and a follower chip can claim it again.
        setOwnerUUID(pCompound.m_128403_("Owner") ? pCompound.m_128342_("Owner") : null);
        setTeleporterUUID(pCompound.m_128403_("TeleportUUID") ? pCompound.m_128342_("TeleportUUID") : null);
    }

    // Animation

    @Override
    public void registerControllers(AnimationData data) {
        // Two controllers let each hand animate independently, with a transition length of 0.
        data.addAnimationController(new AnimationController<>(this, "left_hand", 0, this::leftHandPredicate));
        data.addAnimationController(new AnimationController<>(this, "right_hand", 0, this::rightHandPredicate));
    }

    /**
     * The left hand holds slot 7: its attack while it strikes, else the shield or weapon pose.
     */
    private <E extends IAnimatable> PlayState leftHandPredicate(AnimationEvent<E> event) {
        ItemStack weapon = getItem(SLOT_WEAPON);
        // Plays the strike animation only while the last strike used the left hand; otherwise the
        // idle pose comes from slot 7's tag, and an untagged item stops the controller.
        if (getAttackTicks() > 0 && !this.m_20088_().m_135370_(ATTACK_RIGHT)) {
            event.getController().setAnimation(attackAnimation(weapon, false));
        } else if (weapon.m_204117_(Registration.LGG_SHIELD_TAG)) {
            event.getController().setAnimation(LGGAnimations.IDLE_SHIELD);
        } else if (weapon.m_204117_(Registration.LGG_WEAPON_TAG)) {
            event.getController().setAnimation(LGGAnimations.IDLE_WEAPON);
        } else {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }

    /**
     * The right hand holds the right-hand weapon, an arm weapon or a heavy weapon, in that order.
     */
    private <E extends IAnimatable> PlayState rightHandPredicate(AnimationEvent<E> event) {
        ItemStack weapon = getRightWeapon();
        // The right-hand strike animation also runs only while ATTACK_TICKS is above 0.
        if (getAttackTicks() > 0 && this.m_20088_().m_135370_(ATTACK_RIGHT)) {
            event.getController().setAnimation(attackAnimation(weapon, true));
        } else if (!weapon.m_41619_()) {
            event.getController().setAnimation(LGGAnimations.IDLE_WEAPON_RIGHT);
        } else if (getItem(SLOT_SPECIAL_WEAPON).m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) || getItem(SLOT_SPECIAL_WEAPON_2).m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG)) {
            event.getController().setAnimation(LGGAnimations.IDLE_SPECIAL_ARM_WEAPON);
        } else if (hasHeavySpecialWeapon() != 0) {
            event.getController().setAnimation(LGGAnimations.IDLE_SPECIAL_HAND_WEAPON);
        } else {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }

    /**
     * A spear thrusts, another weapon swings or thrusts as a sword, anything else swings as a mace;
     * the synced variant picks one of them.
     */
    private AnimationBuilder attackAnimation(ItemStack weapon, boolean right) {
        AnimationBuilder[] attacks;
        if (weapon.m_204117_(Registration.LGG_SPEAR_TAG)) {
            attacks = right ? SPEAR_ATTACKS_RIGHT : SPEAR_ATTACKS;
        } else if (weapon.m_204117_(Registration.LGG_WEAPON_TAG)) {
            attacks = right ? SWORD_ATTACKS_RIGHT : SWORD_ATTACKS;
        } else {
            attacks = right ? MACE_ATTACKS_RIGHT : MACE_ATTACKS;
        }
        // Example: variant 4 picks index 4 % 3 = 1, the second sword or spear attack, or 4 % 2 =
        // 0, the first mace swing.
        return attacks[this.m_20088_().m_135370_(ATTACK_VARIANT) % attacks.length];
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    /**
     * With the follower chip, the golem walks back to its owner while it has no target.
     */
    private class FollowOwnerGoal extends Goal {
        FollowOwnerGoal() {
            // With the MOVE flag, this goal never runs at the same time as another goal that also
            // holds MOVE.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            Player owner = getOwner();
            // Needs the follower chip in slot 1, no target and an owner in this level more than 6
            // blocks away.
            return getItem(SLOT_AI_CHIP).m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get()) && m_5448_() == null
                    && owner != null && m_20270_(owner) > FOLLOW_START_DISTANCE;
        }

        @Override
        public boolean m_8045_() {
            Player owner = getOwner();
            // Keeps going until the owner is within 3 blocks, a target appears, the chip leaves or
            // the owner cannot be found.
            return getItem(SLOT_AI_CHIP).m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get()) && m_5448_() == null
                    && owner != null && m_20270_(owner) > FOLLOW_STOP_DISTANCE;
        }

        @Override
        public void m_8037_() {
            // Moves toward the owner at speed 1.0 on each tick while the goal runs, so the path
            // follows a moving owner.
            m_21573_().m_5624_(getOwner(), 1.0D);
        }

        @Override
        public void m_8041_() {
            // Stops the navigation when the goal ends, so the golem does not keep walking after
            // the owner.
            m_21573_().m_26573_();
        }
    }
}
