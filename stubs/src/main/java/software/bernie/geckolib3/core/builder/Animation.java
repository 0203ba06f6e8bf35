// Stand-in for GeckoLib 3 (host): plain replacement written from the mod's calls.
package software.bernie.geckolib3.core.builder;

public record Animation(String animationName, ILoopType loop) {}
