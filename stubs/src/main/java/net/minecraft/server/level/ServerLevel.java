// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.server.level;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Chunks this close to a player are loaded. */
    public static final int VIEW_DISTANCE = 10;
    private final MinecraftServer server;
    private final Map<Long, Set<String>> chunkTickets = new HashMap<>();
    /** The integrated client's copy of this level, fed after every tick as the network would. */
    @Nullable
    public ClientLevel clientMirror;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension, server.m_129900_());
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    /** The level's own entity list, as it stands: what is added or removed while a caller loops shows at once. */
    public List<Entity> m_8583_() {
        return Collections.unmodifiableList(entities);
    }

    public int m_8767_(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new ParticleRecord(options, x, y, z, count));
        return count;
    }

    /** Adds or drops one ticket on a chunk; it stays forced while any ticket remains. */
    public boolean forceChunk(String ticket, int chunkX, int chunkZ, boolean add) {
        long key = ChunkPos.m_45589_(chunkX, chunkZ);
        Set<String> tickets = chunkTickets.computeIfAbsent(key, k -> new HashSet<>());
        boolean changed = add ? tickets.add(ticket) : tickets.remove(ticket);
        if (tickets.isEmpty()) chunkTickets.remove(key);
        return changed;
    }

    public Set<Long> m_8902_() {
        return Collections.unmodifiableSet(chunkTickets.keySet());
    }

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        if (chunkTickets.containsKey(ChunkPos.m_45589_(chunkX, chunkZ))) return true;
        return m_6907_().stream().anyMatch(p -> Math.abs(p.m_146902_().f_45578_ - chunkX) <= VIEW_DISTANCE && Math.abs(p.m_146902_().f_45579_ - chunkZ) <= VIEW_DISTANCE);
    }

    @Override
    public void m_7605_(Entity entity, byte event) {
        if (clientMirror != null) clientMirror.handleEntityEvent(entity.m_19879_(), event);
    }

    @Override
    public void tick() {
        super.tick();
        if (clientMirror != null) clientMirror.sync(this);
    }
}
