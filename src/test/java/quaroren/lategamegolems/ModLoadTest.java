/*
 * Boots a test server and checks that the loader holds the mod's main class under the mod id. It
 * then reflects over Registration to make sure every registered handle is filled. Next it checks
 * that both golem forms report 20 from m_21233_ and that every entity type in the mod's namespace
 * has a client renderer. Last, it expects interacting with a spawned golem to open LGGScreen.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.screen.LGGScreen;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class ModLoadTest {

    @Test
    void theModLoadsThroughItsMainClass() throws Exception {
        IntegratedServer server = IntegratedServer.start();
        assertInstanceOf(LateGameGolems.class, ModLoader.load().get(LateGameGolems.MODID));
        // getFields returns only public fields. field.get(null) works because all of
        // Registration's public fields are static. The TagKey fields fail the instanceof test and
        // are skipped.
        for (Field field : Registration.class.getFields()) {
            if (field.get(null) instanceof RegistryObject<?> registryObject) {
                assertNotNull(registryObject.get(), field.getName());
            }
        }
        assertEquals(20.0F, Registration.LGG_ENTITY.get().m_20615_(server.m_129783_()).m_21233_());
        assertEquals(20.0F, Registration.LGG_ENTITY_DEACTIVE.get().m_20615_(server.m_129783_()).m_21233_());
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // Entity types are kept only if their registry key namespace equals the mod id, so
            // vanilla types are not checked. Each renderer is looked up with a fresh instance
            // created in the client level.
            if (ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals(LateGameGolems.MODID)) {
                assertNotNull(server.minecraft.m_91290_().getRenderer(type.m_20615_(server.clientLevel)), type.toString());
            }
        }

        LGGEntity golem = Registration.LGG_ENTITY.get().m_20615_(server.m_129783_());
        golem.m_6034_(2.5D, 64.0D, 2.5D);
        server.m_129783_().m_7967_(golem);
        server.tick();
        server.player.m_36157_(golem, InteractionHand.MAIN_HAND);
        assertInstanceOf(LGGScreen.class, server.minecraft.f_91080_);
    }
}
