// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final T animatable;
    private final float limbSwingAmount, partialTick;
    private final boolean moving;
    private final AnimationController<T> controller;

    /**
     * This stub takes the controller in the constructor and keeps no limb swing or extra data;
     * GeckoLib sets the controller afterwards.
     */
    public AnimationEvent(T animatable, float limbSwingAmount, float partialTick, boolean moving, AnimationController<T> controller) {
        this.animatable = animatable;
        this.limbSwingAmount = limbSwingAmount;
        this.partialTick = partialTick;
        this.moving = moving;
        this.controller = controller;
    }

    public T getAnimatable() {
        return animatable;
    }

    public AnimationController<T> getController() {
        return controller;
    }

    public boolean isMoving() {
        return moving;
    }

    public float getPartialTick() {
        return partialTick;
    }

    public float getLimbSwingAmount() {
        return limbSwingAmount;
    }
}
