/*
 * Client-only Forge listener that, once per frame at the AFTER_CUTOUT_BLOCKS stage, draws every
 * laser that LaserManager reports as active. Each laser is moved to its start point relative to
 * the camera and turned by its yaw and then its pitch. It is then drawn as two nested,
 * open-bottomed boxes along local Y: a thin white core inside a wider red shell. Both boxes shrink
 * and fade as the laser's remaining ticks run down.
 */
package quaroren.lategamegolems.events;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import quaroren.lategamegolems.effects.Laser;
import quaroren.lategamegolems.managers.LaserManager;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lategamegolems", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class LGGClientEvents
{
    /**
     * The texture passed to the laser render type for both boxes of every beam.
     */
    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/laser.png");

    @SubscribeEvent
    public static void onRenderWorld(RenderLevelStageEvent event) {
        // The event fires once for each render stage, so without this filter every laser would be
        // drawn several times per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS) return;

        PoseStack matrixStack = event.getPoseStack();
        MultiBufferSource.BufferSource source = Minecraft.m_91087_().m_91269_().m_110104_();
        Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
        // Beam start points are offset by this position, so vertices are placed relative to the
        // camera rather than in absolute world coordinates.
        Vec3 cameraPos = camera.m_90583_();

        if(!LaserManager.getActiveLasers().isEmpty())
        {
            // Each laser gets its own push and pop inside renderLaser, so one beam's translation
            // and rotations never carry over into the next.
            for (Laser laser : LaserManager.getActiveLasers()) {
                renderLaser(laser, cameraPos, matrixStack, source);
            }
        }
    }

    /**
     * Saves the pose, moves to the laser's start point and aims local +Y along the beam. It then
     * emits both boxes and restores the pose.
     */
    private static void renderLaser(Laser laser, Vec3 cameraPos, PoseStack poseStack, MultiBufferSource bufferSource) {
        poseStack.m_85836_();

        VertexConsumer vertexConsumer = bufferSource.m_6299_(LaserBeamRenderType.rendertypeLaser(BEAM_LOCATION));
        poseStack.m_85837_(laser.start().m_122239_() - cameraPos.m_7096_(), laser.start().m_122260_() - cameraPos.m_7098_(), laser.start().m_122269_() - cameraPos.m_7094_());
        // The yaw rotation comes before the pitch rotation; swapping them would point the beam in
        // a different direction.
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(laser.yaw()));
        poseStack.m_85845_(Vector3f.f_122223_.m_122240_(laser.pitch()));

        // cubic ease-out: the beam shrinks and fades as its remaining ticks run down
        float fade = (float) laser.remainingTicks() / laser.lifetime();
        // Example: lifetime 20 and remainingTicks 10 give fade 0.5 and easedFade 0.875. That makes
        // alpha 0.875 and the outer radius 0.2625. A fresh laser has alpha 1 and radius 0.3, and
        // at zero ticks left it has alpha 0 and radius 0.
        float easedFade = 1.0f - (1.0f - fade) * (1.0f - fade) * (1.0f - fade);

        // The beam runs from y 0 to the laser's distance in the rotated frame, so its length
        // equals distance() whatever the direction.
        float height = laser.distance();
        float alpha = easedFade;
        float radius = 0.3f * easedFade;
        // The core's half-width is a quarter of the shell's. A fresh laser with radius 0.3 gets a
        // core 0.15 wide inside a shell 0.6 wide.
        float scaledown = 0.25F;

        // The white core is sent first, then the red shell, both into the same vertex consumer
        // with the same alpha.
        renderPart(poseStack, vertexConsumer, 1.0f, 1.0f, 1.0f, alpha, (-radius * scaledown), (radius * scaledown), 0.0f, height, -radius * scaledown, radius * scaledown, 0.0f, 1.0f, 0.0f, 1.0f);
        renderPart(poseStack, vertexConsumer, 1.0f, 0.0f, 0.0f, alpha, -radius, radius, 0.0f, height, -radius, radius, 0.0f, 1.0f, 0.0f, 1.0f);

        // Pops the push from the start of this method, leaving the event's pose stack as it was
        // handed in.
        poseStack.m_85849_();
    }

    /**
     * Emits the top cap at maxY plus four side walls, all mapped to the full 0..1 UV range; no
     * face is emitted at minY.
     */
    private static void renderPart(PoseStack poseStack, VertexConsumer consumer, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ, float minU, float maxU, float minV, float maxV) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_85861_();
        Matrix3f matrix3f = pose.m_85864_();

        renderQuadTop(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, maxY, minZ, maxZ);
        // Passing equal values for one axis flattens the quad into a wall. This call gives the z =
        // minZ wall, and the next three give x = minX, z = maxZ and x = maxX.
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, minZ, minZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, minX, minY, maxY, minZ, maxZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, minX, maxX, minY, maxY, maxZ, maxZ);
        renderQuad(matrix4f, matrix3f, consumer, minU, maxU, minV, maxV, red, green, blue, alpha, maxX, maxX, minY, maxY, minZ, maxZ);
    }

    /**
     * Builds a vertical rectangle from a bottom edge running from (maxX, maxZ) to (minX, minZ) and
     * the matching top edge. The u coordinate grows toward the min corner, and v is maxV at the
     * bottom and minV at the top.
     */
    private static void renderQuad(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float minU, float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float minY, float maxY, float minZ, float maxZ) {
        addVertex(pose, normal, consumer, minU, maxV, red, green, blue, alpha, maxX, minY, maxZ);
        addVertex(pose, normal, consumer, maxU, maxV, red, green, blue, alpha, minX, minY, minZ);
        addVertex(pose, normal, consumer, maxU, minV, red, green, blue, alpha, minX, maxY, minZ);
        addVertex(pose, normal, consumer, minU, minV, red, green, blue, alpha, maxX, maxY, maxZ);
    }

    /**
     * Builds a flat quad at height y, going round the corners (minX,minZ), (maxX,minZ),
     * (maxX,maxZ), (minX,maxZ).
     */
    private static void renderQuadTop(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float minU, float maxU, float minV, float maxV, float red, float green, float blue, float alpha, float minX, float maxX, float y, float minZ, float maxZ) {
        addVertex(pose, normal, consumer, maxU, maxV, red, green, blue, alpha, minX, y, minZ);
        addVertex(pose, normal, consumer, maxU, minV, red, green, blue, alpha, maxX, y, minZ);
        addVertex(pose, normal, consumer, minU, minV, red, green, blue, alpha, maxX, y, maxZ);
        addVertex(pose, normal, consumer, minU, maxV, red, green, blue, alpha, minX, y, maxZ);
    }

    private static void addVertex(Matrix4f pose, Matrix3f normal, VertexConsumer consumer, float u, float v, float red, float green, float blue, float alpha, float x, float y, float z) {
        // Each vertex gets its position through the pose matrix, then colour, then u and v, then
        // overlay f_118083_, packed light 15728880 and a normal. The normal is always (0, 1, 0)
        // through the normal matrix, even for the side walls.
        consumer.m_85982_(pose, x, y, z).m_85950_(red, green, blue, alpha).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_85977_(normal, 0.0f, 1.0f, 0.0f).m_5752_();
    }
}
