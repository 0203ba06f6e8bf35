// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/** What the client needs to make its copy of a new entity. */
public class ClientboundAddEntityPacket implements Packet<Object> {
    public final EntityType<?> type;
    public final int id;
    public final UUID uuid;
    public final Vec3 position;
    public final Vec3 motion;
    public final float yRot;
    public final float xRot;

    public ClientboundAddEntityPacket(Entity entity) {
        type = entity.m_6095_();
        id = entity.m_19879_();
        uuid = entity.m_20148_();
        position = entity.m_20182_();
        motion = entity.m_20184_();
        yRot = entity.m_146908_();
        xRot = entity.m_146909_();
    }
}
