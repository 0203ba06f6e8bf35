package quaroren.lategamegolems.effects;

import com.mojang.math.Vector3f;

/**
 * A laser beam shown on the client: from start, turned by yaw and pitch, over distance blocks. It
 * lasts lifetime ticks; remainingTicks counts them down.
 */
public class Laser {
    private final Vector3f start;
    private final float yaw;
    private final float pitch;
    private final float distance;
    private final int lifetime;
    private int remainingTicks;

    public Laser(Vector3f start, float yaw, float pitch, float distance, int lifetime) {
        this.start = start;
        this.yaw = yaw;
        this.pitch = pitch;
        this.distance = distance;
        this.lifetime = lifetime;
        this.remainingTicks = lifetime;
    }

    public Vector3f start() {
        return start;
    }

    public float yaw() {
        return yaw;
    }

    public float pitch() {
        return pitch;
    }

    public float distance() {
        return distance;
    }

    public int lifetime() {
        return lifetime;
    }

    public int remainingTicks() {
        return remainingTicks;
    }

    /**
     * Counts one tick down; true once the laser has run out.
     */
    public boolean tick() {
        return --remainingTicks <= 0;
    }
}
