/*
 * Draws the inventory screen of an LGGEntity along with a stat panel beside it. m_7286_ paints the
 * panel texture, slot overlays chosen by what the entity carries, stat icons, gem-effect icons and
 * finally the entity model. m_7027_ writes the right-aligned stat numbers and the shortened title,
 * and m_7025_ shows hover text over the stat rows and over two 16x16 slots on the left. Each of
 * these reads the entity from m_6262_().getEntity() on every call and skips all entity work when
 * it is null. m_7286_ switches the entity's display name and shoulder weapon animation off on
 * every pass, and m_7379_ switches them back on.
 */
package quaroren.lategamegolems.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.text.DecimalFormat;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

public class LGGScreen extends AbstractContainerScreen<LGGContainer> {

    /**
     * Panel texture: the main panel is read from its top-left corner, and the 16x16 slot overlays
     * come from the rows just below it.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("lategamegolems", "textures/gui/lgg_inventory.png");
    private static final ResourceLocation DMG_RESISTANCE = new ResourceLocation("lategamegolems", "textures/gui/damage_resistance.png");
    /**
     * The vanilla icon sheet is addressed as 256x256, while the effect textures below are passed
     * as 18x18 images and DMG_RESISTANCE as 12x14.
     */
    private static final ResourceLocation ICONS_TEXTURE = new ResourceLocation("textures/gui/icons.png");
    private static final ResourceLocation DAMAGE_TEXTURE = new ResourceLocation("textures/mob_effect/strength.png");
    private static final ResourceLocation SPEED_TEXTURE = new ResourceLocation("textures/mob_effect/speed.png");
    private static final ResourceLocation FIRE_RES_TEXTURE = new ResourceLocation("textures/mob_effect/fire_resistance.png");
    private static final ResourceLocation SWIM_SPEED_TEXTURE = new ResourceLocation("textures/mob_effect/conduit_power.png");
    private static final ResourceLocation REGEN_TEXTURE = new ResourceLocation("textures/mob_effect/regeneration.png");

    public LGGScreen(LGGContainer container, Inventory inv, Component title) {
        super(container, inv, title);

        // f_97727_ is fixed at 184 and f_97731_ is set to half of it, 92. The relY centring and
        // the overlay texture offsets in m_7286_ both read f_97727_, so changing it moves both.
        this.f_97727_ = 184;
        this.f_97731_ = f_97727_ / 2;
    }

    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // m_7333_ runs first so that everything super draws lands on top of it, and hover text
        // comes last so it is not painted over.
        this.m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        m_7025_(matrixStack, mouseX, mouseY);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        // When the entity is null, none of the stat numbers are drawn and only the two labels at
        // the end appear.
        LGGEntity lggEntity = m_6262_().getEntity();

        if (lggEntity != null) {
            // Both values are halved before display, so an entity at 37 of 100 shows 18.5/50.
            float currentHealth = lggEntity.m_21223_()*0.5f;
            float currentMaxHealth = lggEntity.m_21233_()*0.5f;
            // "#.#" keeps at most one decimal and drops a trailing zero: 20.0 prints as "20" and
            // 4.55 as roughly "4.6".
            DecimalFormat pattern = new DecimalFormat("#.#");
            Component healthNumber = Component.m_237115_(pattern.format(currentHealth)+"/"+pattern.format(currentMaxHealth));
            Component armorNumber = Component.m_237115_(pattern.format(lggEntity.m_21133_(Attributes.f_22284_))+"/"+pattern.format(lggEntity.m_21133_(Attributes.f_22285_)));
            // Knockback is scaled by 10 for display, so 0.45 prints as "4.5" after the damage
            // value.
            Component attackNumber = Component.m_237115_(pattern.format(lggEntity.getEntityDamage())+"/"+pattern.format(lggEntity.getEntityAttackKnockBack()*10));
            // A resistance fraction of 0.25 becomes "25%".
            Component dmgResistNumber = Component.m_237115_(pattern.format(lggEntity.getEntityDamageResistance()*100) + "%");
            // Every row is right-aligned to x = 154, on rows y = 7, 21, 34 and 47.
            drawStringRightToLeft(poseStack, f_96547_, healthNumber, 154,7, 0xF03C5A);
            drawStringRightToLeft(poseStack, f_96547_, armorNumber, 154,21, 0x64E6F0);
            drawStringRightToLeft(poseStack, f_96547_, dmgResistNumber, 154,34, 0xAAAA);
            drawStringRightToLeft(poseStack, f_96547_, attackNumber, 154,47, 0xF0820A);

            // The second weapon adds a fifth row at y = 60, plus a small "2" marker just right of
            // it at x = 168.
            if(lggEntity.hasRightWeapon()) {
                Component attackNumber2 = Component.m_237115_(pattern.format(lggEntity.getSyncEntityDamageRightWeapon())+"/"+pattern.format(lggEntity.getSyncEntityKnockBackRight()*10));
                Component numb2 = Component.m_237115_("2");
                drawStringRightToLeft(poseStack, f_96547_, attackNumber2, 154, 60, 0xF0820A);
                drawStringRightToLeft(poseStack, f_96547_, numb2, 168, 62, 0xDC32FF);
            }
        }

