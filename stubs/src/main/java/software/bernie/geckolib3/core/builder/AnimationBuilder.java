// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

/** A queue of animations, played in order. */
public class AnimationBuilder {
    private final List<Animation> animations = new ArrayList<>();

    public AnimationBuilder addAnimation(String name, ILoopType loop) {
        animations.add(new Animation(name, loop));
        return this;
    }

    public List<Animation> getRawAnimationList() {
        return animations;
    }
}
