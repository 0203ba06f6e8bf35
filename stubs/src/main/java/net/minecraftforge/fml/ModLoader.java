// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads, once per JVM, the mods of every class-path directory that holds a META-INF/mods.toml: constructs their
 * {@code @Mod} classes, registers their {@code @Mod.EventBusSubscriber} classes and runs the loading events.
 */
public final class ModLoader {
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<String, ModLoadingContext> CONTEXTS = new LinkedHashMap<>();
    private static boolean loaded;

    private ModLoader() {
    }

    /** Loads the mods on the first call; every call gives the mod instances by mod id, in load order. */
    public static synchronized Map<String, Object> load() {
        if (loaded) return Collections.unmodifiableMap(MODS);
        loaded = true;
        List<Class<?>> classes = new ArrayList<>();
        try {
            for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Path.of(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModLoadingContext context = new ModLoadingContext();
            CONTEXTS.put(mod.value(), context);
            ModLoadingContext.active = context;
            try {
                MODS.put(mod.value(), c.getDeclaredConstructor().newInstance());
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("mod " + mod.value() + " failed to construct", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("mod " + mod.value() + " needs a public no-arg constructor", e);
            } finally {
                ModLoadingContext.active = null;
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            if (sub.bus() == Mod.EventBusSubscriber.Bus.FORGE) {
                MinecraftForge.EVENT_BUS.register(c);
            } else if (CONTEXTS.containsKey(sub.modid())) {
                CONTEXTS.get(sub.modid()).modEventBus.register(c);
            } else {
                throw new IllegalStateException(c.getName() + " subscribes to the bus of mod '" + sub.modid() + "', which is not loaded");
            }
        }
        // Only these six registries get a RegisterEvent here, while Forge fires one for every
        // registry.
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.MENU_TYPES)) {
            post(new RegisterEvent(registry));
        }
        post(new EntityAttributeCreationEvent());
        // Here common and client setup run for one mod after another on this thread, while Forge
        // dispatches both events to mods in parallel.
        post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist.isClient()) {
            post(new EntityRenderersEvent.RegisterRenderers());
            post(new FMLClientSetupEvent());
        }
        return Collections.unmodifiableMap(MODS);
    }

    private static void post(Event event) {
        for (ModLoadingContext context : CONTEXTS.values()) {
            ModLoadingContext.active = context;
            try {
                context.modEventBus.post(event);
            } finally {
                ModLoadingContext.active = null;
            }
        }
    }
}
