/*
 * Checks what the mod draws on the client: items held on golem bones, hidden bones, the muzzle
 * flash, armour, ammo, eye and crack layers, plasma and laser boxes, upgrade tooltip colours, and
 * the golem screen. The tests spawn entities on the server, fill inventory slots with put, and
 * tick so the client copy updates. They then render that copy into a fresh buffer source and boil
 * the recorded calls down to strings compared with fixed expectations. The shared renderer field
 * is set by draw and read by held and hidden, so those helpers only give meaningful results after
 * a draw of a geo-rendered entity.
 */
package quaroren.lategamegolems.client;

import static org.junit.jupiter.api.Assertions.*;
import static quaroren.lategamegolems.setup.Registration.*;

import com.mojang.blaze3d.vertex.*;
import com.mojang.math.Vector3f;

import java.util.*;

import org.junit.jupiter.api.*;

import quaroren.lategamegolems.effects.Laser;
import quaroren.lategamegolems.entities.*;
import quaroren.lategamegolems.items.Upgrades;
import quaroren.lategamegolems.managers.LaserManager;
import quaroren.lategamegolems.screen.LGGScreen;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib3.renderers.geo.ExtendedGeoEntityRenderer;

class ClientDrawTest {
    /**
     * JUnit 5 makes a new instance for each test method, so every test starts its own server. main
     * is that client's shared buffer source, read when rendering goes through the level instead of
     * a local buffer.
     */
    private final IntegratedServer server = IntegratedServer.start();
    private final BufferSource main = server.minecraft.m_91269_().m_110104_();
    private ExtendedGeoEntityRenderer<?> renderer;

    /**
     * Every entity lands at the same spot, 2.5, 64, 2.5, so several entities spawned in one test
     * overlap. The returned object is the server entity, not the client copy that draw renders.
     */
    private <T extends Entity> T spawn(EntityType<T> type) {
        T e = type.m_20615_(server.m_129783_());
        e.m_6034_(2.5, 64, 2.5);
        server.m_129783_().m_7967_(e);
        return e;
    }

    /**
     * Fills consecutive slots starting at slot; for example, put(golem, 2, a, b) sets slots 2 and
     * 3. Only the two golem forms are handled; any other Mob fails the cast.
     */
    private static void put(Mob golem, int slot, Item... items) {
        for (Item item : items) (golem instanceof LGGEntity g ? g.inventory : ((LGGEntityDeactive) golem).inventory).setStackInSlot(slot++, new ItemStack(item));
    }

    /**
     * Ticks first so the client level gets the server's latest state, then renders the client
     * entity that has the same id. The renderer's held list is cleared just before rendering, so
     * it holds only this frame's entries. For a renderer of another kind, the renderer field keeps
     * its previous value.
     */
    private BufferSource draw(Entity entity) {
        server.tick();
        var copy = server.clientLevel.m_6815_(entity.m_19879_());
        var buffers = new BufferSource();
        var dispatcher = server.minecraft.m_91290_();
        if (dispatcher.getRenderer(copy) instanceof ExtendedGeoEntityRenderer<?> r) (renderer = r).held.clear();
        dispatcher.render(copy, 0, 0, 0, 0, 1, new PoseStack(), buffers, 15728880);
        return buffers;
    }

    private String held() {
        // Each entry becomes bone=item@value, where value is element (1,3) of the entry's pose
        // matrix. The regex strips namespace prefixes, so items compare as lgg_minigun or
        // diamond_sword.
        return renderer.held.stream().map(h -> h.bone() + "=" + ((ItemStack) h.held()).m_41720_() + "@" + h.pose().get(1, 3)).toList().toString().replaceAll("\\w+:", "");
    }

    private boolean hidden(String bone) {
        return renderer.getGeoModelProvider().getBone(bone).isHidden();
    }

