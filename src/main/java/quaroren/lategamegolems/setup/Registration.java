/*
 * Creates the mod's game objects lazily: each block, item, entity type, block entity type, sound
 * and menu is given to a Forge deferred register as a supplier, and the object is only built when
 * that registry fires. The public static fields hold RegistryObject handles, and other code calls
 * get() on them only after registration has run. Item tags are plain TagKeys that need no
 * registering. Java runs the static initialisers in textual order, so the six registers must be
 * set before any field that calls register. init must also give every register to the event bus
 * before the registry events fire.
 */
package quaroren.lategamegolems.setup;

import java.util.function.Function;

import quaroren.lategamegolems.LateGameGolems;
import quaroren.lategamegolems.blocks.LGGLightBlock;
import quaroren.lategamegolems.blocks.TickingLightBEStrong;
import quaroren.lategamegolems.entities.BulletEntity;
import quaroren.lategamegolems.entities.FlameEntity;
import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.LGGThrowTeleport;
import quaroren.lategamegolems.entities.PlasmaEntity;
import quaroren.lategamegolems.items.LGGTeleporterItem;
import quaroren.lategamegolems.items.Upgrades;
import quaroren.lategamegolems.screen.LGGContainer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Everything the mod registers: entity types, blocks and their block entity, items, sounds, item
 * tags and the golem's menu.
 */
public class Registration {

    /**
     * Each register gathers entries for one registry under the mod id namespace. They sit above
     * every other field because static fields initialise in order, and a register read before its
     * own initialiser would still be null, failing the first register call below with a
     * NullPointerException.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, LateGameGolems.MODID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, LateGameGolems.MODID);
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, LateGameGolems.MODID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, LateGameGolems.MODID);
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, LateGameGolems.MODID);
    private static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, LateGameGolems.MODID);

    /**
     * Subscribes each register to the given bus so its queued suppliers run when that registry's
     * event fires. Calling this method also loads the class, which queues every entry below. If
     * the bus is never given the registers, the handles stay empty and get() on an unfilled
     * RegistryObject throws. ModLoadTest checks that every public RegistryObject here is filled
     * after the mod loads.
     */
    public static void init(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        ENTITIES.register(bus);
        BLOCK_ENTITIES.register(bus);
        SOUNDS.register(bus);
        CONTAINERS.register(bus);
    }

