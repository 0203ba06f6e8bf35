/*
 * Draws the armour, crack and ammo-box overlays on the inactive golem's model each frame. It first
 * looks up named bones on one shared model. It then shows or hides the ammo box and draws an
 * ammo-texture pass when the entity has a minigun. Next it picks the normal or heavy armour bone
 * set from the upgrade-slot item and moves the shoulder and body pivots to match. Last it draws
 * the model again with the armour texture and then with the crack texture. Bone visibility and
 * pivots are changed on the model object itself, so every branch sets all armour bones and pivots
 * explicitly.
 */
package quaroren.lategamegolems.entities.renderer.layers;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class LGGEntityDeactiveArmorLayer extends GeoLayerRenderer<LGGEntityDeactive>
{
    /**
     * One geo model serves both the bone lookups and every render pass below, so a bone hidden or
     * moved here is hidden or moved in all passes drawn from it.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("lategamegolems", "geo/lgg_entity_deactive.geo.json");
    /**
     * Each heavy variant reuses the texture of its light counterpart; the heavy look comes only
     * from the heavy bone set shown in render. There is no NONE entry, and the lookup only runs
     * after NONE has been ruled out.
     */
    private static final Map<LGGEntityDeactive.LGGArmor, ResourceLocation> resourceLocations = ImmutableMap.<LGGEntityDeactive.LGGArmor, ResourceLocation>builder()
            .put(LGGEntityDeactive.LGGArmor.IRON, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_iron.png"))
            .put(LGGEntityDeactive.LGGArmor.EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_emerald.png"))
            .put(LGGEntityDeactive.LGGArmor.DIAMOND, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_diamond.png"))
            .put(LGGEntityDeactive.LGGArmor.NETHERITE, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_netherite.png"))
            .put(LGGEntityDeactive.LGGArmor.HEAVY_IRON, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_iron.png"))
            .put(LGGEntityDeactive.LGGArmor.HEAVY_EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_emerald.png"))
            .put(LGGEntityDeactive.LGGArmor.HEAVY_DIAMOND, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_diamond.png"))
            .put(LGGEntityDeactive.LGGArmor.HEAVY_NETHERITE, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_netherite.png"))
            .put(LGGEntityDeactive.LGGArmor.MEDIC, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_medic.png"))
            .put(LGGEntityDeactive.LGGArmor.XP, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_xp.png"))
            .put(LGGEntityDeactive.LGGArmor.RES_EMERALD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_res_emerald.png"))
            .put(LGGEntityDeactive.LGGArmor.RES_GOLD, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_res_gold.png"))
            .put(LGGEntityDeactive.LGGArmor.ENGINEER, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_engineer.png"))
            .put(LGGEntityDeactive.LGGArmor.FIREFIGHTER, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_firefighter.png"))
            .put(LGGEntityDeactive.LGGArmor.WATERFIGHTER, new ResourceLocation("lategamegolems", "textures/entity/armor/lgg_entity_armor_waterfighter.png")).build();
    /**
     * Drawn as a second pass right after the armour texture, with the same bone visibility, so the
     * overlay covers exactly the armour pieces on show.
     */
    public final static ResourceLocation CRACK_LAYER = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_deactive_layer.png");
    /**
     * Used only for the extra pass drawn when the entity has a minigun.
     */
    private static final ResourceLocation AMMO_LOCATION = new ResourceLocation("lategamegolems", "textures/entity/lgg_entity_ammo.png");
    private static final String LEFT_HAND = "left_hand_slot";
    private static final String RIGHT_HAND = "right_hand_slot";
    private static final String RIGHT_ARM_SLOT = "right_arm_slot";
    private static final String RIGHT_ARM = "right_arm1";
    private static final String UPPER_BODY_RIGHT = "right_upper_body";
    private static final String UPPER_BODY_LEFT = "left_upper_body";
    private static final String RIGHT_SHOULDER = "right_shoulder";
    private static final String LEFT_SHOULDER = "left_shoulder";
    private static final String UPPER_BODY_TOP = "upper_body_top";
    public LGGEntityDeactiveArmorLayer(IGeoRenderer<LGGEntityDeactive> entityRendererIn)
    {
        super(entityRendererIn);
    }

    /**
     * Called for each frame the entity is drawn; the bones fetched below are edited in place
     * before the model is rendered with each texture.
     */
    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, LGGEntityDeactive animatable, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        // When m_20145_() returns true nothing is drawn and no bone is touched, so the bones keep
        // the state the previous call left them in.
        if(!animatable.m_20145_())
        {
            LGGEntityDeactive.LGGArmor lggArmor = animatable.getLGGEntityArmor();
            GeoModel model = this.getEntityModel().getModel(MODEL);
            // Each get() is unchecked, so the geo file must contain every bone named here; a
            // missing name makes the Optional throw instead of skipping the bone.
            IBone lShoulder = model.getBone(LEFT_SHOULDER).get();
            IBone rShoulder = model.getBone(RIGHT_SHOULDER).get();
            IBone body = model.getBone(UPPER_BODY_TOP).get();

            IBone chestArmor = model.getBone("chest_armor").get();
            IBone torsoArmor = model.getBone("torso_armor").get();
            IBone headArmor = model.getBone("head_armor").get();
            IBone rightArm = model.getBone("right_arm_armor").get();
            IBone leftArm = model.getBone("left_arm_armor").get();
            IBone leftLeg = model.getBone("left_leg_armor").get();
            IBone rightLeg = model.getBone("right_leg_armor").get();

            IBone chestHeavyArmor = model.getBone("heavy_chest_armor").get();
            IBone torsoHeavyArmor = model.getBone("heavy_torso_armor").get();
            IBone headHeavyArmor = model.getBone("heavy_head_armor").get();
            IBone rightHeavyArm = model.getBone("heavy_right_arm_armor").get();
            IBone leftHeavyArm = model.getBone("heavy_left_arm_armor").get();
            IBone leftHeavyLeg = model.getBone("heavy_left_leg_armor").get();
            IBone rightHeavyLeg = model.getBone("heavy_right_leg_armor").get();

            // The texture comes from getLGGEntityArmor(), while the choice between heavy and
            // normal bones comes from this slot's item; the two are read separately.
            ItemStack armorItem = animatable.getItem(LGGEntityDeactive.SLOT_UPGRADE);

            IBone ammobox = model.getBone("ammobox").get();
            // Visibility is set on every call, so removing the minigun hides the ammo box again
            // instead of leaving it shown.
            ammobox.setHidden(!animatable.hasMinigun());
            if(animatable.hasMinigun()){

                RenderType ammoRenderType = RenderType.m_110431_(AMMO_LOCATION);
                // Renders the whole model with the ammo texture, using the same pose, light and
                // full white, opaque colour as the armour passes.
                this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, ammoRenderType, matrixStackIn, bufferIn, bufferIn.m_6299_(ammoRenderType), packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

            }

            if(lggArmor != LGGEntityDeactive.LGGArmor.NONE)
            {

                // A tagged upgrade item swaps in the heavy bone set, but the texture still comes
                // from the lggArmor value looked up below.
                if(armorItem.m_204117_(Registration.LGG_HEAVY_UPGRADE_TAG))
                {
                    hideBone(chestArmor);
                    hideBone(torsoArmor);
                    hideBone(headArmor);
                    hideBone(rightArm);
                    hideBone(leftArm);
                    hideBone(rightLeg);
                    hideBone(leftLeg);

                    displayBone(chestHeavyArmor);
                    displayBone(torsoHeavyArmor);
                    displayBone(headHeavyArmor);
                    displayBone(rightHeavyArm);
                    displayBone(leftHeavyArm);
                    displayBone(rightHeavyLeg);
                    displayBone(leftHeavyLeg);

                    // Heavy armour uses pivot Y 36 and Z -2.5, against 33 and -0.5 otherwise. The
                    // shoulders therefore sit 3 higher on Y and 2 further toward negative Z, and
                    // the body pivot moves by the same 3 on Y.
                    lShoulder.setPivotY(36);
                    rShoulder.setPivotY(36);

                    lShoulder.setPivotZ(-2.5f);
                    rShoulder.setPivotZ(-2.5f);
                    body.setPivotY(36);

                }
                else
                {
                    displayBone(chestArmor);
                    displayBone(torsoArmor);
                    displayBone(headArmor);
                    displayBone(rightArm);
                    displayBone(leftArm);
                    displayBone(rightLeg);
                    displayBone(leftLeg);

                    hideBone(chestHeavyArmor);
                    hideBone(torsoHeavyArmor);
                    hideBone(headHeavyArmor);
                    hideBone(rightHeavyArm);
                    hideBone(leftHeavyArm);
                    hideBone(rightHeavyLeg);
                    hideBone(leftHeavyLeg);

                    // These are the same pivot values as the NONE branch. Because pivots live on
                    // the shared model, they must be reset here, or the heavy values would remain
                    // after the upgrade is swapped out.
                    lShoulder.setPivotY(33);
                    rShoulder.setPivotY(33);

                    lShoulder.setPivotZ(-.5f);
                    rShoulder.setPivotZ(-.5f);
                    body.setPivotY(33);

                }

                // lggArmor is known not to be NONE here, so it resolves through the map. For
                // example, HEAVY_DIAMOND gives the plain diamond texture.
                ResourceLocation resourcelocation = resourceLocations.get(lggArmor);
                RenderType entityArmor = RenderType.m_110431_(resourcelocation);
                RenderType entityArmorLayer = RenderType.m_110431_(CRACK_LAYER);
                // The armour pass goes first and the crack layer is drawn over it. Both use colour
                // and alpha 1.0 and the same packed light as the entity.
                this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, entityArmor, matrixStackIn, bufferIn, bufferIn.m_6299_(entityArmor), packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                this.getRenderer().render(this.getEntityModel().getModel(MODEL), animatable, partialTicks, entityArmorLayer, matrixStackIn, bufferIn, bufferIn.m_6299_(entityArmorLayer), packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

            } else {
                // With no armour, both bone sets are hidden and the pivots go back to their normal
                // values, so a golem that loses heavy armour does not keep the raised shoulders.
                hideBone(chestArmor);
                hideBone(torsoArmor);
                hideBone(headArmor);
                hideBone(rightArm);
                hideBone(leftArm);
                hideBone(rightLeg);
                hideBone(leftLeg);

                hideBone(chestHeavyArmor);
                hideBone(torsoHeavyArmor);
                hideBone(headHeavyArmor);
                hideBone(rightHeavyArm);
                hideBone(leftHeavyArm);
                hideBone(rightHeavyLeg);
                hideBone(leftHeavyLeg);

                lShoulder.setPivotY(33);
                rShoulder.setPivotY(33);

                lShoulder.setPivotZ(-.5f);
                rShoulder.setPivotZ(-.5f);
                body.setPivotY(33);
            }
        }

    }

    /**
     * setHidden is only called when the state actually changes; the result is the same as calling
     * setHidden(true) directly.
     */
    private void hideBone(IBone bone)
    {
        if(!bone.isHidden()) bone.setHidden(true);
    }

    /**
     * This is the counterpart of hideBone and leaves a bone that is already visible untouched.
     */
    private void displayBone(IBone bone)
    {
        if(bone.isHidden())bone.setHidden(false);
    }

}