    @Test
    void golemRenderersDrawItemsArmAndFlash() {
        for (Mob golem : List.of(spawn(LGG_ENTITY.get()), spawn(LGG_ENTITY_DEACTIVE.get()))) {
            // Slots 2 and 3 both hold a flamer, yet the expected string lists a single
            // lgg_heavy_flamer on the right arm slot, so the renderer draws the pair as one heavy
            // weapon.
            put(golem, 2, LGG_FLAMER.get(), LGG_FLAMER.get());
            put(golem, 7, Items.f_42388_);
            draw(golem);
            assertEquals("[right_arm_slot=lgg_heavy_flamer@1.67, left_hand_slot=diamond_sword@0.73]", held());
            // With the minigun in slot 3, it draws on right_upper_body and right_arm1 is hidden.
            // Overwriting slot 3 next makes the arm visible again.
            put(golem, 2, Items.f_42778_, LGG_MINIGUN.get());
            put(golem, 7, Items.f_41852_);
            draw(golem);
            assertEquals("[right_upper_body=lgg_minigun@0.897, upper_body_top=lgg_lantern_left@2.5625]", held());
            assertTrue(hidden("right_arm1"));
            put(golem, 3, Items.f_41852_);
            draw(golem);
            assertFalse(hidden("right_arm1"));
        }

        LGGEntity golem = spawn(LGG_ENTITY.get());
        put(golem, 2, LGG_MINIGUN.get());
        draw(golem);
        // Nothing reaches main while the golem has no target. After m_6710_ is called with a
        // spawned entity, the next draw must request one flamer render type with a minigunflash
        // texture numbered 1 to 8 and exactly 4 vertices.
        assertTrue(main.requested.isEmpty());
        golem.m_6710_(spawn(EntityType.f_20501_));
        draw(golem);
        assertTrue((main.requested + " " + main.buffers.get(main.requested.get(0)).vertices.size()).matches("\\[lategamegolems_flamer\\[lategamegolems:textures/entity/minigunflash[1-8].png]] 4"));
    }

    private String passes(Mob golem) {
        // The regex removes texture path prefixes, the render type suffix and .png, so each pass
        // reads like armor[iron]. Six model facts follow: whether chest_armor is hidden, whether
        // heavy_chest_armor is hidden, the left_shoulder pivot Y, the right_shoulder pivot Z, the
        // upper_body_top pivot Y, and whether the ammobox is hidden.
        var m = draw(golem).requested.toString().replaceAll("lategamegolems:textures/entity/(armor/)?(lgg_entity_)?(armor_)?|_cutout_no_cull|\\.png", "");
        var model = renderer.getGeoModelProvider();
        return m + " " + hidden("chest_armor") + " " + hidden("heavy_chest_armor") + " " + model.getBone("left_shoulder").getPivotY() + " "
                + model.getBone("right_shoulder").getPivotZ() + " " + model.getBone("upper_body_top").getPivotY() + " " + hidden("ammobox");
    }

    @Test
    void layersDrawArmorAmmoEyesAndCracks() {
        for (Mob golem : List.of(spawn(LGG_ENTITY.get()), spawn(LGG_ENTITY_DEACTIVE.get()))) {
            put(golem, 6, LGG_UPGRADE_IRON.get());
            put(golem, 2, LGG_MINIGUN.get());
            // Health is set to the maximum so that no crack pass is drawn. With a light upgrade
            // and the minigun, the active form adds an eyes pass, while the deactivated form adds
            // deactive_layer instead.
            golem.m_21153_(golem.m_21233_());
            assertEquals((golem instanceof LGGEntity ? "[entity[lgg_entity], eyes[eyes], armor[ammo], armor[iron]]"
                    : "[entity[deactive], armor[ammo], armor[iron], armor[deactive_layer]]") + " false true 33.0 -0.5 33.0 false", passes(golem));
            put(golem, 6, LGG_UPGRADE_HEAVY_IRON.get());
            put(golem, 2, Items.f_41852_);
            // A heavy upgrade with no minigun flips both armour bones, moves the pivots to 36,
            // -2.5 and 36, and hides the ammo box. The negative lookahead checks that no ammo pass
            // is drawn.
            assertTrue(passes(golem).matches("(?!.*ammo).*iron.* true false 36.0 -2.5 36.0 true"));
            put(golem, 6, Items.f_41852_);
            assertTrue(passes(golem).matches("(?!.*(iron|layer)).* true true 33.0 -0.5 33.0 true"));
            // Once m_6842_(true) is called, the golem requests no render pass at all.
            golem.m_6842_(true);
            assertTrue(passes(golem).startsWith("[] "));
        }
        LGGEntity golem = spawn(LGG_ENTITY.get());
        String cracks = "";
        // Worked through with the max health of 20: 15 gives no crack pass, 14.9 and 10 give low,
        // 9.9 and 5 give medium, and 4.9 gives high. So each level starts just below 15, 10 and 5.
        // Where no pass matches, the regex's second branch gives an empty string.
        for (float health : new float[] {15, 14.9F, 10, 9.9F, 5, 4.9F}) {
            golem.m_21153_(health);
            cracks += passes(golem).replaceAll(".*crackiness_(\\w+).*|.*", "$1") + " ";
        }
        assertEquals(" low low medium medium high ", cracks);
    }