    // Entities
    public static final RegistryObject<EntityType<LGGEntity>> LGG_ENTITY = ENTITIES.register("lgg_entity",
            () -> EntityType.Builder.m_20704_(LGGEntity::new, MobCategory.CREATURE).m_20699_(1.4F, 2.9F).m_20712_("lgg_entity"));
    /**
     * The deactivated form uses MobCategory.MISC where the active one uses CREATURE, but it is
     * given the same size arguments (1.4, 2.9). The self-repair test finds the new active golem
     * inside the old deactivated golem's bounding box, and that lookup depends on the two forms
     * matching in size.
     */
    public static final RegistryObject<EntityType<LGGEntityDeactive>> LGG_ENTITY_DEACTIVE = ENTITIES.register("lgg_entity_deactive",
            () -> EntityType.Builder.m_20704_(LGGEntityDeactive::new, MobCategory.MISC).m_20699_(1.4F, 2.9F).m_20712_("lgg_entity_deactive"));
    /**
     * Each projectile type is a MISC entity with small equal sizes. The last builder call gets the
     * same string as the registry name.
     */
    public static final RegistryObject<EntityType<BulletEntity>> LGG_BULLET = ENTITIES.register("lgg_bullet",
            () -> EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20712_("lgg_bullet"));
    /**
     * The flame and plasma builders chain m_20719_ before building; the bullet and pearl builders
     * do not.
     */
    public static final RegistryObject<EntityType<FlameEntity>> LGG_FLAME = ENTITIES.register("lgg_flame",
            () -> EntityType.Builder.<FlameEntity>m_20704_(FlameEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20719_().m_20712_("lgg_flame"));
    public static final RegistryObject<EntityType<PlasmaEntity>> LGG_PLASMA = ENTITIES.register("lgg_plasma",
            () -> EntityType.Builder.<PlasmaEntity>m_20704_(PlasmaEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20719_().m_20712_("lgg_plasma"));
    public static final RegistryObject<EntityType<LGGThrowTeleport>> LGG_ENDER_PEARL_ENTITY = ENTITIES.register("lgg_ender_pearl",
            () -> EntityType.Builder.<LGGThrowTeleport>m_20704_(LGGThrowTeleport::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("lgg_ender_pearl"));

    // Blocks
    public static final RegistryObject<Block> LGG_LIGHT = BLOCKS.register("lgg_light", LGGLightBlock::new);
    /**
     * Both light blocks come from the same LGGLightBlock constructor, so in this class they differ
     * only by registry name and handle. The lantern test expects LGG_LIGHT_STRONG to be the block
     * placed above a deactivated golem.
     */
    public static final RegistryObject<Block> LGG_LIGHT_STRONG = BLOCKS.register("lgg_light_strong", LGGLightBlock::new);
    /**
     * A single block entity type serves both light blocks. Its supplier calls get() on both block
     * handles, which works only because Forge registers blocks before block entity types. Calling
     * that supplier earlier would throw on the still-empty block handles.
     */
    public static final RegistryObject<BlockEntityType<TickingLightBEStrong>> LGG_LIGHT_BE = BLOCK_ENTITIES.register("lgg_light",
            () -> BlockEntityType.Builder.m_155273_(TickingLightBEStrong::new, LGG_LIGHT.get(), LGG_LIGHT_STRONG.get()).m_58966_(null));

    // Items
    public static final RegistryObject<Item> LGG_TELEPORTER = ITEMS.register("lgg_teleporter", () -> new LGGTeleporterItem(new Item.Properties().m_41487_(1)));
    /**
     * These entries go through the one-argument helper, so each is a bare Item with default
     * Item.Properties and no behaviour of its own. The tests show other code telling them apart by
     * comparing stacks against these handles, for example a minigun in slot 2 drawing on the
     * golem.
     */
    public static final RegistryObject<Item> LGG_ENDER_PEARL_PROJECTILE = item("lgg_ender_pearl");
    public static final RegistryObject<Item> LGG_AI_CHIP_FOLLOWER = item("lgg_ai_chip_follower");
    public static final RegistryObject<Item> LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT = item("lgg_death_process_deactivate_teleport");
    public static final RegistryObject<Item> LGG_DEATH_PROCESS_SELF_REPAIR = item("lgg_death_process_self_repair");
    public static final RegistryObject<Item> LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT = item("lgg_death_process_self_repair_teleport");
    public static final RegistryObject<Item> LGG_MINIGUN = item("lgg_minigun");
    public static final RegistryObject<Item> LGG_FLAMER = item("lgg_flamer");
    public static final RegistryObject<Item> LGG_FLAMER_MAGIC = item("lgg_flamer_magic");
    public static final RegistryObject<Item> LGG_HEAVY_FLAMER = item("lgg_heavy_flamer");
    public static final RegistryObject<Item> LGG_HEAVY_FLAMER_MAGIC = item("lgg_heavy_flamer_magic");
    public static final RegistryObject<Item> LGG_PLASMA_CANNON = item("lgg_plasma_cannon");
    public static final RegistryObject<Item> LGG_LASER = item("lgg_laser");
    public static final RegistryObject<Item> LGG_LANTERN_LEFT = item("lgg_lantern_left");
    public static final RegistryObject<Item> LGG_LANTERN_RIGHT = item("lgg_lantern_right");
    public static final RegistryObject<Item> LGG_LANTERN_BOTH = item("lgg_lantern_both");
    /**
     * The gem items are plain Items as well. The screen test puts them in golem slots and expects
     * icons for them to be drawn.
     */
    public static final RegistryObject<Item> LGG_GEM_REGEN = item("lgg_gem_regen");
    public static final RegistryObject<Item> LGG_GEM_SPEED = item("lgg_gem_speed");
    public static final RegistryObject<Item> LGG_GEM_SWIM_SPEED = item("lgg_gem_swim_speed");
    public static final RegistryObject<Item> LGG_GEM_FIRE_RESISTANCE = item("lgg_gem_fire_resistance");
    public static final RegistryObject<Item> LGG_GEM_STRENGTH = item("lgg_gem_strength");

    /**
     * Each upgrade passes a constructor reference to the two-argument helper, which supplies a
     * fresh Item.Properties, so every Upgrades nested class needs a constructor taking exactly
     * that argument. The tooltip test finds upgrades by their enclosing class Upgrades, so it only
     * covers items nested there.
     */
    public static final RegistryObject<Item> LGG_UPGRADE_IRON = item("lgg_upgrade_iron", Upgrades.Upgrade1Item::new);
    public static final RegistryObject<Item> LGG_UPGRADE_EMERALD = item("lgg_upgrade_emerald", Upgrades.Upgrade2Item::new);
    public static final RegistryObject<Item> LGG_UPGRADE_DIAMOND = item("lgg_upgrade_diamond", Upgrades.Upgrade3Item::new);
    public static final RegistryObject<Item> LGG_UPGRADE_NETHERITE = item("lgg_upgrade_netherite", Upgrades.Upgrade4Item::new);
    /**
     * The heavy upgrades are separate classes. In the render test, a heavy upgrade in slot 6 shows
     * the heavy chest armour and moves the shoulder and upper body pivots from 33 to 36, while a
     * light upgrade keeps them at 33.
     */
    public static final RegistryObject<Item> LGG_UPGRADE_HEAVY_IRON = item("lgg_upgrade_heavy_iron", Upgrades.HeavyUpgrade1Item::new);
    public static final RegistryObject<Item> LGG_UPGRADE_HEAVY_EMERALD = item("lgg_upgrade_heavy_emerald", Upgrades.HeavyUpgrade2Item::new);
    public static final RegistryObject<Item> LGG_UPGRADE_HEAVY_DIAMOND = item("lgg_upgrade_heavy_diamond", Upgrades.HeavyUpgrade3Item::new);
    public static final RegistryObject<Item> LGG_UPGRADE_HEAVY_NETHERITE = item("lgg_upgrade_heavy_netherite", Upgrades.HeavyUpgrade4Item::new);
    public static final RegistryObject<Item> LGG_UPGRADE_MEDIC = item("lgg_upgrade_medic", Upgrades.UpgradeMedicItem::new);
    public static final RegistryObject<Item> LGG_UPGRADE_XP = item("lgg_upgrade_xp", Upgrades.UpgradeXPItem::new);
    public static final RegistryObject<Item> LGG_UPGRADE_RES_EMERALD = item("lgg_upgrade_res_emerald", Upgrades.UpgradeResEmeraldItem::new);
    public static final RegistryObject<Item> LGG_UPGRADE_RES_GOLD = item("lgg_upgrade_res_gold", Upgrades.UpgradeResGoldItem::new);
    public static final RegistryObject<Item> LGG_UPGRADE_ENGINEER = item("lgg_upgrade_engineer", Upgrades.UpgradeEngineerItem::new);
    public static final RegistryObject<Item> LGG_UPGRADE_FIREFIGHTER = item("lgg_upgrade_firefighter", Upgrades.UpgradeFireFighterItem::new);
    public static final RegistryObject<Item> LGG_UPGRADE_WATERFIGHTER = item("lgg_upgrade_waterfighter", Upgrades.UpgradeWaterFighterItem::new);

    // Sounds
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY1 = sound("lgg_bullet_fly_by1");
    /**
     * There are sixteen separate fly-by sound events, numbered 1 to 16. Each name is also the
     * event's own location under the mod id, so it has to match a key in the mod's sound
     * definitions for a sound to be found.
     */
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY2 = sound("lgg_bullet_fly_by2");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY3 = sound("lgg_bullet_fly_by3");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY4 = sound("lgg_bullet_fly_by4");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY5 = sound("lgg_bullet_fly_by5");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY6 = sound("lgg_bullet_fly_by6");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY7 = sound("lgg_bullet_fly_by7");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY8 = sound("lgg_bullet_fly_by8");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY9 = sound("lgg_bullet_fly_by9");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY10 = sound("lgg_bullet_fly_by10");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY11 = sound("lgg_bullet_fly_by11");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY12 = sound("lgg_bullet_fly_by12");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY13 = sound("lgg_bullet_fly_by13");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY14 = sound("lgg_bullet_fly_by14");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY15 = sound("lgg_bullet_fly_by15");
    public static final RegistryObject<SoundEvent> LGG_BULLET_FLY_BY16 = sound("lgg_bullet_fly_by16");

    // Item tags
    public static final TagKey<Item> LGG_WEAPON_TAG = tag("lgg_weapon");
    /**
     * Tags are not registered. Each TagKey is only a name under the mod id, and its members come
     * from tag data files. If a tag has no file, it is empty and every membership check against it
     * is false.
     */
    public static final TagKey<Item> LGG_SPEAR_TAG = tag("lgg_spear");
    public static final TagKey<Item> LGG_SHIELD_TAG = tag("lgg_shield");
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_ARM_TAG = tag("lgg_special_weapon_arm");
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_SHOULDER_TAG = tag("lgg_special_weapon_shoulder");
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY = tag("lgg_special_weapon_heavy_upper_body");
    public static final TagKey<Item> LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG = tag("lgg_special_weapon_heavy_remove_arm");
    public static final TagKey<Item> LGG_HEAVY_UPGRADE_TAG = tag("lgg_heavy_upgrade");

    // Menus
    public static final RegistryObject<MenuType<LGGContainer>> LGG_CONTAINER = CONTAINERS.register("lgg_container",
            () -> IForgeMenuType.create(LGGContainer::new));

    /**
     * Item::new fits the factory type because Item has a constructor that takes Item.Properties.
     */
    private static RegistryObject<Item> item(String name) {
        return item(name, Item::new);
    }

    /**
     * The factory goes inside a supplier, so both the factory and the new Item.Properties run only
     * when the item registry fires, and every item gets its own properties object. Forge rejects a
     * second register call with a name already used in the same register.
     */
    private static RegistryObject<Item> item(String name, Function<Item.Properties, Item> factory) {
        return ITEMS.register(name, () -> factory.apply(new Item.Properties()));
    }

    /**
     * The event's location is built from the same name as its registry entry, so the two always
     * agree. For example, "lgg_bullet_fly_by3" becomes the mod id, a colon, then
     * lgg_bullet_fly_by3.
     */
    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation(LateGameGolems.MODID, name)));
    }

    /**
     * This only builds a key and touches no registry, so it is safe to run during class
     * initialisation.
     */
    private static TagKey<Item> tag(String name) {
        return ItemTags.create(new ResourceLocation(LateGameGolems.MODID, name));
    }
}
