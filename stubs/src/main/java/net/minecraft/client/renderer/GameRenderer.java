// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private static final int FULL_BRIGHT = 15728880;
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Camera m_109153_() {
        return mainCamera;
    }

    /**
     * Draws one frame of the client level: posts RenderLevelStageEvent for every stage in order and renders,
     * before AFTER_ENTITIES, each entity within 256 blocks of the camera, placed relative to it.
     */
    public void renderLevel(float partialTick, PoseStack poseStack) {
        // The camera is used as it stands; the game first sets it up from the viewing entity.
        Vec3 cam = mainCamera.m_90583_();
        Frustum frustum = new Frustum(cam, 256);
        EntityRenderDispatcher dispatcher = minecraft.m_91290_();
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
            if (stage == RenderLevelStageEvent.Stage.AFTER_ENTITIES && minecraft.f_91073_ != null) {
                for (Entity e : minecraft.f_91073_.m_104735_()) {
                    EntityRenderer<? super Entity> renderer = dispatcher.getRenderer(e);
                    if (renderer != null && renderer.m_5523_(e, frustum, cam.f_82479_, cam.f_82480_, cam.f_82481_)) {
                        // Every entity gets full brightness here, while the game takes each
                        // entity's packed light from the level.
                        dispatcher.render(e, e.m_20185_() - cam.f_82479_, e.m_20186_() - cam.f_82480_, e.m_20189_() - cam.f_82481_,
                                e.m_146908_(), partialTick, poseStack, minecraft.m_91269_().m_110104_(), FULL_BRIGHT);
                    }
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack));
        }
    }
}
