// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.util;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeckoLibUtil {
    public static AnimationFactory createFactory(IAnimatable animatable) {
        return new AnimationFactory(animatable);
    }
}
