/*
 * Checks the golem's bullet, flame and plasma projectiles, the teleport pearl and the golem's
 * retaliation when hurt. Each test places entities at chosen coordinates and advances the server a
 * set number of ticks. It then asserts on health, removal, particles, sounds, explosions and
 * targets. The server, level and player are instance fields, and JUnit creates a new instance per
 * test, so each test gets its own server. restore resets the static whitelist and anger settings
 * afterward, and whitelist sets the list to a single entity type key.
 */
package quaroren.lategamegolems.entities;

import static org.junit.jupiter.api.Assertions.*;
import static quaroren.lategamegolems.LGGEntityConfig.*;
import static quaroren.lategamegolems.setup.Registration.*;

import java.util.*;

import org.junit.jupiter.api.*;

import quaroren.lategamegolems.entities.entitygoals.LGGHurtByTargetGoal;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

class ProjectilesTest {
    private static final EntityType<Villager> VILLAGER = EntityType.f_20492_;
    private static final EntityType<Zombie> ZOMBIE = EntityType.f_20501_;
    private final IntegratedServer server = IntegratedServer.start();
    private final ServerLevel level = server.m_129783_();
    private final ServerPlayer player = server.player;

    @AfterEach
    void restore() {
        LGG_ENTITY_TARGET_WHITELIST.set(List.of());
        LGG_ENTITY_ANGRY_AT_PLAYER.set(false);
    }

    private void whitelist(String type) {
        LGG_ENTITY_TARGET_WHITELIST.set(List.of("entity.minecraft." + type));
    }

    private <T extends Entity> T put(T e, double x, double y, double z) {
        e.m_6034_(x, y, z);
        e.f_19853_.m_7967_(e);
        return e;
    }

    private <T extends Entity> T add(EntityType<T> type, double x, double y, double z) {
        return put(type.m_20615_(level), x, y, z);
    }

    private LGGEntity golem(double x, double z) {
        return add(LGG_ENTITY.get(), x, 64, z);
    }

    private LGGEntity ignoringGolem(double x) {
        // Its goal ignores enemies' hits and alerts no golem of its class.
        return put(new LGGEntity(LGG_ENTITY.get(), level) {
            @Override
            protected void m_8099_() {
                // Both calls to ignoringGolem build the same anonymous class, so getClass() gives
                // one class for every golem made this way.
                f_21346_.m_25352_(1, new LGGHurtByTargetGoal(this, Enemy.class).setAlertOthers(getClass()));
            }
        }, x, 64, 20.5);
    }

    private static List<?> state(LGGEntity g) {
        // Lists the fields a pearl teleport must carry over, in a fixed order, so one equals
        // compares two golems.
        return List.of(g.inventory.getStackInSlot(7), g.m_21223_(), g.m_7755_().getString(), g.getTeleportPos(), g.getTeleportDimension(),
                g.getTeleportDimensionTitle(), g.getSelfRepairCooldown(), g.getTrackedGolem(), g.getOwnerUUID(), g.getTeleporterUUID(),
                g.getCannonCooldown(), g.getLaserCooldown());
    }

    private void stone(int x, int y, int z) {
        level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
    }

    private BulletEntity bullet(double x, double z, float velocity) {
        var bullet = add(LGG_BULLET.get(), x, 65.5, z);
        // Fired along +x from y 65.5 at the given speed.
        bullet.shoot(1, 0, 0, velocity, 0);
        return bullet;
    }

    private PlasmaEntity plasma(double z) {
        var plasma = add(LGG_PLASMA.get(), 20.5, 65, z);
        plasma.shoot(1, 0, 0, 1.2F, 0);
        return plasma;
    }

    private LivingEntity targetAfterHitBy(LGGEntity golem, LivingEntity attacker) {
        server.tick();
        // The ticks before and after the hit let the golem settle and its goal react before the
        // target is read.
        golem.m_6469_(DamageSource.m_19370_(attacker), 1);
        server.tick();
        return golem.m_5448_();
    }

