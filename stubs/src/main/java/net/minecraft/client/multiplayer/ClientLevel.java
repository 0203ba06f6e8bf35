// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/** The client's copy of a server level: it learns of entities and their changes only through sync. */
public class ClientLevel extends Level {
    @Nullable
    private ServerLevel source;

    public ClientLevel(ResourceKey<Level> dimension) {
        super(true, dimension, new GameRules());
    }

    public Iterable<Entity> m_104735_() {
        return List.copyOf(entities);
    }

    /**
     * What the server sends after its tick: new entities arrive through their spawn packet with all their data,
     * known ones get their changed data, place, motion and name, and those gone on the server go here too.
     */
    public void sync(ServerLevel server) {
        source = server;
        for (Entity entity : server.m_8583_()) {
            Entity copy = m_6815_(entity.m_19879_());
            if (copy == null) {
                if (!(entity.m_5654_() instanceof ClientboundAddEntityPacket packet) || (copy = packet.type.m_20615_(this)) == null) continue;
                copy.m_20234_(packet.id);
                copy.m_20084_(packet.uuid);
                copy.m_7678_(packet.position.f_82479_, packet.position.f_82480_, packet.position.f_82481_, packet.yRot, packet.xRot);
                copy.m_6001_(packet.motion.f_82479_, packet.motion.f_82480_, packet.motion.f_82481_);
                syncAttributes(entity, copy);
                copy.m_20088_().assignValues(entity.m_20088_().packDirty(true));
                m_7967_(copy);
            } else {
                syncAttributes(entity, copy);
                copy.m_20088_().assignValues(entity.m_20088_().packDirty(false));
                copy.m_6453_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_(), 3, false);
                copy.m_6001_(entity.m_20184_().f_82479_, entity.m_20184_().f_82480_, entity.m_20184_().f_82481_);
            }
            copy.m_6593_(entity.m_7770_());
            if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
                livingCopy.f_20883_ = living.f_20883_;
                livingCopy.f_20885_ = living.f_20885_;
            }
        }
        for (Entity copy : List.copyOf(entities)) {
            if (!(copy instanceof LocalPlayer) && server.m_6815_(copy.m_19879_()) == null) copy.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    /** Attributes go first, so that a synced health fits the synced max health. */
    private static void syncAttributes(Entity entity, Entity copy) {
        if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
            for (AttributeInstance instance : living.m_21204_().m_22145_()) {
                livingCopy.m_21051_(instance.m_22099_()).m_22102_(instance);
            }
        }
    }

    public void handleEntityEvent(int id, byte event) {
        Entity copy = m_6815_(id);
        if (copy != null) copy.m_7822_(event);
    }

    /** The client holds the chunks the server has loaded. */
    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return source == null || source.isChunkLoaded(chunkX, chunkZ);
    }
}
