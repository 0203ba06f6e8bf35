/*
 * Models a deactivated golem that stands still, keeps its equipment in sync with clients, and can
 * bring itself back as an active LGGEntity. Stacks enter through the 12-slot inventory, and slots
 * 0–7 are pushed by setItem into synced entries that getItem and hasMinigun read back. Each
 * m_8107_ call keeps a tracked golem's chunk forced, keeps lights placed near it and counts the
 * self-repair cooldown down. When a self-repair item sits in the death-process slot and the
 * cooldown is at zero, it builds a new LGGEntity, hands over its state, updates the teleporter
 * items of online players and removes itself. m_7380_ and m_7378_ save and restore the same state,
 * with the inventory feeding the synced entries again through onLoad.
 */
package quaroren.lategamegolems.entities;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import quaroren.lategamegolems.LGGEntityConfig;
import quaroren.lategamegolems.blocks.TickingLightBEStrong;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.server.ServerLifecycleHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimationTickable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Is a plain Mob that also serves as a GeckoLib animatable, a menu provider that opens no menu,
 * and an LGGArmorHolder whose armor comes from the upgrade slot.
 */
public class LGGEntityDeactive extends Mob implements IAnimatable, IAnimationTickable, MenuProvider, LGGArmorHolder {

    /**
     * Handed back by getFactory; registerControllers adds no controllers to it.
     */
    public AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * These indexes are shared by the handler, setItem and getItem.
     */
    public static final int SLOT_DEATH_PROCESS = 0;
    public static final int SLOT_AI_CHIP = 1;
    public static final int SLOT_SPECIAL_WEAPON = 2;
    public static final int SLOT_SPECIAL_WEAPON_2 = 3;
    public static final int SLOT_CRYSTAL = 4;
    public static final int SLOT_CRYSTAL_2 = 5;
    public static final int SLOT_UPGRADE = 6;
    public static final int SLOT_WEAPON = 7;
    /**
     * Each synced ItemStack entry mirrors one of the slot indexes 0–7 above. It is registered
     * against this class, and m_8097_ must define it before any get or set reaches it.
     */
    private static final EntityDataAccessor<ItemStack> DEATH_PROCESS = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> AI_CHIP = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> SPECIAL_WEAPON_2 = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> CRYSTAL = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> CRYSTAL_2 = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> UPGRADE = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
    private static final EntityDataAccessor<ItemStack> WEAPON = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135033_);
    /**
     * BLOCK_POS and the two dimension strings hold the teleport target. They are saved under the
     * Teleport* keys and handed to the active golem on reactivation.
     */
    private static final EntityDataAccessor<BlockPos> BLOCK_POS = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<String> DIMENSION_KEY = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<String> DIMENSION_TITLE = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135030_);
    /**
     * Drops by one per m_8107_ call while the golem is alive and above zero. At zero it lets the
     * self-repair branch run.
     */
    private static final EntityDataAccessor<Integer> SELF_REPAIR_COOLDOWN = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(LGGEntityDeactive.class, EntityDataSerializers.f_135041_);

    /**
     * Has 12 slots, but only 0–7 have synced mirrors. Slots 8–11 live only here, are saved with
     * the rest and are copied to the active golem.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(12) {
        @Override
        protected void onLoad() {
            // Runs after deserializeNBT and pushes each non-empty slot of 0–7 into its synced
            // entry. Empty slots are skipped, so their entries keep the empty default set in
            // m_8097_.
            for (int i = 0; i < 8; i++){
                if (!this.getStackInSlot(i).m_41619_()){
                    setItem(this.getStackInSlot(i),i);
                }
            }

        }

        @Override
        protected void onContentsChanged(int slot) {
            // Fires for every slot. For slots 8–11 setItem falls through its switch, so nothing is
            // synced.
            setItem(this.getStackInSlot(slot), slot);

        }
    };

    public LGGEntityDeactive(EntityType<? extends Mob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Latch for m_5618_. Once set, later body-rotation updates are dropped.
     */
    private boolean bodyRotationSet = false;

    // Only the first body rotation is applied, so the deactivated golem keeps its facing
    @Override
    public void m_5618_(float pOffset) {
        if (!bodyRotationSet) {
            bodyRotationSet = true;
            super.m_5618_(pOffset);
        }
    }

    /**
     * Chunk coordinates of the chunk this golem last forced, taken from its position at
     * construction. m_8107_ compares the current chunk against them to notice a move.
     */
    private int oldChunkCoordX = this.m_146902_().f_45578_;
    private int oldChunkCoordZ = this.m_146902_().f_45579_;


    public boolean m_6072_() {
        return true;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    /**
     * Turns chunk forcing on for this golem. It is saved as TrackGolem and passed to the active
     * golem, which forces its own chunk.
     */
    private boolean trackGolem = false;

    public void setTrackGolem(boolean b) {
        this.trackGolem = b;
    }

    /**
     * Finds a point beside the golem, height blocks up and side blocks off sideways. It turns yaw
     * into a horizontal heading (sin, 0, cos), combines it with straight up through m_82537_,
     * scales by side and adds the result to the position. For example, yaw 90 gives radians -π/2
     * and a heading of (-1, 0, 0). Side values +1 and -1 give mirror-image points on the two
     * sides.
     */
    private static Vec3 sidePos(Mob golem, float side, float height, float yaw) {
        float radians = -yaw * ((float)Math.PI / 180F);
        float cos = Mth.m_14089_(radians);
        float sin = Mth.m_14031_(radians);
        Vec3 direction = new Vec3(sin, 0, cos);
        Vec3 originLook = direction.m_82537_(new Vec3(0, 1, 0)).m_82490_(side);
        return new Vec3(golem.m_20182_().f_82479_, golem.m_20182_().f_82480_ + height, golem.m_20182_().f_82481_).m_82549_(originLook);
    }

    /**
     * Keeps the lights of the lanterns held in the two special weapon slots lit around the golem. Both golems call
     * it on the server side.
     */
    static void keepLanternsLit(Mob golem, ItemStack special, ItemStack special2) {
        // When both special slots hold Items.f_42778_, two light spots are kept, one on each side
        // and two blocks up. An existing TickingLightBEStrong only has its tick reset to 3 and is
        // not placed again.
        if (special.m_41720_() == Items.f_42778_ && special2.m_41720_() == Items.f_42778_) {
            // Runs only on even values of f_19797_, so the lights are refreshed every second
            // counter step.
            if (golem.f_19797_ % 2 == 0) {
                // The cast needs a server level, which is why m_8107_ calls this only when
                // f_46443_ is false.
                ServerLevel serverLevel = (ServerLevel) golem.f_19853_;
                BlockPos blockPos = new BlockPos(sidePos(golem, 1, 2, golem.f_20883_));
                BlockPos blockPos2 = new BlockPos(sidePos(golem, -1, 2, golem.f_20883_));
                if (serverLevel.m_7702_(blockPos) instanceof TickingLightBEStrong light) {
                    light.tick = 3;
                } else if (serverLevel.m_46859_(blockPos)) {
                    serverLevel.m_7731_(blockPos, Registration.LGG_LIGHT_STRONG.get().m_49966_(), 3);
                }
                if (serverLevel.m_7702_(blockPos2) instanceof TickingLightBEStrong light) {
                    light.tick = 3;
                } else if (serverLevel.m_46859_(blockPos2)) {
                    serverLevel.m_7731_(blockPos2, Registration.LGG_LIGHT_STRONG.get().m_49966_(), 3);
                }
            }
        }
        // Exactly one of the two slots holds the item, an exclusive or. Then a single light two
        // blocks above the golem is kept, with its tick reset to 15.
        if ((special.m_41720_() == Items.f_42778_ && special2.m_41720_() != Items.f_42778_) || (special.m_41720_() != Items.f_42778_ && special2.m_41720_() == Items.f_42778_)) {
            if (golem.f_19797_ % 2 == 0) {
                ServerLevel serverLevel = (ServerLevel) golem.f_19853_;
                BlockPos blockPos = new BlockPos(golem.m_20182_().m_82520_(0, 2, 0));

                if (serverLevel.m_7702_(blockPos) instanceof TickingLightBEStrong light) {
                    light.tick = 15;
                } else if (serverLevel.m_46859_(blockPos)) {
                    serverLevel.m_7731_(blockPos, Registration.LGG_LIGHT_STRONG.get().m_49966_(), 3);
                }
            }
        }
    }

    /**
     * Each call does these steps in order: chunk tracking, cooldown countdown, lights, self-repair
     * sounds and particles, and finally reactivation once the cooldown has run out.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();

        if (!f_19853_.f_46443_) {
            // When the golem has crossed into another chunk, the old ticket is released before the
            // new chunk is forced. Both tickets use the "lategamegolems" id and this entity as
            // owner, so at most one chunk stays forced for it.
            if ((this.m_146902_().f_45578_ != oldChunkCoordX || this.m_146902_().f_45579_ != oldChunkCoordZ) && trackGolem) {
                if (trackGolem) {
                    ForgeChunkManager.forceChunk((ServerLevel) f_19853_, "lategamegolems", this, oldChunkCoordX, oldChunkCoordZ, false, false);
                    ForgeChunkManager.forceChunk((ServerLevel) f_19853_, "lategamegolems", this, this.m_146902_().f_45578_, this.m_146902_().f_45579_, true, false);
                    oldChunkCoordX = this.m_146902_().f_45578_;
                    oldChunkCoordZ = this.m_146902_().f_45579_;
                }
            }
        }

        // The countdown stops at zero and pauses while the golem is not alive.
        if (m_6084_() && getSelfRepairCooldown() > 0) {
            tickSelfRepairCooldown();
        }

        if (!f_19853_.f_46443_) {

            keepLanternsLit(this, getItem(SLOT_SPECIAL_WEAPON), getItem(SLOT_SPECIAL_WEAPON_2));
        }

        // Every 80 counter steps, three sounds play while a self-repair item is waiting. Each
        // pitch is 1 + r1 − 0.2·r2, with r1 and r2 drawn in [0, 1), so it falls between 0.8 and
        // 2.0.
        if (this.f_19797_ % 80 == 0 && (getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()) || getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))) {
            this.m_5496_(SoundEvents.f_11671_, 0.75F, 1.0F + this.f_19796_.m_188501_() - this.f_19796_.m_188501_() * 0.2F);
            this.m_5496_(SoundEvents.f_11715_, 0.75F, 1.0F + this.f_19796_.m_188501_() - this.f_19796_.m_188501_() * 0.2F);
            this.m_5496_(SoundEvents.f_12009_, 0.75F, 1.0F + this.f_19796_.m_188501_() - this.f_19796_.m_188501_() * 0.2F);

        }


        // Every 20 steps, two bursts of particles fall from around the body.
        if (this.f_19797_ % 20 == 0 && (getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()) || getItem(SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()))) {
            // The bound draws a new random number on every check, so the loop stops somewhere
            // between 14 and 19 particles. The second loop stops between 12 and 19.
            for (int i = 0; i < 14 + this.f_19796_.m_188503_(6); ++i) {
                this.f_19853_
                        .m_6493_(ParticleTypes.f_123748_, true, this.m_20208_(0.8F), this.m_20187_() + this.f_19796_.m_188501_(), this.m_20262_(0.8F),
                                (this.f_19796_.m_188500_() - 0.5D) * 1.2D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 1.2D);
            }
            for (int i = 0; i < 12 + this.f_19796_.m_188503_(8); ++i) {
                this.f_19853_
                        .m_6493_(DustParticleOptions.f_123656_, true, this.m_20208_(0.5F), this.m_20187_() + this.f_19796_.m_188501_(), this.m_20262_(0.5F),
                                (this.f_19796_.m_188500_() - 0.5D) * 1.1D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 1.1D);
            }
        }

        // Fires once the cooldown reaches zero, while the golem is alive, when m_5776_ is false
        // and the death-process slot still holds one of the two self-repair items.
        if (getSelfRepairCooldown() == 0 && m_6084_() && !f_19853_.m_5776_() && (getItem(SLOT_DEATH_PROCESS).m_41720_() == Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get() || getItem(SLOT_DEATH_PROCESS).m_41720_() == Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())) {
            LGGEntity lggEntity = new LGGEntity(Registration.LGG_ENTITY.get(), f_19853_);
            // The custom name is copied only when one is set. The same name keys the teleporter
            // name lists updated below.
            if (this.m_8077_()) {
                lggEntity.m_6593_(this.m_7755_());
            }
            this.m_5496_(SoundEvents.f_11671_, 1.0F, 1.0F);
            this.m_5496_(SoundEvents.f_11715_, 2.0F, 0.6F);
            this.m_5496_(SoundEvents.f_12009_, 2.0F, 1.1F);
            this.m_5496_(SoundEvents.f_12009_, 1.9F, 1.0F);
            this.m_5496_(SoundEvents.f_12009_, 2.1F, 0.8F);
            this.m_5496_(SoundEvents.f_12009_, 3.0F, 0.5F);
            // The saved teleport target and dimension go to the new golem, so its teleport setup
            // survives reactivation.
            lggEntity.setTeleportPos(getTeleportPos());
            // Every stack listed in each online player's f_36095_ is scanned. Each teleporter item
            // that lists this golem's teleporter UUID has its name moved to the active list.
            if (getTeleporterUUID() != null) {
                for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()){
                    for(ItemStack itemStack : player.f_36095_.m_38927_()) {
                        if (itemStack.m_41720_() == Registration.LGG_TELEPORTER.get()) {
                            teleportInfoChangeToActive(itemStack, this.m_7755_().toString(), getTeleporterUUID());
                        }
                    }
                }
            }
            // A tracked golem releases its own chunk ticket here. The flag passes on through
            // setTrackedGolem below, and the new golem forces its chunk under its own ticket.
            if (trackGolem) {
                ForgeChunkManager.forceChunk((ServerLevel) f_19853_, "lategamegolems", this, this.m_146902_().f_45578_, this.m_146902_().f_45579_, false, false);
            }
            lggEntity.setCurrentDimensionName(getTeleportDimension(),getTeleportDimensionTitle());
            lggEntity.m_6034_(this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_);
            lggEntity.setTrackedGolem(trackGolem);
            // Passes this golem's m_146908_ rotation as the new golem's body rotation, so it faces
            // the same way.
            lggEntity.m_5618_(this.m_146908_());
            // All 12 slots are handed over, including 8–11, which have no synced mirror here.
            for (int i = 0; i < inventory.getSlots(); i++) {
                lggEntity.inventory.setStackInSlot(i, inventory.getStackInSlot(i));
            }
            lggEntity.setOwnerUUID(getOwnerUUID());
            lggEntity.setTeleporterUUID(getTeleporterUUID());
            // This golem is removed before the replacement is added, so both never exist in the
            // level together.
            this.m_146870_();
            f_19853_.m_7967_(lggEntity);
        }
    }



    /**
     * Removes this golem's name entry from "LateGameGolemsDeactive" and the given UUID entry from
     * "LateGameGolems". Entries are matched by content, so a freshly built tag with the same key
     * and value matches the stored one. Nothing happens unless "LateGameGolems" is a list (NBT
     * type 9) that lists the given UUID.
     */
    public void removeTeleportID(ItemStack itemstack, UUID teleportGolemID) {
        // Setting DisplayFoil to whether UUIDs remain means removing the last one leaves an empty
        // list and sets it to false. The name entry is matched against this golem's current name,
        // which m_6667_ passes in indirectly through m_7755_.
        CompoundTag compoundtag = itemstack.m_41783_();
        if (compoundtag != null && compoundtag.m_128425_("LateGameGolems", 9)) {
            ListTag listtag = compoundtag.m_128437_("LateGameGolems", 10);
            CompoundTag tag = new CompoundTag();
            tag.m_128362_("LateGameGolem", teleportGolemID);
            if (listtag.remove(tag)) {
                ListTag nameNBTList = compoundtag.m_128437_("LateGameGolemsDeactive", 10);
                CompoundTag nameNBT = new CompoundTag();
                nameNBT.m_128359_("LateGameGolem", this.m_7755_().toString());
                nameNBTList.remove(nameNBT);
                compoundtag.m_128379_("DisplayFoil", !listtag.isEmpty());
            }
        }
    }

    /**
     * A plain field, not synced data. It is saved as TeleportUUID, and null means no teleporter
     * has registered this golem, so the teleporter scans are skipped.
     */
    private UUID teleporterUUID = null;

    public void setTeleporterUUID(UUID uuid) {
        this.teleporterUUID = uuid;
    }

    public UUID getTeleporterUUID() {
        return teleporterUUID;
    }
    @Override
    public void m_6667_(DamageSource pCause) {
        super.m_6667_(pCause);

        // The message is shown only on the client, only when LGG_ENTITY_DEATH_MSG is on and only
        // when a local player exists. It reads "Deactivated " followed by the text from m_21231_.
        if (f_19853_.f_46443_ && LGGEntityConfig.LGG_ENTITY_DEATH_MSG.get()) {
            Component deathMessage = Component.m_237115_("Deactivated " + this.m_21231_().m_19293_().getString());
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.m_213846_(deathMessage);
            }
        }

        // The cleanup waits until the golem is no longer alive, and then scans every online
        // player's teleporter items for this golem's UUID.
        if (!m_6084_() && !f_19853_.f_46443_) {
            if (getTeleporterUUID() != null) {
                for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_()){
                    for(ItemStack itemStack : player.f_36095_.m_38927_()) {
                        if (itemStack.m_41720_() == Registration.LGG_TELEPORTER.get()) {
                            removeTeleportID(itemStack, getTeleporterUUID());
                        }
                    }
                }
            }
            // The ticket is released even when trackGolem is false, which simply releases nothing
            // new.
            ForgeChunkManager.forceChunk((ServerLevel) f_19853_, "lategamegolems", this, this.m_146902_().f_45578_, this.m_146902_().f_45579_, false, false);
        }

    }

    /**
     * Moves a golem's name from the "LateGameGolemsDeactive" list to "LateGameGolemsActive" on a
     * teleporter item. Nothing happens unless "LateGameGolems" is a list that holds the given
     * UUID.
     */
    public void teleportInfoChangeToActive(ItemStack itemstack, String name, UUID teleportGolemID) {
        CompoundTag compoundtag = itemstack.m_41783_();
        if (compoundtag != null && compoundtag.m_128425_("LateGameGolems", 9)) {
            ListTag listUUIDNBT = compoundtag.m_128437_("LateGameGolems", 10);
            CompoundTag uuidNBT = new CompoundTag();
            uuidNBT.m_128362_("LateGameGolem", teleportGolemID);
            if (listUUIDNBT.contains(uuidNBT)) {
                CompoundTag nameNBT = new CompoundTag();
                nameNBT.m_128359_("LateGameGolem", name);
                ListTag namesDeactiveNBT = compoundtag.m_128437_("LateGameGolemsDeactive", 10);
                namesDeactiveNBT.remove(nameNBT);
                ListTag namesActiveNBT = compoundtag.m_128437_("LateGameGolemsActive", 10);
                namesActiveNBT.add(nameNBT);
                // When no active list is stored yet, the list just filled is attached under that
                // key so the added name is kept.
                if (!compoundtag.m_128425_("LateGameGolemsActive", 9)) {
                    compoundtag.m_128365_("LateGameGolemsActive", namesActiveNBT);
                }
            }
        }
    }

    /**
     * Replaces oldname with name in the "LateGameGolemsActive" list. As above, this happens only
     * when the UUID list holds teleportGolemID.
     */
    public void teleportInfoChangeName(ItemStack itemstack, String name, String oldname, UUID teleportGolemID) {
        CompoundTag compoundtag = itemstack.m_41783_();
        if (compoundtag != null && compoundtag.m_128425_("LateGameGolems", 9)) {
            ListTag listUUIDNBT = compoundtag.m_128437_("LateGameGolems", 10);
            CompoundTag uuidNBT = new CompoundTag();
            uuidNBT.m_128362_("LateGameGolem", teleportGolemID);
            if (listUUIDNBT.contains(uuidNBT)) {
                CompoundTag nameNBT = new CompoundTag();
                nameNBT.m_128359_("LateGameGolem", oldname);
                CompoundTag newNameNBT = new CompoundTag();
                newNameNBT.m_128359_("LateGameGolem", name);
                ListTag namesActiveNBT = compoundtag.m_128437_("LateGameGolemsActive", 10);
                namesActiveNBT.remove(nameNBT);
                namesActiveNBT.add(newNameNBT);
            }
        }
    }

    /**
     * Reads the synced cooldown. The value is written by setSelfRepairCooldown or restored from
     * SelfRepairCooldown.
     */
    public int getSelfRepairCooldown() {
        return this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN);
    }

    /**
     * Reads and writes back one less, with no lower bound. m_8107_ calls it only while the value
     * is above zero.
     */
    public void tickSelfRepairCooldown() {
        this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, this.m_20088_().m_135370_(SELF_REPAIR_COOLDOWN) - 1);
    }

    public void setSelfRepairCooldown(int cooldown) {
        this.m_20088_().m_135381_(SELF_REPAIR_COOLDOWN, cooldown);
    }

    /**
     * A null argument is ignored, so once an owner is set this method cannot clear it.
     */
    public void setOwnerUUID(UUID uuid) {
        if (uuid != null)
            this.m_20088_().m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(uuid));
    }

    public boolean m_21532_() {
        return true;
    }

    public boolean m_142079_() {
        return false;
    }

    @Nullable
    public UUID getOwnerUUID() {
        // Returns null while the synced Optional is empty, which is the default from m_8097_.
        return this.m_20088_().m_135370_(DATA_OWNERUUID_ID).orElse(null);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("TrackGolem", trackGolem);
        pCompound.m_128365_("InventoryDeactive", inventory.serializeNBT());
        // The teleport target is stored one axis per key and rebuilt into a BlockPos on load.
        pCompound.m_128347_("TeleportX", getTeleportPos().m_123341_());
        pCompound.m_128347_("TeleportY", getTeleportPos().m_123342_());
        pCompound.m_128347_("TeleportZ", getTeleportPos().m_123343_());
        pCompound.m_128359_("TeleportDimension", getTeleportDimension());
        pCompound.m_128359_("TeleportDimensionTitle", getTeleportDimensionTitle());
        pCompound.m_128405_("SelfRepairCooldown", getSelfRepairCooldown());
        if (getOwnerUUID() != null) {
            pCompound.m_128362_("Owner", getOwnerUUID());
        }
        if (getTeleporterUUID() != null) {
            pCompound.m_128362_("TeleportUUID", getTeleporterUUID());
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        // Restores the cooldown, tracking flag, teleport target and dimension. Then deserializeNBT
        // refills the inventory, and its onLoad pushes slots 0–7 into the synced entries.
        super.m_7378_(pCompound);
        setSelfRepairCooldown(pCompound.m_128451_("SelfRepairCooldown"));
        trackGolem = pCompound.m_128471_("TrackGolem");
        setTeleportPos(new BlockPos(pCompound.m_128459_("TeleportX"), pCompound.m_128459_("TeleportY"), pCompound.m_128459_("TeleportZ")));
        setCurrentDimensionName(pCompound.m_128461_("TeleportDimension"), pCompound.m_128461_("TeleportDimensionTitle"));
        inventory.deserializeNBT(pCompound.m_128469_("InventoryDeactive"));
        // Missing keys leave the owner and teleporter UUID at their defaults.
        if (pCompound.m_128403_("Owner")) {
            setOwnerUUID(pCompound.m_128342_("Owner"));
        }
        if (pCompound.m_128403_("TeleportUUID")) {
            setTeleporterUUID(pCompound.m_128342_("TeleportUUID"));
        }
    }

    public BlockPos getTeleportPos() {
        return this.m_20088_().m_135370_(BLOCK_POS);
    }

    public void setCurrentDimensionName(String key, String title) {
        this.m_20088_().m_135381_(DIMENSION_KEY, key);
        this.m_20088_().m_135381_(DIMENSION_TITLE, title);
    }

    public String getTeleportDimension() {

        return this.m_20088_().m_135370_(DIMENSION_KEY);
    }

    public String getTeleportDimensionTitle() {

        return this.m_20088_().m_135370_(DIMENSION_TITLE);
    }

    public void setTeleportPos(BlockPos value) {

        this.m_20088_().m_135381_(BLOCK_POS,value);
    }

    /**
     * Sets base values for four attributes on top of those from m_21183_.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22284_, 0)
                .m_22268_(Attributes.f_22285_, 0)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    public boolean m_6040_() {
        return true;
    }

    public boolean m_203117_() {
        return false;
    }

    public boolean m_142391_() {
        return true;
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DEATH_PROCESS, ItemStack.f_41583_);
        this.m_20088_().m_135372_(SPECIAL_WEAPON, ItemStack.f_41583_);
        this.m_20088_().m_135372_(SPECIAL_WEAPON_2, ItemStack.f_41583_);
        this.m_20088_().m_135372_(CRYSTAL, ItemStack.f_41583_);
        this.m_20088_().m_135372_(CRYSTAL_2, ItemStack.f_41583_);
        this.m_20088_().m_135372_(UPGRADE, ItemStack.f_41583_);
        this.m_20088_().m_135372_(WEAPON, ItemStack.f_41583_);
        this.m_20088_().m_135372_(SELF_REPAIR_COOLDOWN, 0);
        this.m_20088_().m_135372_(AI_CHIP, ItemStack.f_41583_);
        this.m_20088_().m_135372_(DATA_OWNERUUID_ID, Optional.empty());
        this.m_20088_().m_135372_(DIMENSION_KEY, "");
        this.m_20088_().m_135372_(DIMENSION_TITLE, "");
        this.m_20088_().m_135372_(BLOCK_POS, BlockPos.f_121853_);
    }

    /**
     * Any slot outside 0–7 is ignored.
     */
    public void setItem(ItemStack itemStack, int slot) {
        // Only indexes 0–7 are matched, through the SLOT_* constants.
        switch (slot) {
            case SLOT_DEATH_PROCESS:
                this.m_20088_().m_135381_(DEATH_PROCESS, itemStack);
                break;
            case SLOT_AI_CHIP:
                this.m_20088_().m_135381_(AI_CHIP, itemStack);
                break;
            case SLOT_SPECIAL_WEAPON: this.m_20088_().m_135381_(SPECIAL_WEAPON, itemStack);
                break;
            case SLOT_SPECIAL_WEAPON_2:
                this.m_20088_().m_135381_(SPECIAL_WEAPON_2, itemStack);
                break;
            case SLOT_CRYSTAL:
                this.m_20088_().m_135381_(CRYSTAL, itemStack);
                break;
            case SLOT_CRYSTAL_2:
                this.m_20088_().m_135381_(CRYSTAL_2, itemStack);
                break;
            case SLOT_UPGRADE:
                this.m_20088_().m_135381_(UPGRADE, itemStack);
                break;
            case SLOT_WEAPON:
                this.m_20088_().m_135381_(WEAPON, itemStack);
                break;
        }
    }

    public ItemStack getItem(int slot) {
        // Any slot outside 0–7 returns null, so callers should only pass the SLOT_* constants.
        ItemStack stack = null;
        switch (slot) {
            case SLOT_DEATH_PROCESS:
                stack = this.m_20088_().m_135370_(DEATH_PROCESS);
                break;
            case SLOT_AI_CHIP:
                stack = this.m_20088_().m_135370_(AI_CHIP);
                break;
            case SLOT_SPECIAL_WEAPON:
                stack = this.m_20088_().m_135370_(SPECIAL_WEAPON);
                break;
            case SLOT_SPECIAL_WEAPON_2:
                stack = this.m_20088_().m_135370_(SPECIAL_WEAPON_2);
                break;
            case SLOT_CRYSTAL:
                stack = this.m_20088_().m_135370_(CRYSTAL);
                break;
            case SLOT_CRYSTAL_2:
                stack = this.m_20088_().m_135370_(CRYSTAL_2);
                break;
            case SLOT_UPGRADE:
                stack = this.m_20088_().m_135370_(UPGRADE);
                break;
            case SLOT_WEAPON:
                stack = this.m_20088_().m_135370_(WEAPON);
                break;
        }
        return stack;
    }

    @Override
    public int tickTimer() {
        // Hands GeckoLib the same counter that m_8107_ uses for its timing.
        return this.f_19797_;
    }

    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Returns null, so no container menu is opened for this golem.
        return null;
    }
    public LGGArmor getLGGEntityArmor() {
        // The upgrade slot's stack decides the armor through LGGArmor.byItem.
        return LGGArmor.byItem(this.getItem(SLOT_UPGRADE));
    }

    public boolean hasMinigun() {
        // True when either special weapon slot holds the minigun. It reads the synced entries
        // directly, which gives the same result as getItem.
        return (this.m_20088_().m_135370_(SPECIAL_WEAPON).m_150930_(Registration.LGG_MINIGUN.get()) || this.m_20088_().m_135370_(SPECIAL_WEAPON_2).m_150930_(Registration.LGG_MINIGUN.get()));
    }
}
