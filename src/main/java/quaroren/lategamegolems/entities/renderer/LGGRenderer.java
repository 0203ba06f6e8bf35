/*
 * Draws the golem entity with a GeckoLib extended renderer. It attaches the items in the golem's
 * weapon slots to named model bones, and while a minigun fires it adds a muzzle-flash quad.
 * renderEarly reads the weapon slot and the two special-weapon slots into fields, and it hides the
 * right arm bone for heavy weapons. getHeldItemForBone then maps each bone name to one of those
 * stacks or to a combined display item, and preRenderItem shifts, scales and rotates the pose per
 * tag or item. The static quad helpers write textured vertices straight into a vertex consumer.
 */
package quaroren.lategamegolems.entities.renderer;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.Map;
import java.util.Objects;
import java.util.Random;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.models.LGGEntityModel;
import quaroren.lategamegolems.entities.renderer.layers.LGGEnityCrackinessLayer;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityArmorLayer;
import quaroren.lategamegolems.entities.renderer.layers.LGGEntityEyesLayer;
import quaroren.lategamegolems.rendertypes.LaserBeamRenderType;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

public class LGGRenderer extends ExtendedGeoEntityRenderer<LGGEntity> {

    /**
     * Per-renderer state, overwritten by renderEarly for each entity drawn. getHeldItemForBone
     * reads these fields, so renderEarly must run for an entity before its bones are queried. The
     * fields are null until the first renderEarly call.
     */
    protected ItemStack weapon;
    protected ItemStack specialWeapon;
    protected ItemStack specialWeapon2;

    /**
     * Bone names as they appear in the GeckoLib model; a bone whose name matches none of these
     * gets no item from getHeldItemForBone.
     */
    private static final String LEFT_HAND = "left_hand_slot";
    private static final String RIGHT_HAND = "right_hand_slot";
    private static final String RIGHT_ARM_SLOT = "right_arm_slot";
    private static final String RIGHT_ARM = "right_arm1";
    private static final String UPPER_BODY_RIGHT = "right_upper_body";
    private static final String UPPER_BODY_LEFT = "left_upper_body";
    private static final String RIGHT_SHOULDER = "right_shoulder";
    private static final String LEFT_SHOULDER = "left_shoulder";
    private static final String UPPER_BODY_TOP = "upper_body_top";

    /**
     * Keys run from 1 to 8 so that nextInt(8) + 1 in preRenderItem always finds an entry. For
     * example, a draw of 0 picks key 1 and a draw of 7 picks key 8.
     */
    private static final Map<Integer, ResourceLocation> TEXTURES = ImmutableMap.of(1,
            new ResourceLocation("lategamegolems", "textures/entity/minigunflash1.png"), 2,
            new ResourceLocation("lategamegolems", "textures/entity/minigunflash2.png"), 3,
            new ResourceLocation("lategamegolems", "textures/entity/minigunflash3.png"), 4,
            new ResourceLocation("lategamegolems", "textures/entity/minigunflash4.png"), 5,
            new ResourceLocation("lategamegolems", "textures/entity/minigunflash5.png"), 6,
            new ResourceLocation("lategamegolems", "textures/entity/minigunflash6.png"), 7,
            new ResourceLocation("lategamegolems", "textures/entity/minigunflash7.png"), 8,
            new ResourceLocation("lategamegolems", "textures/entity/minigunflash8.png"));

    public static final ResourceLocation BEAM_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/laser.png");