    /**
     * Formats the colour of vertex from together with the positions of vertices from and from+2.
     * For a quad these two vertices are opposite corners, so the two positions span the box.
     */
    private static String box(List<BufferBuilder.Vertex> v, int from) {
        var f = v.get(from);
        var a = f.pos();
        var b = v.get(from + 2).pos();
        return "%s,%s,%s,%s %.2f,%.2f,%.2f %.2f,%.2f,%.2f; ".formatted(f.red(), f.green(), f.blue(), f.alpha(), a.m_122239_(), a.m_122260_(), a.m_122269_(),
                b.m_122239_(), b.m_122260_(), b.m_122269_());
    }

    @Test
    void plasmaBoltAndLasersDrawTheirBoxes() {
        var plasma = spawn(LGG_PLASMA.get());
        var buffers = draw(plasma);
        var v = buffers.buffers.values().iterator().next().vertices;
        // The plasma bolt writes 60 vertices into one laser buffer, read here as three boxes of
        // 20. Their corners grow from 0.22 by 0.40 to 0.30 by 0.50 to 0.50 by 1.00.
        assertEquals("[lategamegolems_laser[lategamegolems:textures/entity/laser.png]] 60 1.0,1.0,1.0,1.0 -0.22,0.22,-0.40 0.22,0.22,0.40; 0.7,0.05,1.0,1.0 -0.30,0.30,-0.50 0.30,0.30,0.50; "
                + "0.25,0.001,0.2,1.0 -0.50,0.50,-1.00 0.50,0.50,1.00; ", buffers.buffers.keySet() + " " + v.size() + " " + box(v, 0) + box(v, 20) + box(v, 40));

        plasma.m_146870_();
        // The plasma is discarded so that only lasers draw. Both lasers start at (1, 2, 3) with 5
        // as the fourth argument. The first, with angles 0, 0, ends at y 7 (2 + 5), and the
        // second, with 90 as the third argument, ends at z 8 (3 + 5). The first laser is added 10
        // ticks earlier, and its boxes draw with alpha 0.875 while the newer one's draw with 1.0.
        LaserManager.addLaser(new Laser(new Vector3f(1, 2, 3), 0, 0, 5, 20));
        server.tick(10);
        LaserManager.addLaser(new Laser(new Vector3f(1, 2, 3), 0, 90, 5, 20));
        server.minecraft.f_91063_.renderLevel(0, new PoseStack());
        // LaserManager is reached only through static calls, so lasers left in it would carry over
        // into later tests.
        LaserManager.getActiveLasers().clear();
        v = main.buffers.get(main.requested.get(0)).vertices;
        assertEquals("2 80 1.0,1.0,1.0,0.875 0.93,7.00,2.93 1.07,7.00,3.07; 1.0,0.0,0.0,0.875 0.74,7.00,2.74 1.26,7.00,3.26; "
                + "1.0,0.0,0.0,1.0 0.70,2.30,8.00 1.30,1.70,8.00; ", main.requested.size() + " " + v.size() + " " + box(v, 0) + box(v, 20) + box(v, 60));
    }

    @Test
    void upgradeTooltipsListTheirLines() {
        String all = "";
        for (var upgrade : ForgeRegistries.ITEMS.getValues()) {
            // Only items whose class is nested in Upgrades are checked, in registry iteration
            // order. m_7373_ is called with a null level and null flag.
            if (upgrade.getClass().getEnclosingClass() != Upgrades.class) continue;
            var lines = new ArrayList<Component>();
            upgrade.m_7373_(new ItemStack(upgrade), null, lines, null);
            // Every line adds the ordinal of its style colour in hex, for example "a" for 10; only
            // the iron upgrade also adds its text. A semicolon closes each upgrade's entry.
            for (var line : lines) all += "%x%s".formatted(line.m_7383_().m_131135_().ordinal(), upgrade == LGG_UPGRADE_IRON.get() ? line.getString() : "");
            all += ";";
        }
        assertEquals("aTYPE: UPGRADE9 +50% HP9 +15 Armor9 +2 Attack Damage9 Passive Regeneration: 9 Hearts/Min;a9999;a99999;a99999;a999339cc;a999339cc;"
                + "a9999339cc;a9999339cc;a9999b2f;a99992;a99992;a99992;a9999eeeefb;a99999666;a99999bb;", all);
    }

