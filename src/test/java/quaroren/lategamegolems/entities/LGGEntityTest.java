/*
 * Runs golems on a simulated integrated server and checks how they fight, pose, die, link to
 * teleporters and save. Each test spawns a golem and targets along x on a ServerLevel, fills
 * inventory slots and advances the server by ticks. It then asserts on health, targets, spawned
 * projectiles and chunk tickets. Client-side state is read through copy, which looks up the same
 * entity id in the client level. anims renders that copy so its animation controllers report their
 * current animation names.
 */
package quaroren.lategamegolems.entities;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static quaroren.lategamegolems.LGGEntityConfig.*;
import static quaroren.lategamegolems.entities.LGGEntity.*;
import static quaroren.lategamegolems.setup.Registration.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;
import java.util.function.Function;

import org.junit.jupiter.api.*;

import quaroren.lategamegolems.managers.LaserManager;
import quaroren.lategamegolems.screen.*;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

class LGGEntityTest {
    // What the zombie's 2 armor leaves of a hit of 3.2 or more.
    private static final float ARMOR = 0.984F;
    private IntegratedServer server;
    private ServerLevel level;

    @BeforeEach
    void start() {
        server = IntegratedServer.start();
        level = server.m_129783_();
    }

    @AfterEach
    void restore() {
        // Static config values outlive a test, and JUnit runs this method even after a failed
        // test, so later tests start with an empty whitelist and no anger at players.
        LGG_ENTITY_TARGET_WHITELIST.set(List.of());
        LGG_ENTITY_ANGRY_AT_PLAYER.set(false);
    }

    /**
     * Places every entity at y 64, z 0.5, so tests set distances along x only.
     */
    private <T extends Entity> T add(EntityType<T> type, ServerLevel in, double x) {
        T e = type.m_20615_(in);
        e.m_6034_(x, 64, 0.5);
        in.m_7967_(e);
        return e;
    }

    private void tick(int ticks) {
        server.tick(ticks);
    }

    private LGGEntity golem(double x) {
        return add(LGG_ENTITY.get(), level, x);
    }

    private Zombie zombie(double x) {
        return add(EntityType.f_20501_, level, x);
    }

