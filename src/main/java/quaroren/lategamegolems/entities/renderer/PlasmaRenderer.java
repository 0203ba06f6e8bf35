/*
 * Draws a plasma projectile as three nested boxes centred on the entity, one inside the next, all
 * with the same laser texture and told apart by vertex colour. The render override applies
 * entityYaw and the entity's m_146909_ value to poseStack. It then calls renderPart once per
 * layer. renderPart splits a box into faces through renderQuadTop and renderQuad, and both of
 * those feed addVertex. Every vertex goes through the pose matrices that are current when
 * renderPart runs, so the pose changes made first apply to all three layers.
 */
package quaroren.lategamegolems.entities.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import quaroren.lategamegolems.entities.PlasmaEntity;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class PlasmaRenderer extends EntityRenderer<PlasmaEntity> {

    /**
     * Texture passed to LaserBeamRenderType for all three layers; each face maps the full 0 to 1
     * texture range in both directions.
     */
    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/laser.png");

    public PlasmaRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * SIZE is a half-extent on x and y and LENGTH a half-extent on z, so each box spans [-SIZE,
     * SIZE] on x and y and [-LENGTH, LENGTH] on z. A fresh vertex consumer is fetched before each
     * layer instead of reusing the previous one.
     */
    @Override
    public void m_7392_(PlasmaEntity plasmaEntity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        poseStack.m_85836_();
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(entityYaw));
        poseStack.m_85845_(Vector3f.f_122222_.m_122240_(plasmaEntity.m_146909_()));

        // Innermost layer in full white: 0.44 across and 0.8 long.
        float LENGTH = 0.4f;
        float SIZE = 0.22f;

        VertexConsumer vertexConsumer = bufferSource.m_6299_(LaserBeamRenderType.rendertypeLaser(BEAM_LOCATION));
        renderPart(poseStack, vertexConsumer, 1.0f, 1.0f, 1.0f, 1.0f, -SIZE, SIZE, -SIZE, SIZE, -LENGTH, +LENGTH, 0, 1, 0, 1); // central beam

        // Middle layer: 0.6 across and 1.0 long, tinted 0.7, 0.05, 1.0.
        LENGTH = 0.5f;
        SIZE = 0.3f;
        vertexConsumer = bufferSource.m_6299_(LaserBeamRenderType.rendertypeLaser(BEAM_LOCATION));
        renderPart(poseStack, vertexConsumer, 0.7f, 0.05f, 1.0f, 1.0f, -SIZE, SIZE, -SIZE, SIZE, -LENGTH, +LENGTH, 0, 1, 0, 1);

        // Outer layer: 1.0 across and 2.0 long (z from -1 to 1), tinted darkest of the three;
        // alpha is 1.0 on every layer.
        LENGTH = 1.0f;
        SIZE = 0.5f;

        vertexConsumer = bufferSource.m_6299_(LaserBeamRenderType.rendertypeLaser(BEAM_LOCATION));

        renderPart(poseStack, vertexConsumer, 0.25f, 0.001f, 0.2f, 1.0f, -SIZE, SIZE, -SIZE, SIZE, -LENGTH, +LENGTH, 0, 1, 0, 1); // external beam

        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(PlasmaEntity pEntity) {
        return null;
    }

    /**
     * Emits five faces of the box [x0,x1]×[y0,y1]×[z0,z1]: a cap at y1 and four sides; no face is
     * emitted in the y0 plane.
     */
    private static void renderPart(PoseStack poseStack, VertexConsumer vertexConsumer,
                                                 float red, float green, float blue, float alfa,
                                                 float x0, float x1,
                                                 float y0, float y1,
                                                 float z0, float z1,
                                                 float u0, float u1, float v0, float v1) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f m4f = pose.m_85861_();
        Matrix3f m3f = pose.m_85864_();

        renderQuadTop(m4f, m3f, vertexConsumer, u0, u1, v0, v1, red, green, blue, alfa,
                x0, x1, y1, z0, z1);

        // Each side passes equal z values or equal x values for both ends, which makes renderQuad
        // lay the face flat in that plane; the order is the z0 face, x0 face, z1 face, x1 face.
        renderQuad(m4f, m3f, vertexConsumer, u0, u1, v0, v1, red, green, blue, alfa,
                x0, x1, y0, y1, z0, z0);
        renderQuad(m4f, m3f, vertexConsumer, u0, u1, v0, v1, red, green, blue, alfa,
                x0, x0, y0, y1, z0, z1);
        renderQuad(m4f, m3f, vertexConsumer, u0, u1, v0, v1, red, green, blue, alfa,
                x0, x1, y0, y1, z1, z1);

        renderQuad(m4f, m3f, vertexConsumer, u0, u1, v0, v1, red, green, blue, alfa,
                x1, x1, y0, y1, z0, z1);
    }

    // Renders a cross
    private static void renderCrossPart(PoseStack poseStack, VertexConsumer vertexConsumer,
                                                 float red, float green, float blue, float alfa,
                                                 float x0, float x1,
                                                 float y0, float y1,
                                                 float z0, float z1,
                                                 float u0, float u1, float v0, float v1) {
        // Two perpendicular quads through the origin, both spanning y0..y1: one in the z = 0 plane
        // spanning x0..x1, the other in the x = 0 plane spanning z0..z1. The first ignores z0 and
        // z1, and the second ignores x0 and x1.
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f m4f = pose.m_85861_();
        Matrix3f m3f = pose.m_85864_();

        renderQuad(m4f, m3f, vertexConsumer, u0, u1, v0, v1, red, green, blue, alfa,
                x0, x1, y0, y1, 0, 0);
        renderQuad(m4f, m3f, vertexConsumer, u0, u1, v0, v1, red, green, blue, alfa,
                0, 0, y0, y1, z0, z1);
    }

    /**
     * Builds a vertical quad whose bottom edge runs from (x0, y0, z0) to (x1, y0, z1), with a top
     * edge that is the same line at y1. u1 sits at the x0/z0 end and u0 at the x1/z1 end, with v1
     * at y0 and v0 at y1. Example: x0 = -0.5, x1 = 0.5, z0 = z1 = -1 gives a face 1.0 wide in the
     * z = -1 plane.
     */
    private static void renderQuad(Matrix4f m4f, Matrix3f m3f, VertexConsumer vertexConsumer,
                                                 float u0, float u1, float v0, float v1,
                                                 float red, float green, float blue, float alfa,
                                                 float x0, float x1,
                                                 float y0, float y1,
                                                 float z0, float z1) {
        addVertex(m4f, m3f, vertexConsumer, u0, v1, red, green, blue, alfa, x1, y0, z1);
        addVertex(m4f, m3f, vertexConsumer, u1, v1, red, green, blue, alfa, x0, y0, z0);
        addVertex(m4f, m3f, vertexConsumer, u1, v0, red, green, blue, alfa, x0, y1, z0);
        addVertex(m4f, m3f, vertexConsumer, u0, v0, red, green, blue, alfa, x1, y1, z1);
    }

    /**
     * Horizontal quad at height y covering the rectangle from (x0, z0) to (x1, z1), visiting its
     * corners in the order x0z0, x1z0, x1z1, x0z1. u1 runs along the z0 edge and u0 along the z1
     * edge, while v1 runs along x0 and v0 along x1.
     */
    private static void renderQuadTop(Matrix4f m4f, Matrix3f m3f, VertexConsumer vertexConsumer,
                                   float u0, float u1, float v0, float v1,
                                   float red, float green, float blue, float alfa,
                                   float x0, float x1,
                                   float y,
                                   float z0, float z1) {
        addVertex(m4f, m3f, vertexConsumer, u1, v1, red, green, blue, alfa, x0, y, z0);
        addVertex(m4f, m3f, vertexConsumer, u1, v0, red, green, blue, alfa, x1, y, z0);
        addVertex(m4f, m3f, vertexConsumer, u0, v0, red, green, blue, alfa, x1, y, z1);
        addVertex(m4f, m3f, vertexConsumer, u0, v1, red, green, blue, alfa, x0, y, z1);
    }

    /**
     * The position goes through m4f and the vector (0, 1, 0) through m3f; that vector is the same
     * for every vertex, whichever face the vertex belongs to.
     */
    private static void addVertex(Matrix4f m4f, Matrix3f m3f, VertexConsumer vertexConsumer,
                                  float u, float v,
                                  float red, float green, float blue, float alfa,
                                  float x, float y, float z) {
        vertexConsumer.m_85982_(m4f, x, y, z)
                .m_85950_(red, green, blue, alfa)
                .m_7421_(u, v)
                .m_85977_(m3f, 0, 1, 0)
                .m_5752_();
    }

    /**
     * Returns true for every frustum and position without examining them.
     */
    @Override
    public boolean m_5523_(PlasmaEntity entity, Frustum frustum, double x, double y, double z) {
        return true;
    }
}