    private String hover(LGGScreen screen, int x, int y) {
        // All four recorders are cleared first, so each call reports only this frame's tooltips,
        // text, blits and previews.
        screen.tooltips.clear();
        server.minecraft.font.drawn.clear();
        GuiComponent.BLITS.clear();
        InventoryScreen.PREVIEWS.clear();
        screen.m_6305_(new PoseStack(), x, y, 0);
        return screen.tooltips.stream().map(t -> t.text().getString() + "@" + t.y() + " " + t.text().m_7383_().m_131135_()).toList().toString();
    }

    @Test
    void screenDrawsLabelsTooltipsOverlaysIconsAndPreview() {
        LGGEntity golem = spawn(LGG_ENTITY.get());
        golem.m_6593_(Component.m_237113_("Bob"));
        // Six items fill slots 2 to 7 before the player interacts, which opens the screen.
        put(golem, 2, LGG_MINIGUN.get(), Items.f_42388_, LGG_GEM_REGEN.get(), LGG_GEM_SPEED.get(), LGG_UPGRADE_HEAVY_IRON.get(), Items.f_42383_);
        server.tick();
        server.player.m_36157_(golem, InteractionHand.MAIN_HAND);
        var screen = (LGGScreen) server.minecraft.f_91080_;
        // Through the menu, which records place and owner.
        var slots = server.player.f_36096_.f_38839_;
        slots.get(0).m_5852_(new ItemStack(LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get()));
        slots.get(1).m_5852_(new ItemStack(LGG_AI_CHIP_FOLLOWER.get()));
        // 2451 ticks is about 122 seconds at 20 ticks a second, so the tooltip shows 2:02. The
        // position line shows X:2 Y:64 Z:2 for a golem at 2.5, 64, 2.5.
        golem.setSelfRepairCooldown(2451);
        server.tick();
        assertEquals("[Overworld: X:2 Y:64 Z:2@14 LIGHT_PURPLE, Cooldown: 2:02@32 YELLOW]", hover(screen, 135, 50));
        assertEquals("[10/16@124,7 f03c5a, 15/0@130,21 64e6f0, 5%@142,34 aaaa, 9/5@136,47 f0820a, 10/5@130,60 f0820a, 2@162,62 dc32ff]",
                server.minecraft.font.drawn.stream().filter(d -> !d.shadow()).limit(6).map(d -> "%s@%d,%d %x".formatted(d.text(), (int) d.x(), (int) d.y(), d.color())).toList().toString());
        assertEquals("[lgg 125,28,0, lgg 133,46,16, lgg 133,82,16, lgg 133,100,16, lgg 133,82,0, lgg 205,100,16, reg 197,46,0, spe 197,51,0]",
                GuiComponent.BLITS.stream().map(b -> b.texture().m_135815_().replaceAll(".*/(...).*", "$1 ") + b.x() + "," + b.y() + "," + (int) b.u())
                .filter(b -> b.matches("(lgg|reg|spe).*")).toList().toString());
        var copy = screen.m_6262_().getEntity();
        // copy is the menu's entity, and the preview is expected to be drawn from it rather than
        // from the server golem.
        assertEquals(new InventoryScreen.Preview(177, 106, 19, 42, 33, copy), InventoryScreen.PREVIEWS.get(0));
        assertEquals("[DAMAGE/KNOCKBACK@90 null][Current Owner: Player@52 DARK_GREEN]", hover(screen, 250, 90) + hover(screen, 135, 70));
        golem.setSelfRepairCooldown(0);
        server.tick();
        assertTrue(hover(screen, 135, 50).endsWith(", Not on Cooldown@32 YELLOW]"));
        // The preview drew no name tag; closing brings it back.
        assertFalse(copy.shouldAnimateShoulderWeapon());
        // m_91152_(null) closes the screen. A normal draw afterwards must render the name Bob as
        // its first text.
        server.minecraft.m_91152_(null);
        server.minecraft.font.drawn.clear();
        draw(golem);
        assertEquals("Bob", server.minecraft.font.drawn.get(0).text());
        assertTrue(copy.shouldAnimateShoulderWeapon());
    }
}
