// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.core.controller;

import java.util.Set;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    private final String name;
    public final float transitionLengthTicks;
    private final IAnimationPredicate<T> predicate;
    private Set<String> knownAnimations;
    private Animation currentAnimation;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.predicate = predicate;
    }

    /** Plays the builder's first animation; each name must be in the animation file of the model this runs for. */
    public void setAnimation(AnimationBuilder builder) {
        for (Animation a : builder.getRawAnimationList())
            if (knownAnimations != null && !knownAnimations.contains(a.animationName()))
                throw new IllegalArgumentException("Animation " + a.animationName() + " not found for controller " + name);
        currentAnimation = builder.getRawAnimationList().isEmpty() ? null : builder.getRawAnimationList().get(0);
    }

    /** Runs the predicate with the animation names of the model's file; STOP ends the current animation. */
    public void process(AnimationEvent<T> event, Set<String> animationNames) {
        knownAnimations = animationNames;
        if (predicate.test(event) == PlayState.STOP) currentAnimation = null;
    }

    public Animation getCurrentAnimation() {
        return currentAnimation;
    }

    public String getName() {
        return name;
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
