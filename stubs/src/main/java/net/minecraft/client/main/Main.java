// Stand-in for Minecraft 1.19.2 (host): plain replacement written from the mod's calls.
package net.minecraft.client.main;

import java.util.Map;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The example host: starts the game with the mods, summons every mod entity named on the command line (by default
 * an active and a deactivated golem of lategamegolems), runs some ticks and prints what loaded and what ticked.
 */
public class Main {
    /**
     * Unlike the game's client entry point, which parses launch options and runs the game window,
     * the arguments here are only entity ids to summon.
     */
    public static void main(String[] args) {
        IntegratedServer server = IntegratedServer.start();
        Map<String, Object> mods = ModLoader.load();
        System.out.println("Loaded mods: " + mods.keySet());
        for (String modId : mods.keySet()) {
            System.out.println("  " + modId + ": " + count(ForgeRegistries.ENTITY_TYPES, modId) + " entity types, " + count(ForgeRegistries.ITEMS, modId)
                    + " items, " + count(ForgeRegistries.BLOCKS, modId) + " blocks, " + count(ForgeRegistries.SOUND_EVENTS, modId) + " sounds, "
                    + count(ForgeRegistries.MENU_TYPES, modId) + " menus");
        }
        String[] summon = args.length > 0 ? args : new String[]{"lategamegolems:lgg_entity", "lategamegolems:lgg_entity_deactive"};
        ServerLevel overworld = server.m_129783_();
        for (int i = 0; i < summon.length; i++) {
            Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(summon[i])).m_20615_(overworld);
            entity.m_6034_(20.5D + 4 * i, 64.0D, 20.5D);
            overworld.m_7967_(entity);
        }
        server.tick(40);
        System.out.println("Ticked " + server.m_129921_() + " server ticks:");
        for (Entity entity : overworld.m_8583_()) {
            System.out.println("  " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " #" + entity.m_19879_() + " age " + entity.f_19797_
                    + " at " + entity.m_20183_() + (entity instanceof LivingEntity living ? " health " + living.m_21223_() + "/" + living.m_21233_() : ""));
        }
        int copies = 0;
        for (Entity ignored : server.clientLevel.m_104735_()) {
            copies++;
        }
        System.out.println("Client level holds " + copies + " entities");
    }

    private static long count(IForgeRegistry<?> registry, String modId) {
        return registry.getKeys().stream().filter(key -> key.m_135827_().equals(modId)).count();
    }
}
