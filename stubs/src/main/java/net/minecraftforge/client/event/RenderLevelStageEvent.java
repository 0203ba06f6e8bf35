// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries only the stage and the pose stack; Forge's event also gives the camera and the partial
 * tick.
 */
public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final PoseStack poseStack;

    public RenderLevelStageEvent(Stage stage, PoseStack poseStack) {
        this.stage = stage;
        this.poseStack = poseStack;
    }

    public Stage getStage() {
        return stage;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public enum Stage {
        AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_CUTOUT_MIPPED_BLOCKS_BLOCKS, AFTER_CUTOUT_BLOCKS, AFTER_ENTITIES, AFTER_BLOCK_ENTITIES,
        AFTER_TRANSLUCENT_BLOCKS, AFTER_TRIPWIRE_BLOCKS, AFTER_PARTICLES, AFTER_WEATHER
    }
}
