// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.geo.render.built;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.processor.IBone;

public class GeoBone implements IBone {
    public final String name;
    public GeoBone parent;
    public final List<GeoBone> childBones = new ArrayList<>();
    private boolean hidden;
    private float pivotX, pivotY, pivotZ, rotationX, rotationY, rotationZ;

    public GeoBone(String name, float[] pivot, float[] rotationDegrees) {
        this.name = name;
        // Pivot and rotation are kept exactly as written in the file, whereas GeckoLib's builder
        // negates the X pivot and the X and Y rotations when it reads Bedrock geometry.
        pivotX = pivot[0];
        pivotY = pivot[1];
        pivotZ = pivot[2];
        rotationX = (float) Math.toRadians(rotationDegrees[0]);
        rotationY = (float) Math.toRadians(rotationDegrees[1]);
        rotationZ = (float) Math.toRadians(rotationDegrees[2]);
    }

    /** Moves the pose to this bone's pivot (pixels to blocks) and turns it by the bone's rotation, Z, Y then X. */
    public void translateToPivotAndRotate(PoseStack poseStack) {
        poseStack.m_85837_(pivotX / 16, pivotY / 16, pivotZ / 16);
        poseStack.m_85845_(Vector3f.f_122227_.m_122240_((float) Math.toDegrees(rotationZ)));
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_((float) Math.toDegrees(rotationY)));
        poseStack.m_85845_(Vector3f.f_122223_.m_122240_((float) Math.toDegrees(rotationX)));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public float getPivotX() {
        return pivotX;
    }

    @Override
    public float getPivotY() {
        return pivotY;
    }

    @Override
    public float getPivotZ() {
        return pivotZ;
    }

    @Override
    public void setPivotY(float value) {
        pivotY = value;
    }

    @Override
    public void setPivotZ(float value) {
        pivotZ = value;
    }

    @Override
    public float getRotationX() {
        return rotationX;
    }

    @Override
    public void setRotationX(float value) {
        rotationX = value;
    }

    @Override
    public void setRotationY(float value) {
        rotationY = value;
    }
}