        // "%.15s" cuts the title to its first 15 characters, so long titles cannot run into the
        // stat column.
        String formattedText = String.format("%.15s", f_96539_.getString());

        f_96547_.m_92889_(poseStack, Component.m_237115_(formattedText),
            f_97728_, f_97729_, 0x404040);
        f_96547_.m_92889_(poseStack, f_169604_,
            f_97730_, f_97731_, 0x404040);
    }

    @Override
    protected void m_7025_(PoseStack poseStack, int mouseX, int mouseY) {
        // The panel is centred on the screen: for example, with f_96543_ = 400 and f_97726_ = 176,
        // relX = (400 - 176) / 2 = 112.
        int relX = (this.f_96543_ - this.f_97726_) / 2;
        int relY = (this.f_96544_ - this.f_97727_) / 2;
        int Yoffset = 6;
        int imgYPos = 12;
        LGGEntity lggEntity = m_6262_().getEntity();

        // All stat hover boxes share the strict horizontal range relX+100 < mouseX < relX+164.
        // This first row spans relY+7 < mouseY < relY+17, and the two rows after it add 12 each:
        // 19 to 29, then 31 to 41.
        if (mouseX > relX + 1*(imgYPos+88) && mouseX < relX + 164 && mouseY > relY + Yoffset+ 1 && mouseY < relY + Yoffset + imgYPos - 1) {
            Component text = Component.m_237115_("HP/MAX HP");
            m_96602_(poseStack, text, mouseX, mouseY);
        }
        if (mouseX > relX + 1*(imgYPos+88) && mouseX < relX + 164 && mouseY > relY + Yoffset + imgYPos + 1 && mouseY < relY + Yoffset + imgYPos + imgYPos - 1) {
            Component text = Component.m_237115_("ARMOR/ARMOR TOUGHNESS");
            m_96602_(poseStack, text, mouseX, mouseY);
        }
        if (mouseX > relX + 1*(imgYPos+88) && mouseX < relX + 164 && mouseY > relY + Yoffset + imgYPos + imgYPos + 1 && mouseY < relY + Yoffset + imgYPos + imgYPos + imgYPos - 1) {
            Component text = Component.m_237115_("FLAT DAMAGE RESISTANCE");
            m_96602_(poseStack, text, mouseX, mouseY);
        }
        // The fourth row spans 6 + 36 + 3 = 45 to 6 + 48 + 2 = 56, so it is not a plain 12-pixel
        // step from the row above.
        if (mouseX > relX + 1*(imgYPos+88) && mouseX < relX + 164 && mouseY > relY + Yoffset + imgYPos * 3+3 && mouseY < relY + Yoffset + imgYPos * 4+2) {
            Component text = Component.m_237115_("DAMAGE/KNOCKBACK");
            m_96602_(poseStack, text, mouseX, mouseY);
        }

        if (lggEntity != null) {
            // This fifth box, 57 to 68, only appears when the second weapon row is actually drawn
            // in m_7027_.
            if(lggEntity.hasRightWeapon() && mouseX > relX + 1*(imgYPos+88) && mouseX < relX + 164 && mouseY > relY + Yoffset + imgYPos * 4+3 && mouseY < relY + Yoffset + (imgYPos * 5+2)) {
                Component text = Component.m_237115_("DAMAGE/KNOCKBACK");
                m_96602_(poseStack, text, mouseX, mouseY);
            }

            // Inclusive 16x16 box for the slot drawn at relX+8, relY+18. The checks below depend
            // on which item that death process slot holds.
            if (mouseX >= relX + 8 && mouseX <= relX + 8 + 16 && mouseY >= relY + 18 && mouseY <= relY + 18 + 16) {

                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get())) {
                    DecimalFormat format = new DecimalFormat("#.#");
                    Component teleportPos = Component.m_237115_(lggEntity.
                            getTeleportDimensionTitle() + ": " +
                            "X:" + format.format(lggEntity.getTeleportPos().m_123341_()) +
                            " Y:" + format.format(lggEntity.getTeleportPos().m_123342_()) +
                            " Z:" + format.format(lggEntity.getTeleportPos().m_123343_())).m_130940_(ChatFormatting.LIGHT_PURPLE);
                    // Shifted 18 pixels upward, so this single line sits above the cursor.
                    m_96602_(poseStack, teleportPos, mouseX, mouseY-18);
                }

                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) {
                    DecimalFormat format = new DecimalFormat("#.#");
                    Component teleportPos = Component.m_237115_(lggEntity.
                            getTeleportDimensionTitle() + ": " +
                            "X:" + format.format(lggEntity.getTeleportPos().m_123341_()) +
                            " Y:" + format.format(lggEntity.getTeleportPos().m_123342_()) +
                            " Z:" + format.format(lggEntity.getTeleportPos().m_123343_())).m_130940_(ChatFormatting.LIGHT_PURPLE);
                    m_96602_(poseStack, teleportPos, mouseX, mouseY-36);
                    // The cooldown is multiplied by 0.05, that is divided by 20. For example, 2500
                    // gives 125.0, which becomes minutes = 2 and seconds = 5 and displays as
                    // "Cooldown: 2:05".
                    float ticks = lggEntity.getSelfRepairCooldown() * 0.05f;
                    int minutes = 0;
                    if(ticks != 0){
                        minutes = (int)(ticks/60);
                    }
                    int seconds = (int)(ticks%60);

                    Component time = Component.m_237115_("Cooldown: "+minutes+":"+String.format("%02d", seconds)).m_130940_(ChatFormatting.YELLOW);
                    // A zero cooldown replaces the 0:00 text with "Not on Cooldown".
                    if(ticks == 0) {
                        time = Component.m_237115_("Not on Cooldown").m_130940_(ChatFormatting.YELLOW);
                    }
                    m_96602_(poseStack, time, mouseX, mouseY-18);
                }

                // Same cooldown text as above, but with no position line, so it only needs the
                // 18-pixel lift.
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())) {
                    float ticks = lggEntity.getSelfRepairCooldown() * 0.05f;
                    int minutes = 0;
                    if(ticks != 0) {
                        minutes = (int)(ticks/60);
                    }
                    int seconds = (int)(ticks%60);

                    Component time = Component.m_237115_("Cooldown: "+minutes+":"+String.format("%02d", seconds)).m_130940_(ChatFormatting.YELLOW);
                    if(ticks == 0) {
                        time = Component.m_237115_("Not on Cooldown").m_130940_(ChatFormatting.YELLOW);
                    }
                    m_96602_(poseStack, time, mouseX, mouseY-18);
                }

            }

            // Second slot box at relY+36. The getOwner() null check comes last in the condition,
            // before any call on the owner.
            if (mouseX >= relX + 8 && mouseX <= relX + 8 + 16 && mouseY >= relY + 36 && mouseY <= relY + 36 + 16 && lggEntity.getOwner()!=null) {
                if (lggEntity.getItem(LGGEntity.SLOT_AI_CHIP).m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())){
                    Component owner = Component.m_237115_("Current Owner: " + lggEntity.getOwner().m_5446_().getString()).m_130940_(ChatFormatting.DARK_GREEN);
                    m_96602_(poseStack, owner, mouseX, mouseY-18);
                }
            }
        }
        // super runs after the custom tooltips.
        super.m_7025_(poseStack, mouseX, mouseY);
    }

    /**
     * Right-aligns text: the start x is the anchor minus the sequence width, so text 30 pixels
     * wide at x = 154 starts at 124.
     */
    private void drawStringRightToLeft(PoseStack poseStack, Font font, Component text, int x, int y, int color)
    {
        FormattedCharSequence formattedcharsequence = text.m_7532_();
        font.m_92877_(poseStack, formattedcharsequence, x - font.m_92724_(formattedcharsequence), y, color);
        // The same sequence is drawn a second time by another font call, shifted half a pixel
        // left, on top of the first.
        font.m_92744_(poseStack, formattedcharsequence, x - font.m_92724_(formattedcharsequence) - 0.5f, y, color);
    }

    @Override
    protected void m_7286_(PoseStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        // Bind / Select the texture to be used near the next draw call
        RenderSystem.m_157456_(0, TEXTURE);

        // Now draw the GUI itself.
        int relX = (this.f_96543_ - this.f_97726_) / 2;
        // Same centring as in m_7025_, so the icons and the hover boxes share one origin.
        int relY = (this.f_96544_ - this.f_97727_) / 2;
        int Yoffset = 6;
        // Stat icons step 13 pixels from Yoffset, putting them at relY + 6, 19, 32, 45 and 58, in
        // column relX+155 at 12x12.
        int imgYPos = 13;
        int imgXPos = 155;
        int size = 12;
        int sizeIcons = 6;

        // Whole panel first, so every overlay and icon below is drawn over it.
        this.m_93228_(matrixStack, relX, relY, 0,0,this.f_97726_,this.f_97727_);
        LGGEntity lggEntity = m_6262_().getEntity();

        if (lggEntity != null) {
            if (lggEntity.hasDeathProcess()) {
                this.m_93228_(matrixStack, relX + 8, relY + 18, 16, this.f_97727_, 16,16);
            }

            if (lggEntity.hasSpecialWeapon()) {
                this.m_93228_(matrixStack, relX + 8, relY + 54, 16, this.f_97727_, 16,16);
            }

            if (lggEntity.hasSpecialWeapon2()) {
                this.m_93228_(matrixStack, relX + 8, relY + 72, 16, this.f_97727_, 16,16);
            }

            // The heavy weapon values 1 and 2 reuse the slot positions at y 54 and 72 with the
            // other overlay cell. They are drawn after the special weapon overlays, so they end up
            // on top when both apply.
            if (lggEntity.hasHeavySpecialWeapon() == 1) {
                this.m_93228_(matrixStack, relX + 8, relY + 54, 0, this.f_97727_, 16,16);
            }

            if (lggEntity.hasHeavySpecialWeapon() == 2) {
                this.m_93228_(matrixStack, relX + 8, relY + 72, 0, this.f_97727_, 16,16);
            }

            // This overlay sits away from the left column, at relX+80, relY+72.
            if (lggEntity.hasWeapon()) {
                this.m_93228_(matrixStack, relX + 80, relY + 72, 16, this.f_97727_, 16,16);
            }

            //Icons
            this.f_169369_.clear();

            //Health
            m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                // Two regions of the icon sheet, at columns 16 and 52, are drawn to the same 12x12
                // spot; the second is drawn over the first.
                this.m_93160_(poseStack, relX+imgXPos, relY + Yoffset, size, size,16, 0,9,9,256, 256);
            });

            m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                this.m_93160_(poseStack, relX+imgXPos, relY + Yoffset, size, size,52, 0,9,9,256, 256);
            });

            //Armor
            m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                this.m_93160_(poseStack, relX+imgXPos, relY +imgYPos + Yoffset, size, size,43, 9,9,9,256, 256);
            });

            //Damage Resistance
            m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                RenderSystem.m_157456_(0, DMG_RESISTANCE);
                // Inset by one pixel and shrunk to 10x10, with the whole 12x14 image stretched
                // into it.
                this.m_93160_(poseStack, relX+imgXPos+1, relY + imgYPos + imgYPos + Yoffset+1, size-2, size-2,0, 0,12,14,12, 14);
            });

            //StrengthPlus
            m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                this.m_93160_(poseStack, relX+imgXPos, relY + imgYPos + imgYPos + imgYPos + Yoffset, size, size,0, 0,18,18,18, 18);
            });

            //Attack for extra weapon
            if (lggEntity.hasRightWeapon()) {
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                    this.m_93160_(poseStack, relX+imgXPos, relY + imgYPos + imgYPos + imgYPos + imgYPos + Yoffset, size, size,0, 0,18,18,18, 18);
                });
            }

            //Active Effects

            int iconNumb = -1;

            //Effect Regen
            if (lggEntity.getItem(4).m_150930_(Registration.LGG_GEM_REGEN.get())) {
                // iconNumb starts at -1, so the first matching gem gets index 0. Each icon lands
                // at relY + 18 + index * 5. Since icons are 6 tall, neighbours overlap by one
                // pixel: for example, regen in slot 4 and speed in slot 5 give rows 18 and 23.
                iconNumb++;
                // The lambda needs an effectively final copy, because iconNumb keeps changing
                // after this point.
                int finalIconNumb = iconNumb;
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, REGEN_TEXTURE);
                    this.m_93160_(poseStack, relX + 72, relY + 18 + finalIconNumb * (sizeIcons - 1), sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            // Slots 4 and 5 are checked separately for regen, speed and strength, so the same gem
            // in both slots shows two icons.
            if (lggEntity.getItem(5).m_150930_(Registration.LGG_GEM_REGEN.get())) {
                iconNumb++;
                int finalIconNumb = iconNumb;
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, REGEN_TEXTURE);
                    this.m_93160_(poseStack, relX + 72, relY + 18 + finalIconNumb * (sizeIcons - 1), sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            //Effect Speed
            if (lggEntity.getItem(4).m_150930_(Registration.LGG_GEM_SPEED.get())) {
                iconNumb++;
                int finalIconNumb = iconNumb;
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, SPEED_TEXTURE);
                    this.m_93160_(poseStack, relX + 72, relY + 18 + finalIconNumb * (sizeIcons - 1), sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            //Effect Speed
            if (lggEntity.getItem(5).m_150930_(Registration.LGG_GEM_SPEED.get())) {
                iconNumb++;
                int finalIconNumb = iconNumb;
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, SPEED_TEXTURE);
                    this.m_93160_(poseStack, relX + 72, relY + 18 + finalIconNumb * (sizeIcons - 1), sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            //Effect Swim Speed
            if (lggEntity.getItem(4).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get()) || lggEntity.getItem(5).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get())) {
                iconNumb++;
                int finalIconNumb = iconNumb;
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, SWIM_SPEED_TEXTURE);
                    this.m_93160_(poseStack, relX + 72, relY + 18 + finalIconNumb * (sizeIcons - 1), sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            //Effect Fire Res
            if (lggEntity.getItem(4).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get()) || lggEntity.getItem(5).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())) {
                iconNumb++;
                int finalIconNumb = iconNumb;
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, FIRE_RES_TEXTURE);
                    this.m_93160_(poseStack, relX + 72, relY + 18 + finalIconNumb * (sizeIcons - 1), sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            //Effect Strength
            if (lggEntity.getItem(4).m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
                iconNumb++;
                int finalIconNumb = iconNumb;
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                    this.m_93160_(poseStack, relX + 72, relY + 18 + finalIconNumb * (sizeIcons - 1), sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            //Effect Strength
            if (lggEntity.getItem(5).m_150930_(Registration.LGG_GEM_STRENGTH.get())) {
                iconNumb++;
                int finalIconNumb = iconNumb;
                m_169394_((poseStack, lambdaMouseX, lambdaMouseY, partialTick) -> {
                    RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                    this.m_93160_(poseStack, relX + 72, relY + 18 + finalIconNumb * (sizeIcons - 1), sizeIcons, sizeIcons, 0, 0, 18, 18, 18, 18);
                });
            }

            //Special Case for Display
            lggEntity.setDisplayName(false);
            // These flags stay false while the screen keeps drawing and are only set back to true
            // in m_7379_.
            lggEntity.setAnimateShoulderWeapon(false);
            // The model is placed at f_97735_+52, f_97736_+78 with the value 19. The two floats
            // are the cursor's offsets from the point (f_97735_+52, f_97736_+55), so they change
            // as the mouse moves.
            InventoryScreen.m_98850_(this.f_97735_ + 52, this.f_97736_ + 78, 19, (float) (this.f_97735_ + 52) - mouseX, (float) (this.f_97736_ + 85 - 30) - mouseY, lggEntity);
        }

    }

    @Override
    public void m_7379_() {
        // Restores both flags that m_7286_ turned off, but only when the entity is still present,
        // and then delegates to super.
        LGGEntity lggEntity = m_6262_().getEntity();
        if(lggEntity != null){
            lggEntity.setDisplayName(true);
            lggEntity.setAnimateShoulderWeapon(true);
        }
        super.m_7379_();
    }
}