    public LGGRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new LGGEntityModel());
        this.f_114477_ = 1.0F;
        this.addLayer(new LGGEntityEyesLayer(this));
        this.addLayer(new LGGEntityArmorLayer(this));
        this.addLayer(new LGGEnityCrackinessLayer(this));

    }

    /**
     * Emits six quads forming a box between the two corners. The first and last quads are
     * horizontal faces at pY2 and pY1, with their UVs fixed to the 0.4 to 0.7 range. The four
     * calls in between are vertical sides; each holds either Z (pZ1,pZ1 or pZ2,pZ2) or X (pX1,pX1
     * or pX2,pX2) constant so that the quad lies in one plane.
     */
    private static void renderPart(PoseStack pPoseStack, VertexConsumer pConsumer, float pRed, float pGreen, float pBlue, float pAlpha, float pX1, float pX2, float pY1, float pY2, float pZ1, float pZ2, float pU1, float pU2, float pV1, float pV2) {
        PoseStack.Pose pose = pPoseStack.m_85850_();
        Matrix4f matrix4f = pose.m_85861_();
        Matrix3f matrix3f = pose.m_85864_();

        renderQuadTop(matrix4f, matrix3f, pConsumer, 0.4F, 0.7F, 0.4F, 0.7F, pRed, pGreen, pBlue, pAlpha, pX1, pX2, pY2, pZ1, pZ2);
        renderQuad(matrix4f, matrix3f, pConsumer, pU1, pU2, pV1, pV2, pRed, pGreen, pBlue, pAlpha, pX1, pX2, pY1, pY2, pZ1, pZ1);
        renderQuad(matrix4f, matrix3f, pConsumer, pU1, pU2, pV1, pV2, pRed, pGreen, pBlue, pAlpha, pX1, pX1, pY1, pY2, pZ1, pZ2);
        renderQuad(matrix4f, matrix3f, pConsumer, pU1, pU2, pV1, pV2, pRed, pGreen, pBlue, pAlpha, pX1, pX2, pY1, pY2, pZ2, pZ2);
        renderQuad(matrix4f, matrix3f, pConsumer, pU1, pU2, pV1, pV2, pRed, pGreen, pBlue, pAlpha, pX2, pX2, pY1, pY2, pZ1, pZ2);
        renderQuadTop(matrix4f, matrix3f, pConsumer, 0.4F, 0.7F, 0.4F, 0.7F, pRed, pGreen, pBlue, pAlpha, pX1, pX2, pY1, pZ1, pZ2);
    }

    /**
     * A single quad flat at z = 0, because renderQuad receives 0 for both Z bounds. With radius 1,
     * as in preRenderItem, its corners run from (-1,-1,0) to (1,1,0).
     */
    private static void render2D(PoseStack pPoseStack, VertexConsumer pConsumer, float pRed, float pGreen, float pBlue, float pAlpha, float pX1, float pX2, float pY1, float pY2, float pU1, float pU2, float pV1, float pV2) {
        PoseStack.Pose pose = pPoseStack.m_85850_();
        Matrix4f matrix4f = pose.m_85861_();
        Matrix3f matrix3f = pose.m_85864_();
        renderQuad(matrix4f, matrix3f, pConsumer, pU1, pU2, pV1, pV2, pRed, pGreen, pBlue, pAlpha, pX1, pX2, pY1, pY2, 0, 0);
    }

    /**
     * Pairs X with Z, so the quad runs diagonally from (minX, minZ) to (maxX, maxZ) and spans minY
     * to maxY vertically. Passing equal Z bounds gives a face parallel to XY, and passing equal X
     * bounds gives one parallel to ZY. minU is mapped to the maxX edge, so U runs opposite to X.
     */
    private static void renderQuad(Matrix4f pPose, Matrix3f pNormal, VertexConsumer pConsumer, float pMinU, float pMaxU, float pMinV, float pMaxV, float pRed, float pGreen, float pBlue, float pAlpha, float pMinX, float pMaxX, float pMinY, float pMaxY, float pMinZ, float pMaxZ) {
        addVertex(pPose, pNormal, pConsumer, pMinU, pMaxV, pRed, pGreen, pBlue, pAlpha, pMaxX, pMinY, pMaxZ);
        addVertex(pPose, pNormal, pConsumer, pMaxU, pMaxV, pRed, pGreen, pBlue, pAlpha, pMinX, pMinY, pMinZ);
        addVertex(pPose, pNormal, pConsumer, pMaxU, pMinV, pRed, pGreen, pBlue, pAlpha, pMinX, pMaxY, pMinZ);
        addVertex(pPose, pNormal, pConsumer, pMinU, pMinV, pRed, pGreen, pBlue, pAlpha, pMaxX, pMaxY, pMaxZ);
    }

    /**
     * Horizontal quad at the single height pY, spanning the X and Z ranges. Unlike renderQuad, it
     * keeps X and Z independent, so all four corners of the rectangle are used.
     */
    private static void renderQuadTop(Matrix4f pPose, Matrix3f pNormal, VertexConsumer pConsumer, float pMinU, float pMaxU, float pMinV, float pMaxV, float pRed, float pGreen, float pBlue, float pAlpha, float pMinX, float pMaxX, float pY, float pMinZ, float pMaxZ) {
        addVertex(pPose, pNormal, pConsumer, pMaxU, pMaxV, pRed, pGreen, pBlue, pAlpha, pMinX, pY, pMinZ);
        addVertex(pPose, pNormal, pConsumer, pMaxU, pMinV, pRed, pGreen, pBlue, pAlpha, pMaxX, pY, pMinZ);
        addVertex(pPose, pNormal, pConsumer, pMinU, pMinV, pRed, pGreen, pBlue, pAlpha, pMaxX, pY, pMaxZ);
        addVertex(pPose, pNormal, pConsumer, pMinU, pMaxV, pRed, pGreen, pBlue, pAlpha, pMinX, pY, pMaxZ);
    }

    /**
     * Each vertex gets the pose matrix with its position, the given colour and UV, and a constant
     * lightmap value. It also gets the normal matrix with a fixed upward normal (0,1,0), so every
     * face built by these helpers shares the same normal whatever its orientation.
     */
    private static void addVertex(Matrix4f pPose, Matrix3f pNormal, VertexConsumer pConsumer, float pU, float pV, float pRed, float pGreen, float pBlue, float pAlpha, float pX, float pY, float pZ) {
        pConsumer.m_85982_(pPose, pX, pY, pZ).m_85950_(pRed, pGreen, pBlue, pAlpha).m_7421_(pU, pV).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_85977_(pNormal, 0.0F, 1.0F, 0.0F).m_5752_();
    }

    /**
     * Runs super first, then stores the three slot stacks for the later per-bone lookups.
     */
    @Override
    public void renderEarly(LGGEntity animatable, PoseStack poseStack, float ticks, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        super.renderEarly(animatable, poseStack, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);

        weapon = animatable.getItem(LGGEntity.SLOT_WEAPON);
        ItemStack specialHand = animatable.getItem(LGGEntity.SLOT_SPECIAL_WEAPON);
        ItemStack specialHand2 = animatable.getItem(LGGEntity.SLOT_SPECIAL_WEAPON_2);

        // The hidden flag stays on the bone after this call, so the else branch must clear it.
        // Without it, once any golem carried a heavy arm weapon, the arm would stay hidden for
        // every golem drawn afterwards.
        if (specialHand2.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG) || specialHand.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG)) {
            this.modelProvider.getBone(RIGHT_ARM).setHidden(true);
        } else {
            this.modelProvider.getBone(RIGHT_ARM).setHidden(false);
        }
        this.specialWeapon = specialHand;
        this.specialWeapon2 = specialHand2;
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void render(LGGEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        super.render(entity, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }


    /**
     * The entity's own flag can veto the name tag; when it allows one, the superclass rules still
     * decide.
     */
    @Override
    public boolean shouldShowName(LGGEntity animatable) {
        if (!animatable.shouldDisplayName()) {
            return false;
        }
        return super.shouldShowName(animatable);
    }

    /**
     * Visibility comes from the entity's own test on the three coordinates; the frustum argument
     * is not consulted.
     */
    @Override
    public boolean m_5523_(LGGEntity p_114491_, Frustum p_114492_, double p_114493_, double p_114494_, double p_114495_) {
        return p_114491_.m_6000_(p_114493_, p_114494_, p_114495_);
    }

    /**
     * No bone is treated as an armor bone.
     */
    protected boolean isArmorBone(GeoBone bone) {
        return false;
    }


    /**
     * Returning null for every bone leaves each bone on the model's default texture.
     */
    @Nullable
    @Override
    protected ResourceLocation getTextureForBone(String boneName, LGGEntity animatable) {
        return null;
    }

    /**
     * Checks run top to bottom and the first match wins, so order decides which stack a bone
     * shows. For example, if both special slots hold LGG_FLAMER, RIGHT_ARM_SLOT gets a fresh
     * LGG_HEAVY_FLAMER stack before the later arm-tag checks could return either flamer alone.
     * Returns null when nothing matches.
     */
    @Nullable
    @Override
    protected ItemStack getHeldItemForBone(String boneName, LGGEntity animatable) {

        // The combined lantern check must come before the two single-slot checks; otherwise a
        // golem with Items.f_42778_ in both slots would match the left-only case first.
        if (specialWeapon.m_41720_() == Items.f_42778_ && specialWeapon2.m_41720_() == Items.f_42778_ && Objects.equals(boneName, UPPER_BODY_TOP)) {
            return Registration.LGG_LANTERN_BOTH.get().m_7968_();
        }

        if (specialWeapon.m_41720_() == Items.f_42778_ && Objects.equals(boneName, UPPER_BODY_TOP)) {
            return Registration.LGG_LANTERN_LEFT.get().m_7968_();
        }

        if (specialWeapon2.m_41720_() == Items.f_42778_ && Objects.equals(boneName, UPPER_BODY_TOP)) {
            return Registration.LGG_LANTERN_RIGHT.get().m_7968_();
        }

        // For RIGHT_ARM_SLOT, two flamers merge into one heavy flamer. A magic flamer in either
        // slot, paired with a plain or magic flamer, yields the magic heavy version. The two magic
        // checks mirror each other so that slot order does not matter.
        if (specialWeapon2.m_41720_() == Registration.LGG_FLAMER.get() && specialWeapon.m_41720_() == Registration.LGG_FLAMER.get() && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
            return Registration.LGG_HEAVY_FLAMER.get().m_7968_();
        }

        if (specialWeapon2.m_41720_() == Registration.LGG_FLAMER_MAGIC.get() && (specialWeapon.m_41720_() == Registration.LGG_FLAMER_MAGIC.get() || specialWeapon.m_41720_() == Registration.LGG_FLAMER.get()) && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
            return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
        }

        if (specialWeapon.m_41720_() == Registration.LGG_FLAMER_MAGIC.get() && (specialWeapon2.m_41720_() == Registration.LGG_FLAMER_MAGIC.get() || specialWeapon2.m_41720_() == Registration.LGG_FLAMER.get()) && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
            return Registration.LGG_HEAVY_FLAMER_MAGIC.get().m_7968_();
        }

        // For the hand and arm slots, the second special slot is checked before the first. When
        // both qualify, specialWeapon2 is shown.
        if (specialWeapon2.m_204117_(Registration.LGG_WEAPON_TAG) && Objects.equals(boneName, RIGHT_HAND)) {
            return specialWeapon2;
        }

        if (specialWeapon.m_204117_(Registration.LGG_WEAPON_TAG) && Objects.equals(boneName, RIGHT_HAND)) {
            return specialWeapon;
        }
        if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
            return specialWeapon2;
        }

        if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG) && Objects.equals(boneName, RIGHT_ARM_SLOT)) {
            return specialWeapon;
        }

        // For the upper body, the order is reversed: the first special slot wins over the second.
        if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) && Objects.equals(boneName, UPPER_BODY_RIGHT)) {
            return specialWeapon;
        }

        if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY) && Objects.equals(boneName, UPPER_BODY_RIGHT)) {
            return specialWeapon2;
        }

        // Each shoulder reads only one slot: the first special slot feeds the right shoulder and
        // the second feeds the left.
        if (specialWeapon.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG) && Objects.equals(boneName, RIGHT_SHOULDER)) {
            return specialWeapon;
        }

        if (specialWeapon2.m_204117_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG) && Objects.equals(boneName, LEFT_SHOULDER)) {
            return specialWeapon2;
        }


        // The plain weapon slot is the fallback for LEFT_HAND and is returned even when the stack
        // is empty.
        if (Objects.equals(boneName, LEFT_HAND)) {
            return weapon;
        }

        return null;
    }

    /**
     * Chooses the item display transform per bone. Bones not listed here, such as UPPER_BODY_RIGHT
     * and UPPER_BODY_TOP, get NONE.
     */
    protected ItemTransforms.TransformType getCameraTransformForItemAtBone(ItemStack boneItem, String boneName) {
        ItemTransforms.TransformType transformType;
        switch (boneName) {

            case LEFT_HAND -> transformType = ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND;
            case RIGHT_HAND -> transformType = ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND;
            case RIGHT_ARM_SLOT -> transformType = ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
            case RIGHT_SHOULDER -> transformType = ItemTransforms.TransformType.GROUND;
            case LEFT_SHOULDER -> transformType = ItemTransforms.TransformType.GROUND;

            default -> transformType = ItemTransforms.TransformType.NONE;
        }

        return transformType;
    }

    @Nullable
    @Override
    protected BlockState getHeldBlockForBone(String boneName, LGGEntity animatable) {
        return null;
    }

    /**
     * The blocks below are independent ifs, not else-ifs. An item matching several tags or types
     * receives each adjustment in turn, applied to the same pose stack.
     */
    @Override
    protected void preRenderItem(PoseStack poseStack, ItemStack item, String boneName, LGGEntity animatable, IBone bone) {
        // The left-hand and right-hand branches apply identical offsets. Spears are also stretched
        // and then moved down after the rotation, so the extra offset acts along the
        // already-rotated axes.
        if (item.m_204117_(Registration.LGG_WEAPON_TAG) && Objects.equals(bone.getName(), LEFT_HAND))
        {
            poseStack.m_85837_(0.00, -0.02, -0.10);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-90));
            if (item.m_204117_(Registration.LGG_SPEAR_TAG))
            {
                poseStack.m_85841_(1.25f,1.8f,1.25f);
                poseStack.m_85837_(0.00, -0.10, 0.00);
            }
        }



        if (item.m_204117_(Registration.LGG_WEAPON_TAG) && Objects.equals(bone.getName(), RIGHT_HAND))
        {
            poseStack.m_85837_(0.00, -0.02, -0.10);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-90));
            if (item.m_204117_(Registration.LGG_SPEAR_TAG))
            {
                poseStack.m_85841_(1.25f,1.8f,1.25f);
                poseStack.m_85837_(0.00, -0.10, 0.00);
            }
        }

        // Applies to any item carrying the shield tag, whichever bone holds it.
        if (item.m_204117_(Registration.LGG_SHIELD_TAG))
        {
            poseStack.m_85837_(-0.025, 0.55, -0.30);
        }

        // The plain and magic flamers share one offset. Their heavy counterparts use the same
        // values except for Z (+0.40 instead of -0.20).
        if (item.m_41720_() == Registration.LGG_FLAMER.get())
        {
            poseStack.m_85837_(0.00, 0.42, -0.20);
            poseStack.m_85841_(1.2f,1.2f,1.2f);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }

        if (item.m_41720_() == Registration.LGG_PLASMA_CANNON.get())
        {
            poseStack.m_85837_(0.00, 0.40, -0.40);
            poseStack.m_85841_(1.2f,1.2f,1.2f);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }

        if (item.m_41720_() == Registration.LGG_HEAVY_FLAMER.get())
        {
            poseStack.m_85837_(0.00, 0.42, 0.40);
            poseStack.m_85841_(1.2f,1.2f,1.2f);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }

        if (item.m_41720_() == Registration.LGG_FLAMER_MAGIC.get())
        {
            poseStack.m_85837_(0.00, 0.42, -0.20);
            poseStack.m_85841_(1.2f,1.2f,1.2f);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }

        if (item.m_41720_() == Registration.LGG_HEAVY_FLAMER_MAGIC.get())
        {
            poseStack.m_85837_(0.00, 0.42, 0.40);
            poseStack.m_85841_(1.2f,1.2f,1.2f);
            poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-150));
        }

        // The first offset moves the item to its mount point. While the golem fires, the flash
        // quad is drawn inside a paired push and pop, so its extra offset and rotations stay out
        // of the item's own pose.
        if (item.m_41720_() == Registration.LGG_MINIGUN.get())
        {

            poseStack.m_85837_(0.14, -0.978, -0.408);

            float radius;
            if (animatable.firingMinigun()) {
                // Muzzle flash quad facing the camera, with a random flash texture
                poseStack.m_85836_();
                poseStack.m_85837_(0.0D, 0.8F, -1.5D);
                // Rotates by the negated entity field f_20883_, then by two values read through
                // this.f_114476_.f_114358_.
                poseStack.m_85845_(Vector3f.f_122224_.m_122240_(-animatable.f_20883_));
                poseStack.m_85845_(Vector3f.f_122224_.m_122240_(this.f_114476_.f_114358_.m_90590_()));
                poseStack.m_85845_(Vector3f.f_122222_.m_122240_(this.f_114476_.f_114358_.m_90589_()));
                radius = 1.0F;

                // The flash is written to a buffer source fetched from the Minecraft client
                // instance, not to one passed into this method.
                MultiBufferSource.BufferSource renderTypeBuffer = Minecraft.m_91087_().m_91269_().m_110104_();

                // A new random draw on each call picks one of the eight flash textures. The quad
                // is 2 by 2 units at full white and opaque, with UVs covering the whole texture.
                render2D(poseStack, renderTypeBuffer.m_6299_(LaserBeamRenderType.rendertypeFlamer(TEXTURES.get(new Random().nextInt(8) + 1))), 1.0F, 1.0F, 1.0F, 1.0F, -radius, radius, -radius, radius, 0.0F, 1.0F, 0.0F, 1.0F);

                poseStack.m_85849_();
            }
        }

        if (item.m_41720_() == Registration.LGG_LASER.get())
        {
            poseStack.m_85837_(0.00, 0.50, -0.05);

        }

        // All three lantern display items share the same upward offset.
        if (item.m_41720_() == Registration.LGG_LANTERN_LEFT.get() || item.m_41720_() == Registration.LGG_LANTERN_BOTH.get() || item.m_41720_() == Registration.LGG_LANTERN_RIGHT.get())
        {
            poseStack.m_85837_(0.00, 0.50, 0.0);

        }
    }


    /**
     * Empty hook; getHeldBlockForBone returns null for every bone.
     */
    @Override
    protected void preRenderBlock(PoseStack poseStack, BlockState block, String boneName, LGGEntity animatable) {
    }

    /**
     * Empty hook; nothing applied in preRenderItem is reverted here.
     */
    @Override
    protected void postRenderItem(PoseStack poseStack, ItemStack item, String boneName, LGGEntity animatable, IBone bone) {
    }

    @Override
    protected void postRenderBlock(PoseStack poseStack, BlockState block, String boneName, LGGEntity animatable) {
    }

    /**
     * Casts without checking, so the argument must be an LGGEntity.
     */
    public boolean m_6512_(Entity pEntity) {
        return this.shouldShowName((LGGEntity)pEntity);
    }

    /**
     * Casts to LGGEntity and forwards to render, which only calls the superclass.
     */
    @Override
    public void m_7392_(Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        this.render((LGGEntity)entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }
}
