/*
 * Tests the deactivated golem on a fresh server per test. Self repair must turn it into an active
 * golem and move its teleporter entry, and lanterns must place and move strong light blocks. A
 * tracked golem must keep its own chunk forced, and death must clear teleporter lists and chunks,
 * with an optional chat message. Save data must round trip, and teleporter edits must change only
 * stacks that list the golem's UUID. The golem helper spawns a named golem with given slots and
 * hands the player a teleporter whose NBT lists it as deactivated. names reads those lists back
 * from that stack.
 */
package quaroren.lategamegolems.entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.LGGEntityConfig;
import quaroren.lategamegolems.blocks.TickingLightBEStrong;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class LGGEntityDeactiveTest {
    /**
     * Both UUIDs are static, so every test in a run shares them. ID is what links a golem to the
     * teleporter's NBT.
     */
    private static final UUID ID = UUID.randomUUID(), OWNER = UUID.randomUUID();
    private IntegratedServer server;
    private ServerLevel level;
    private ItemStack teleporter;

    /**
     * The death message setting is a global config value. Resetting it after each test keeps the
     * false set in the death test from leaking into other tests.
     */
    @AfterEach
    void restore() {
        LGGEntityConfig.LGG_ENTITY_DEATH_MSG.set(true);
    }

    // Golem Bob in chunk (2, 2) of a new world, listed on the player's teleporter.
    private LGGEntityDeactive golem(ItemLike... slots) {
        // Each call starts a new server, so calling it a second time in one test replaces server,
        // level and teleporter.
        server = IntegratedServer.start();
        level = server.m_129783_();
        LGGEntityDeactive golem = Registration.LGG_ENTITY_DEACTIVE.get().m_20615_(level);
        golem.m_6034_(40.5, 64, 40.5);
        golem.m_6593_(Component.m_237113_("Bob"));
        golem.setTeleporterUUID(ID);
        for (int i = 0; i < slots.length; i++) {
            // A null entry leaves that slot empty, so golem(null, null, x) fills only slot 2.
            golem.inventory.setStackInSlot(i, slots[i] == null ? ItemStack.f_41583_ : new ItemStack(slots[i]));
        }
        level.m_7967_(golem);
        teleporter = teleporter(ID, "LateGameGolemsDeactive");
        server.player.m_150109_().m_6836_(0, teleporter);
        return golem;
    }

    private static ListTag list(Object value) {
        // Builds a one-entry list tag whose compound holds LateGameGolem as either a UUID or a
        // string. Expected values are built the same way so they compare equal with names.
        CompoundTag tag = new CompoundTag();
        if (value instanceof UUID id) tag.m_128362_("LateGameGolem", id);
        else tag.m_128359_("LateGameGolem", (String) value);
        ListTag list = new ListTag();
        list.add(tag);
        return list;
    }

    /**
     * The UUID list goes under LateGameGolems and the name list under namesKey. Which key is used
     * decides whether the stack lists the golem as deactivated or active.
     */
    private static ItemStack teleporter(UUID id, String namesKey) {
        ItemStack stack = new ItemStack(Registration.LGG_TELEPORTER.get());
        CompoundTag tag = stack.m_41784_();
        tag.m_128365_("LateGameGolems", list(id));
        tag.m_128365_(namesKey, list("Bob"));
        tag.m_128379_("DisplayFoil", true);
        return stack;
    }

    private ListTag names(String key) {
        // 10 is the NBT compound type id, so only compound entries are read. A missing key gives
        // an empty list, which equals List.of().
        return teleporter.m_41783_().m_128437_(key, 10);
    }

    @Test
    void selfRepairMakesItAnActiveGolem() {
        // Slot 0 holds the deactivate-teleport death process first, and the golem survives two
        // ticks with it. Then self repair goes into slot 0 with a cooldown of 2: the next tick
        // brings it to 1, and the tick after that converts the golem.
        LGGEntityDeactive golem = golem(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get());
        golem.inventory.setStackInSlot(11, new ItemStack(Items.f_42383_));
        golem.m_146922_(30);
        golem.m_5618_(30);
        golem.setOwnerUUID(OWNER);
        golem.setTeleportPos(new BlockPos(1, 2, 3));
        golem.setCurrentDimensionName("minecraft:the_nether", "Nether");
        golem.setTrackGolem(true);
        server.tick(2);
        assertFalse(golem.m_213877_());

        golem.inventory.setStackInSlot(0, new ItemStack(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()));
        golem.setSelfRepairCooldown(2);
        server.tick();
        assertEquals(1, golem.getSelfRepairCooldown());
        server.tick();
        assertTrue(golem.m_213877_());
        // Although tracking was on, no chunk stays forced once the golem is replaced.
        assertEquals(Set.of(), level.m_8902_());
        LGGEntity active = level.m_45976_(LGGEntity.class, golem.m_20191_()).get(0);
        assertEquals(golem.inventory.serializeNBT(), active.inventory.serializeNBT());
        // The active golem must keep the name, position, owner, teleporter UUID, teleport target,
        // dimension, tracking flag and the body yaw of 30.
        assertEquals(List.of("Bob", golem.m_20182_(), OWNER, ID, new BlockPos(1, 2, 3), "minecraft:the_nether", true, 30.0F),
                List.of(active.m_7755_().toString(), active.m_20182_(), active.getOwnerUUID(), active.getTeleporterUUID(), active.getTeleportPos(),
                        active.getTeleportDimension(), active.getTrackedGolem(), active.f_20883_));
        assertEquals(list("Bob"), names("LateGameGolemsActive"));
        assertEquals(List.of(), names("LateGameGolemsDeactive"));
    }

    @Test
    void lanternsKeepLightsLit() {
        LGGEntityDeactive golem = golem(null, null, Items.f_42778_);
        BlockPos above = new BlockPos(40, 66, 40);
        server.tick(2);
        TickingLightBEStrong light = (TickingLightBEStrong) level.m_7702_(above);
        assertSame(Registration.LGG_LIGHT_STRONG.get(), block(40));
        server.tick(10);
        assertSame(light, level.m_7702_(above));
        assertEquals(14, light.tick);

        // The item in slot 2 makes a strong light two blocks above the golem at x 40, and it stays
        // the same block entity for 10 more ticks. After a block is placed at x 41 and slot 3 gets
        // the same item, the light at x 40 is cleared, one appears at x 39, and the placed block
        // is left untouched.
        level.m_7731_(new BlockPos(41, 66, 40), Blocks.f_50069_.m_49966_(), 3);
        golem.inventory.setStackInSlot(3, new ItemStack(Items.f_42778_));
        server.tick(16);
        assertTrue(level.m_46859_(above));
        assertSame(Registration.LGG_LIGHT_STRONG.get(), block(39));
        assertSame(Blocks.f_50069_, block(41));
    }

    private Block block(int x) {
        return level.m_8055_(new BlockPos(x, 66, 40)).m_60734_();
    }

    @Test
    void aTrackedGolemKeepsItsChunkForced() {
        LGGEntityDeactive golem = golem();
        golem.setTrackGolem(true);
        server.tick();
        assertEquals(Set.of(ChunkPos.m_45589_(2, 2)), level.m_8902_());
        // Block 40 is in chunk 2 (40 / 16 = 2.5, rounded down). Moving the golem to x 56.5 puts it
        // in chunk 3, and the forced set must then hold only (3, 2).
        golem.m_6034_(56.5, 64, 40.5);
        server.tick();
        assertEquals(Set.of(ChunkPos.m_45589_(3, 2)), level.m_8902_());
    }

    @Test
    void deathClearsTeleportersAndChunkAndTellsPlayer() {
        LGGEntityDeactive golem = golem();
        golem.setTrackGolem(true);
        kill(golem);
        assertEquals(Set.of(), level.m_8902_());
        assertEquals(List.of(), names("LateGameGolems"));
        assertEquals(List.of(), names("LateGameGolemsDeactive"));
        // The player is told of the death by a chat line that starts with "Deactivated ".
        assertTrue(server.minecraft.f_91074_.chat.get(0).getString().startsWith("Deactivated "));

        // With the setting off, a second golem on a fresh server dies and no chat line appears.
        LGGEntityConfig.LGG_ENTITY_DEATH_MSG.set(false);
        kill(golem());
        assertEquals(List.of(), server.minecraft.f_91074_.chat);
    }

    private void kill(LGGEntityDeactive golem) {
        // The first tick adds the golem fully, and the second lets its death handling run. 100
        // damage is far above the max health of 20 that ModLoadTest checks.
        server.tick();
        golem.m_6469_(new DamageSource("x"), 100);
        server.tick();
    }

    @Test
    void saveDataRoundTrips() {
        LGGEntityDeactive golem = golem();
        golem.inventory.setStackInSlot(7, new ItemStack(Items.f_42388_));
        golem.setTeleportPos(new BlockPos(-5, 70, 9));
        golem.setCurrentDimensionName("minecraft:the_end", "The End");
        golem.setSelfRepairCooldown(42);
        golem.setTrackGolem(true);
        golem.setOwnerUUID(OWNER);
        CompoundTag saved = golem.m_20240_(new CompoundTag());

        LGGEntityDeactive loaded = Registration.LGG_ENTITY_DEACTIVE.get().m_20615_(level);
        loaded.m_20258_(saved);
        // The loaded golem must save a tag equal to the one it was loaded from, so every field
        // survives the round trip.
        assertEquals(saved, loaded.m_20240_(new CompoundTag()));
        assertTrue(saved.m_128471_("TrackGolem"));
        assertEquals(List.of(Items.f_42388_, new BlockPos(-5, 70, 9), "minecraft:the_end", "The End", 42, OWNER, ID),
                List.of(loaded.getItem(7).m_41720_(), loaded.getTeleportPos(), loaded.getTeleportDimension(),
                        loaded.getTeleportDimensionTitle(), loaded.getSelfRepairCooldown(),
                        loaded.getOwnerUUID(), loaded.getTeleporterUUID()));
    }

    @Test
    void teleporterCallsChangeOnlyStacksListingTheUuid() {
        LGGEntityDeactive golem = golem();
        ItemStack other = teleporter(UUID.randomUUID(), "LateGameGolemsDeactive");
        // other lists a random UUID, so no call may change it. before is a copy taken before any
        // call is made.
        CompoundTag before = other.m_41783_().m_6426_();
        for (ItemStack stack : List.of(teleporter, other)) {
            // On the player's teleporter, the calls move Bob to the active list, rename him Rob,
            // and then remove the UUID. The active name list still holds Rob afterwards, so
            // removing the UUID does not touch that list.
            golem.teleportInfoChangeToActive(stack, "Bob", ID);
            golem.teleportInfoChangeName(stack, "Rob", "Bob", ID);
            golem.removeTeleportID(stack, ID);
        }
        assertEquals(list("Rob"), names("LateGameGolemsActive"));
        assertEquals(before, other.m_41783_());
    }
}