    @Test
    void bulletFliesStraightHitsOnceAndEnds() {
        whitelist("zombie");
        var spared = add(ZOMBIE, 28.5, 64, 40.5);
        var target = add(VILLAGER, 20.5, 64, 10.5);
        // Takes 8 damage before the bullet arrives, so the bullet's hit lands during invulnerable
        // time.
        target.m_6469_(new DamageSource("x"), 8);
        var hitting = bullet(10.5, 10.5, 4);
        hitting.entityTarget = target;
        var dragon = add(EntityType.f_20565_, 49.5, 64, 40.5);
        add(LGG_BULLET.get(), 10.5, 65.5, 40.5).shootFromRotation(player, 0, -90, 0, 4, 0);
        stone(30, 65, 20);
        var atBlock = bullet(10.5, 20.5, 4);
        var byPlayer = bullet(-0.3, 0.5, 0.1F);
        var still = add(LGG_BULLET.get(), 5.5, 70, 30.5);
        server.tick(3);
        // Through its invulnerable time.
        assertEquals(6, target.m_21223_());
        assertTrue(hitting.m_213877_() && still.m_213877_());
        // Stopped after 3 ticks at 10.5 + 3 * 4 = 22.5.
        assertEquals(new Vec3(22.5, 65.5, 10.5), hitting.m_20182_());
        server.tick(5);
        assertTrue(atBlock.m_213877_());
        assertTrue(level.particles.get(0).options() instanceof BlockParticleOption);
        assertEquals(200 - (6 - 0.4F), dragon.m_21223_(), 1e-3);
        assertEquals(20, spared.m_21223_());
        server.tick(9);
        // The slow bullet still exists after 3 + 5 + 9 = 17 ticks and is gone on the 18th.
        assertFalse(byPlayer.m_213877_());
        server.tick();
        assertTrue(byPlayer.m_213877_());
        // Exactly one sound has played over the whole test.
        assertEquals(1, level.sounds.size());
    }

    @Test
    void flameBurnsHostilesAndItsTargetsType() {
        whitelist("ender_dragon");
        var spared = add(EntityType.f_20565_, 20.5, 64, 30);
        var zombie = add(ZOMBIE, 21.5, 64, 20.5);
        var villager = add(VILLAGER, 19.5, 64, 20.5);
        var flame = add(LGG_FLAME.get(), 20.5, 65.5, 20.5);
        flame.entityTarget = player;
        var sources = new ArrayList<DamageSource>();
        put(new Villager(VILLAGER, level) {
            @Override
            public boolean m_6469_(DamageSource source, float amount) {
                sources.add(source);
                return super.m_6469_(source, amount);
            }
        }, 19.5, 64, 40.5);
        var magic = add(LGG_FLAME.get(), 20.5, 65.5, 40.5);
        magic.entityTarget = add(VILLAGER, 21.5, 64, 40.5);
        magic.setMagic();
        server.tick();
        assertTrue(zombie.m_21223_() < 20 && zombie.m_20094_() > 0);
        // A sum of exactly 20 expects the villager unhurt and neither it nor the whitelisted
        // dragon burning.
        assertEquals(20, villager.m_21223_() - villager.m_20094_() - spared.m_20094_());
        // The magic flame's hit on the recording villager, which has the same type as its target,
        // must answer true to m_19387_.
        assertTrue(sources.get(0).m_19387_());
        server.tick(3);
        // By the fourth tick the flame's width has grown to 0.1 + 125 * 0.0005 = 0.1625.
        assertEquals(0.1F + 125 * 0.0005F, flame.m_20205_(), 1e-6);
        // The light appears in the client level at the flame's block.
        assertSame(LGG_LIGHT.get(), server.clientLevel.m_8055_(new BlockPos(20, 65, 20)).m_60734_());
        server.tick(8);
        assertTrue(flame.m_213877_());
    }

    @Test
    void plasmaHitsBurnsAndExplodesHarmlessly() {
        whitelist("zombie");
        var spared = add(ZOMBIE, 30.5, 64, 80.5);
        var other = add(VILLAGER, 25.5, 64, 20.5);
        var target = add(VILLAGER, 30.5, 64, 20.5);
        plasma(20.5).entityTarget = target;
        var dragon = add(EntityType.f_20565_, 49.5, 61, 80.5);
        plasma(80.5);
        stone(30, 65, 50);
        plasma(50.5);
        var expiring = add(LGG_PLASMA.get(), 20.5, 80, 60.5);
        server.tick(7);
        // The target is left at 10 health and burning, while the whitelisted zombie and the other
        // villager keep 20 each.
        assertEquals(List.of(10F, 1200, 40F), List.of(target.m_21223_(), target.m_20094_(), spared.m_21223_() + other.m_21223_()));
        server.tick(3);
        assertFalse(level.m_8055_(new BlockPos(30, 65, 50)).m_60795_());
        assertEquals(1, level.explosions.size());
        server.tick();
        // The stone plasma and the next one explode on ticks 10 and 11.
        assertEquals(2, level.explosions.size());
        server.tick(5);
        // The dragon loses 10 health and is not left burning.
        assertEquals(List.of(190F, 0), List.of(dragon.m_21223_(), dragon.m_20094_()));
        server.tick(53);
        assertFalse(expiring.m_213877_());
        server.tick();
        assertTrue(expiring.m_213877_());
        // The unshot plasma lasts 7 + 3 + 1 + 5 + 53 = 69 ticks and ends on the 70th, giving four
        // explosions for the four plasmas.
        assertEquals(4, level.explosions.size());
    }

