// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private float xRot, yRot;

    public Vec3 m_90583_() {
        return position;
    }

    public float m_90589_() {
        return xRot;
    }

    public float m_90590_() {
        return yRot;
    }

    public void setPosition(Vec3 position) {
        this.position = position;
    }

    /**
     * Only stores angles; the game's also updates look vectors.
     */
    public void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