    private static void set(LGGEntity g, int slot, ItemLike item) {
        // Tests pass null as the item to empty a slot.
        g.inventory.setStackInSlot(slot, new ItemStack(item));
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Keeps the order of the m_8583_ stream, and callers that take get(0) rely on that order.
        return level.m_8583_().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private LGGEntity copy(LGGEntity g) {
        // Finds the client entity by the server entity's id, so asserts see only what was synced;
        // the cast fails if that id is not a golem on the client.
        return (LGGEntity) server.clientLevel.m_6815_(g.m_19879_());
    }

    // Renders the client copy: its hand animations.
    private String anims(LGGEntity g) {
        LGGEntity c = copy(g);
        // The render comes first because the controllers read below hold the state this render
        // leaves.
        server.minecraft.m_91290_().render(c, 0, 0, 0, 0, 0, new PoseStack(), server.minecraft.m_91269_().m_110104_(), 0);
        // A controller with no animation adds an empty string, so a pattern such as
        // "attack.spear.\\S+ " ends in a space.
        return String.join(" ", c.getFactory().getOrCreateAnimationData(c.m_19879_()).getAnimationControllers().values().stream()
                .map(a -> a.getCurrentAnimation() == null ? "" : a.getCurrentAnimation().animationName()).toList());
    }

    private ItemStack link(LGGEntity g) {
        ItemStack tp = new ItemStack(LGG_TELEPORTER.get());
        // Puts a fresh teleporter in player inventory slot 0 and passes the golem to m_36157_ with
        // the main hand; callers later read the golem lists from this same stack's tag.
        server.player.m_150109_().m_6836_(0, tp);
        server.player.m_36157_(g, MAIN_HAND);
        return tp;
    }

    private LGGContainer open(LGGEntity g) {
        tick(1);
        server.player.m_36157_(g, MAIN_HAND);
        // The cast fails if the player's f_36096_ is not a golem menu at this point.
        return (LGGContainer) server.player.f_36096_;
    }

    private static String list(ItemStack tp, String name) {
        // Type 10 selects compound entries, giving text such as [{LateGameGolem=name}].
        return tp.m_41783_().m_128437_(name, 10).toString();
    }

    @Test
    void strikesTargetsWithBothHands() {
        LGGEntity g = golem(4.5);
        set(g, 3, Items.f_42388_);
        set(g, 7, Items.f_42383_);
        Zombie z = zombie(12.5);
        // Stops at the first lost health, or after 60 ticks, so the test does not depend on the
        // exact tick of the first hit.
        for (int i = 0; i < 60 && z.m_21223_() == 20; i++) tick(1);
        assertSame(z, g.m_5448_());
        // The golem has walked from x 4.5 toward the zombie at 12.5.
        assertTrue(g.m_20185_() > 6);
        assertEquals(20 - 7 * ARMOR, z.m_21223_(), 0.01);
        assertTrue(anims(g).matches("attack.sword.\\S+ miscright.idle_weapon"));
        tick(20);
        // The second hand adds 8 to the first hit of 7, the same values that
        // upgradesAndWeaponsSetTheStats reports for these slots, so 20 - 15 * 0.984 = 5.24.
        assertEquals(20 - 15 * ARMOR, z.m_21223_(), 0.01);
        // The controllers have swapped roles: now the second one attacks while the first idles.
        assertTrue(anims(g).matches("misc.idle_weapon attackright.sword.\\S+"));
    }

    @Test
    void posesFollowWhatItHolds() {
        LGGEntity g = golem(0.5);
        set(g, 2, LGG_FLAMER.get());
        set(g, 7, Items.f_42740_);
        tick(1);
        assertEquals("misc.idle_hold_shield misc.idle_special_weapon_arm", anims(g));
        set(g, 2, null);
        set(g, 3, LGG_MINIGUN.get());
        set(g, 7, Items.f_42713_);
        tick(1);
        // Slots 3 and 7 each select the pose of a different controller.
        assertEquals("misc.idle_weapon misc.idle_special_weapon_hand", anims(g));
        set(g, 3, null);
        zombie(2.5);
        tick(1);
        // With slot 3 emptied and a zombie 2 blocks away, only the first controller plays an
        // animation.
        assertTrue(anims(g).matches("attack.spear.\\S+ "));
    }

    @Test
    void skipsWhitelistedAndAnswersAttackers() {
        LGG_ENTITY_TARGET_WHITELIST.set(List.of("entity.minecraft.zombie"));
        LGG_ENTITY_ANGRY_AT_PLAYER.set(true);
        // This game rule stays off for the rest of the test, so the player's hit below is
        // answered.
        level.m_46469_().m_46170_(GameRules.f_46127_).m_46246_(false, server);
        LGGEntity g = golem(4.5);
        zombie(8.5);
        tick(5);
        // The whitelisted zombie, 4 blocks away, is never taken as a target.
        assertNull(g.m_5448_());
        g.m_6469_(DamageSource.m_19370_(server.player), 1);
        tick(1);
        // With anger at players on, one hit from the player is enough to target them.
        assertSame(server.player, g.m_5448_());
    }

    @Test
    void minigunFiresWithItsFlash() {
        LGGEntity g = golem(0.5);
        set(g, 2, LGG_MINIGUN.get());
        Zombie z = zombie(15.5);
        tick(4);
        // Takes the first bullet, assuming the first shot is the one checked.
        BulletEntity bullet = all(BulletEntity.class).get(0);
        assertSame(g, bullet.owner);
        assertSame(z, bullet.entityTarget);
        assertEquals(BULLET_VELOCITY, bullet.m_20184_().m_82553_(), 0.1);
        var buffers = server.minecraft.m_91269_().m_110104_();
        // Clears earlier buffer requests, so only this render's requests count toward the flash
        // check.
        buffers.requested.clear();
        anims(g);
        assertTrue(buffers.requested.toString().contains("minigunflash"));
        z.m_146870_();
        tick(1);
        // One tick after m_146870_ is called on the zombie, the synced copy no longer reports
        // minigun fire.
        assertFalse(copy(g).firingMinigun());
    }

    @Test
    void flamersBurnTheTarget() {
        LGGEntity g = golem(0.5);
        set(g, 2, LGG_FLAMER.get());
        set(g, 3, LGG_FLAMER_MAGIC.get());
        Zombie z = zombie(5.5);
        tick(8);
        List<FlameEntity> flames = all(FlameEntity.class);
        assertTrue(flames.stream().allMatch(f -> f.entityTarget == z));
        // The two flamer slots together yield flames with the MAGIC flag both true and false.
        assertEquals(Set.of(true, false), Set.copyOf(flames.stream().map(f -> f.m_20088_().m_135370_(FlameEntity.MAGIC)).toList()));
        // More than one variant shows that the variant is not fixed per flamer.
        assertTrue(flames.stream().map(FlameEntity::getVariant).distinct().count() > 1);
        assertTrue(z.m_20094_() > 0 && z.m_21223_() < 20);
    }

    @Test
    void cannonAndLaserWaitTheirCooldowns() {
        var lasers = LaserManager.getActiveLasers();
        // The laser list is static and shared across tests, so it is emptied here to make index 0
        // this test's laser.
        lasers.clear();
        LGGEntity g = golem(0.5);
        set(g, 2, LGG_PLASMA_CANNON.get());
        set(g, 3, LGG_LASER.get());
        Zombie z = zombie(10.5);
        // With both cooldowns set to 3, neither weapon fires in the first 2 ticks, and both have
        // fired by tick 5.
        g.passCannonCoolDown(3);
        g.passLaserCoolDown(3);
        tick(2);
        assertTrue(all(PlasmaEntity.class).isEmpty() && z.m_21223_() == 20);
        tick(3);
        assertEquals(List.of(z), all(PlasmaEntity.class).stream().map(p -> p.entityTarget).toList());
        // The cannon restarted at CANNON_COOLDOWN when it fired and has since counted down 2
        // ticks.
        assertEquals(CANNON_COOLDOWN - 2, g.getCannonCooldown());
        assertEquals(20 - LASER_DAMAGE * ARMOR, z.m_21223_(), 0.01);
        assertEquals(LASER_LIFETIME - 3, lasers.get(0).remainingTicks());
        // The model is fetched once; each later render updates the bones read from it.
        var model = ((GeoEntityRenderer<?>) server.minecraft.m_91290_().getRenderer(copy(g))).getGeoModelProvider();
        anims(g);
        assertNotEquals(0, model.getBone("right_shoulder").getRotationX());
        copy(g).setAnimateShoulderWeapon(false);
        anims(g);
        // Turning shoulder animation off on the client copy leaves the right_shoulder bone
        // unrotated.
        assertEquals(0, model.getBone("right_shoulder").getRotationX());
        tick(LASER_LIFETIME);
        // After LASER_LIFETIME more ticks, the laser has dropped out of the shared list.
        assertTrue(lasers.isEmpty());
    }

    @Test
    void lanternsLightTheArea() {
        set(golem(0.5), 2, Items.f_42778_);
        tick(2);
        // The light block appears 2 blocks above the golem's feet at y 64.
        assertSame(LGG_LIGHT_STRONG.get(), level.m_8055_(new BlockPos(0, 66, 0)).m_60734_());
    }

    @Test
    void selfRepairLeavesADeactivatedGolem() {
        LGGEntity g = golem(20.5);
        ItemStack tp = link(g);
        // Fills all 12 slots, from 0 to 11, so the check on slot 11 shows that the whole inventory
        // carries over.
        for (int i = 0; i < 12; i++) set(g, i, Items.f_42383_);
        set(g, 0, LGG_DEATH_PROCESS_SELF_REPAIR.get());
        g.setOwnerUUID(UUID.randomUUID());
        g.m_146922_(30);
        // 100 damage kills a golem without an upgrade, which has 20 health.
        g.m_6469_(DamageSource.f_19317_, 100);
        LGGEntityDeactive d = all(LGGEntityDeactive.class).get(0);
        String name = g.m_7755_().toString();
        // The deactivated golem keeps the name, owner, link, x 20.5, the value set by m_146922_
        // and the inventory, and its repair cooldown starts at SELF_REPAIR_TIME.
        assertEquals(List.of(name, g.getOwnerUUID(), g.getTeleporterUUID(), SELF_REPAIR_TIME, 20.5, 30F, Items.f_42383_),
                List.of(d.m_7755_().toString(), d.getOwnerUUID(), d.getTeleporterUUID(), d.getSelfRepairCooldown(), d.m_20185_(),
                        d.m_146908_(), d.inventory.getStackInSlot(11).m_41720_()));
        String entry = "[{LateGameGolem=" + name + "}]";
        // Death moved the teleporter entry from the active list to the deactive list.
        assertEquals(entry + "[]", list(tp, "LateGameGolemsDeactive") + list(tp, "LateGameGolemsActive"));
        d.setSelfRepairCooldown(1);
        tick(2);
        // A cooldown of 1 runs out within 2 ticks, and the entry moves back to the active list.
        assertEquals(entry + "[]", list(tp, "LateGameGolemsActive") + list(tp, "LateGameGolemsDeactive"));
        // x 20.5 lies in chunk 1, since 20.5 / 16 = 1.28, so the repaired golem holds a ticket for
        // chunk (1, 0).
        assertEquals(Set.of(ChunkPos.m_45589_(1, 0)), level.m_8902_());
    }

    @Test
    void teleportDeathGoesToTheRecordedPlace() {
        LGGEntity g = golem(4.5);
        // Putting the item into menu slot 0 records the golem's block: x 4.5 is floored to 4.
        open(g).f_38839_.get(0).m_5852_(new ItemStack(LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get()));
        assertEquals("BlockPos{x=4, y=64, z=0} minecraft:overworld Overworld", g.getTeleportPos() + " " + g.getTeleportDimension() + " " + g.getTeleportDimensionTitle());
        LGGEntity far = add(LGG_ENTITY.get(), server.m_129880_(Level.f_46429_), 0.5);
        set(far, 0, LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get());
        far.setTeleportPos(g.getTeleportPos());
        far.setCurrentDimensionName(g.getTeleportDimension(), "");
        // A golem in the second level, killed with this recorded place, leaves its deactivated
        // form at x 4.5.
        far.m_6469_(DamageSource.f_19317_, 100);
        g.m_6034_(40.5, 64, 0.5);
        // g is killed at x 40.5 but reappears at the recorded x 4.5, with cooldown 0 because its
        // death item does not self-repair.
        g.m_6469_(DamageSource.f_19317_, 100);
        List<LGGEntityDeactive> deactives = all(LGGEntityDeactive.class);
        // Checks both deactivated golems in the order they were created.
        assertEquals(List.of("4.5 " + SELF_REPAIR_TIME, "4.5 0"), deactives.stream().map(d -> d.m_20185_() + " " + d.getSelfRepairCooldown()).toList());

        LGGEntity plain = golem(8.5);
        set(plain, 2, LGG_MINIGUN.get());
        plain.setTrackedGolem(true);
        zombie(16.5);
        tick(1);
        plain.m_6469_(DamageSource.f_19317_, 100);
        tick(20);
        // A tracked golem with no death item in its slots leaves no bullets, no chunk ticket and
        // no entity behind.
        assertTrue(all(BulletEntity.class).isEmpty() && level.m_8902_().isEmpty() && !level.m_8583_().contains(plain));
        assertEquals(deactives, all(LGGEntityDeactive.class));
    }

    @Test
    void teleporterLinksAndThrows() {
        LGGEntity g = golem(4.5);
        ItemStack tp = link(g);
        UUID id = g.getTeleporterUUID();
        server.player.m_36157_(g, MAIN_HAND);
        // Linking the same golem a second time keeps its teleporter UUID.
        assertEquals(id, g.getTeleporterUUID());
        assertTrue(tp.m_41720_().m_5812_(tp));
        assertEquals("[{LateGameGolem=" + g.m_7755_() + "}]", list(tp, "LateGameGolemsActive"));
        tp.m_41720_().m_7203_(level, server.player, MAIN_HAND);
        // Using the linked teleporter spawns one throw-teleport that carries the golem's UUID.
        assertEquals(List.of(id), all(LGGThrowTeleport.class).get(0).getEntityUUIDList());
    }

    @Test
    void menuMovesItemsAndSetsTheOwner() {
        LGGEntity g = golem(20.5);
        LGGContainer menu = open(g);
        assertEquals("80 72", menu.f_38839_.get(7).f_40220_ + " " + menu.f_38839_.get(7).f_40221_);
        server.player.m_150109_().m_6836_(1, new ItemStack(Items.f_42383_));
        // Menu index 12 + 27 + 1 = 40 comes after the golem's 12 slots and 27 player slots,
        // matching player inventory slot 1, which was filled just above.
        menu.m_7648_(server.player, 12 + 27 + 1);
        tick(1);
        assertSame(Items.f_42383_, copy(g).getItem(0).m_41720_());
        menu.m_7648_(server.player, 0);
        assertTrue(g.getItem(0).m_41619_());
        menu.f_38839_.get(1).m_5852_(new ItemStack(LGG_AI_CHIP_FOLLOWER.get()));
        // A follower chip in menu slot 1 makes the player who placed it the owner.
        assertSame(server.player, g.getOwner());
        tick(10);
        double x = g.m_20185_();
        // Within 10 ticks the golem has moved from x 20.5 toward the player.
        assertTrue(x < 19);
        menu.f_38839_.get(1).m_5852_(ItemStack.f_41583_);
        tick(5);
        // Once the chip is removed, the golem stays at the same x.
        assertEquals(x, g.m_20185_());
    }

    @Test
    void ticketCooldownAndSaving() {
        LGGEntity g = golem(4.5);
        g.setTrackedGolem(true);
        g.setSelfRepairCooldown(50);
        set(g, 6, LGG_UPGRADE_IRON.get());
        tick(10);
        // The cooldown drops by one each tick, from 50 to 40 after 10 ticks, and the client copy
        // sees the new value.
        assertEquals(40, copy(g).getSelfRepairCooldown());
        assertEquals(Set.of(ChunkPos.m_45589_(0, 0)), level.m_8902_());
        g.m_6034_(40.5, 64, 0.5);
        tick(1);
        // Moving the tracked golem from chunk 0 to x 40.5, which is chunk 2 (40.5 / 16 = 2.53),
        // moves its single ticket with it.
        assertEquals(Set.of(ChunkPos.m_45589_(2, 0)), level.m_8902_());
        g.setOwnerUUID(UUID.randomUUID());
        g.setTeleporterUUID(UUID.randomUUID());
        g.setTeleportPos(new BlockPos(1, 2, 3));
        g.setCurrentDimensionName("a:b", "B");
        g.passCannonCoolDown(8);
        g.passLaserCoolDown(7);
        g.m_21153_(25);
        CompoundTag tag = new CompoundTag(), again = new CompoundTag();
        g.m_20223_(tag);
        LGGEntity loaded = LGG_ENTITY.get().m_20615_(level);
        loaded.m_20258_(tag);
        loaded.m_20223_(again);
        // Saving, loading into a fresh entity and saving again gives an equal tag, so every
        // written field round-trips.
        assertEquals(tag, again);
    }

    @Test
    void upgradesAndWeaponsSetTheStats() {
        LGGEntity g = golem(4.5);
        set(g, 6, LGG_UPGRADE_IRON.get());
        set(g, 7, Items.f_42383_);
        set(g, 3, Items.f_42388_);
        tick(1);
        Function<LGGEntity, String> stats = e -> List.of(e.m_21233_(), e.m_21133_(Attributes.f_22284_), e.m_21133_(Attributes.f_22285_),
                e.getEntityDamage(), e.getEntityAttackKnockBack(), e.getSyncEntityDamageRightWeapon(), e.getSyncEntityKnockBackRight(),
                e.getEntityDamageResistance()).toString();
        assertEquals("[30.0, 15.0, 0.0, 9.0, 0.5, 10.0, 0.5, 0.0]", stats.apply(copy(g)));
        set(g, 6, LGG_UPGRADE_HEAVY_NETHERITE.get());
        g.m_21153_(68);
        tick(1);
        // The health of 68 set above is kept, because the upgrade raises the maximum first.
        assertEquals("[68.0, 30.0, 20.0, 12.0, 0.5, 13.0, 0.5, 0.2]", stats.apply(copy(g)));
        g.m_6469_(DamageSource.f_19317_, 10);
        // A 0.2 resistance cuts a hit of 10 to 8, so 68 - 8 = 60.
        assertEquals(60, g.m_21223_(), 1e-4);
        set(g, 6, null);
        tick(1);
        // Removing the upgrade lowers maximum health to 20 and brings current health down to 20.
        assertEquals("[20.0, 0.0, 0.0, 7.0, 0.5, 8.0, 0.5, 0.0] 20.0", stats.apply(copy(g)) + " " + copy(g).m_21223_());
    }
}
