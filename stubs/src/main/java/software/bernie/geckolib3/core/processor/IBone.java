// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.core.processor;

/** Pivots are in model pixels, rotations in radians. */
public interface IBone {
    String getName();

    boolean isHidden();

    void setHidden(boolean hidden);

    float getPivotX();

    float getPivotY();

    float getPivotZ();

    void setPivotY(float value);

    void setPivotZ(float value);

    float getRotationX();

    void setRotationX(float value);

    void setRotationY(float value);
}
