// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** The view volume, taken here as a cube of the given half-size around the camera. */
public class Frustum {
    private final Vec3 centre;
    private final double range;

    public Frustum(Vec3 centre, double range) {
        this.centre = centre;
        this.range = range;
    }

    public boolean isVisible(AABB box) {
        return box.f_82291_ >= centre.f_82479_ - range && box.f_82288_ <= centre.f_82479_ + range
                && box.f_82292_ >= centre.f_82480_ - range && box.f_82289_ <= centre.f_82480_ + range
                && box.f_82293_ >= centre.f_82481_ - range && box.f_82290_ <= centre.f_82481_ + range;
    }
}
