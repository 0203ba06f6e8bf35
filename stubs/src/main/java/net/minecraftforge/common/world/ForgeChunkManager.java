// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.common.world;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class ForgeChunkManager {
    /** A mod's ticket for an entity keeps the chunk forced until the same mod and entity release it. */
    public static boolean forceChunk(ServerLevel level, String modId, Entity owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        return level.forceChunk(modId + "/" + owner.m_20148_(), chunkX, chunkZ, add);
    }
}