    @Test
    void pearlBringsListedGolemsFromAnyLevel() {
        var nether = server.m_129880_(Level.f_46429_);
        var link = UUID.randomUUID();
        var golem = put(LGG_ENTITY.get().m_20615_(nether), 100.5, 64, 100.5);
        golem.inventory.setStackInSlot(6, new ItemStack(LGG_UPGRADE_IRON.get()));
        golem.inventory.setStackInSlot(7, new ItemStack(Items.f_42383_));
        golem.m_21153_(25);
        golem.m_6593_(player.m_7755_());
        golem.setTeleporterUUID(link);
        golem.setTeleportPos(new BlockPos(1, 2, 3));
        golem.setCurrentDimensionName("a", "b");
        golem.setSelfRepairCooldown(100);
        golem.setTrackedGolem(true);
        golem.setOwnerUUID(player.m_20148_());
        golem.passCannonCoolDown(50);
        golem.passLaserCoolDown(30);
        var unlisted = golem(10.5, 10.5);
        unlisted.setTeleporterUUID(UUID.randomUUID());
        // A listed golem in the pearl's own level is cloned into the level being searched.
        var near = golem(30.5, 30.5);
        near.setTeleporterUUID(link);
        server.tick();
        // The tracked golem in the second level holds a chunk ticket there until the pearl takes
        // it.
        assertFalse(nether.m_8902_().isEmpty());
        stone(0, 63, 0);
        var pearl = new LGGThrowTeleport(level, player);
        pearl.setEntityUUIDList(List.of(link));
        // Thrown straight down onto the stone at (0, 63, 0).
        pearl.m_6686_(0, -1, 0, 1, 0);
        level.m_7967_(pearl);
        server.tick(2);
        assertTrue(pearl.m_213877_() && golem.m_213877_() && near.m_213877_() && !unlisted.m_213877_());
        // Removing the tracked golem also releases its ticket.
        assertTrue(nether.m_8902_().isEmpty());
        assertEquals(4, level.m_8583_().size());
        // Index 3 is taken to be the clone of the golem from the second level.
        var clone = (LGGEntity) level.m_8583_().get(3);
        assertTrue(clone.m_20182_().m_82557_(new Vec3(0.5, 64.5, 0.5)) < 0.3);
        assertEquals(state(golem), state(clone));
    }

    @Test
    void hurtGolemTargetsItsAttackerByTheRules() {
        var zombie = add(ZOMBIE, 40.5, 64, 20.5);
        var hurt = golem(20.5, 20.5);
        var idle = golem(16.5, 20.5);
        var busy = golem(13.5, 20.5);
        busy.m_6710_(player);
        // A golem 4 blocks away is alerted to the zombie, but the one already targeting the player
        // keeps that target.
        assertEquals(List.of(zombie, zombie, player), List.of(targetAfterHitBy(hurt, zombie), idle.m_5448_(), busy.m_5448_()));
        whitelist("zombie");
        var forgive = level.m_46469_().m_46170_(GameRules.f_46127_);
        forgive.m_46246_(false, server);
        for (var attacker : List.of(add(VILLAGER, 5.5, 64, 50.5), golem(9.5, 50.5), player, zombie)) {
            // With the zombie whitelisted, the game rule off and anger at players off, no golem
            // targets any of these four attackers.
            assertNull(targetAfterHitBy(golem(5.5, 40.5), attacker));
        }
        LGG_ENTITY_ANGRY_AT_PLAYER.set(true);
        assertSame(player, targetAfterHitBy(golem(5.5, 40.5), player));
        var first = ignoringGolem(60.5);
        assertNull(targetAfterHitBy(first, add(EntityType.f_20565_, 150.5, 64, 20.5)));
        assertSame(player, targetAfterHitBy(ignoringGolem(61.5), player));
        // The first ignoring golem is not alerted by the second one's hit from the player.
        assertNull(first.m_5448_());
        forgive.m_46246_(true, server);
        // With the rule back on, the player's hit is ignored even though anger at players is on.
        assertNull(targetAfterHitBy(golem(5.5, 40.5), player));
    }
}
