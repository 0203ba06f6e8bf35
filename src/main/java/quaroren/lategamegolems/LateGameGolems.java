/*
 * Starts the mod when the loader builds it: the constructor hands every entry in Registration to
 * the mod event bus and registers the common config, and the two nested subscribers then react to
 * mod-bus events. ModEvents runs on both sides and gives each golem type its attribute set.
 * ClientEvents runs only on the client and binds each custom entity type to a renderer and the
 * golem menu type to its screen.
 */
package quaroren.lategamegolems;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.entities.LGGEntityDeactive;
import quaroren.lategamegolems.entities.renderer.LGGDeactiveRenderer;
import quaroren.lategamegolems.entities.renderer.LGGRenderer;
import quaroren.lategamegolems.entities.renderer.PlasmaRenderer;
import quaroren.lategamegolems.screen.LGGScreen;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: it hands the registers to the mod bus and registers the config. Its nested
 * subscribers give the golems their attributes and, on the client, the renderers and the screen.
 */
@Mod(LateGameGolems.MODID)
public class LateGameGolems {
    public static final String MODID = "lategamegolems";

    public LateGameGolems() {
        // Registration gets the mod bus here in the constructor, so its entries exist before the
        // attribute, renderer and screen handlers below ask for them with get().
        Registration.init(FMLJavaModLoadingContext.get().getModEventBus());
        // As a COMMON config, LGGEntityConfig.SPEC applies on both sides; LGGEntity's target
        // predicate reads the whitelist from it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, LGGEntityConfig.SPEC);
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeCreate(EntityAttributeCreationEvent event) {
            // Each living golem type gets the supplier built from its own class's
            // prepareAttributes, and that is where the base values LGGEntity's upgrades modify
            // come from.
            event.put(Registration.LGG_ENTITY.get(), LGGEntity.prepareAttributes().m_22265_());
            event.put(Registration.LGG_ENTITY_DEACTIVE.get(), LGGEntityDeactive.prepareAttributes().m_22265_());
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(Registration.LGG_ENTITY.get(), LGGRenderer::new);
            event.registerEntityRenderer(Registration.LGG_ENTITY_DEACTIVE.get(), LGGDeactiveRenderer::new);
            event.registerEntityRenderer(Registration.LGG_PLASMA.get(), PlasmaRenderer::new);
            // NoopRenderer draws nothing, so bullets and flames have no visible model of their
            // own.
            event.registerEntityRenderer(Registration.LGG_BULLET.get(), NoopRenderer::new);
            event.registerEntityRenderer(Registration.LGG_FLAME.get(), NoopRenderer::new);
            // The ender pearl entity is drawn as its thrown item.
            event.registerEntityRenderer(Registration.LGG_ENDER_PEARL_ENTITY.get(), ThrownItemRenderer::new);
        }

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Binds the menu type that LGGEntity opens to LGGScreen, so the client can build the
            // screen when the server opens the menu.
            MenuScreens.m_96206_(Registration.LGG_CONTAINER.get(), LGGScreen::new);
        }
    }
}
