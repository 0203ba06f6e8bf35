// Stand-in for Forge (host): plain replacement written from the mod's calls.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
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

/** Finds the mods on the class path, constructs them and runs their loading events, once per JVM. */
public final class ModLoader {
    private static final String[] HOST = { "net/minecraft/", "net/minecraftforge/", "com/mojang/", "software/bernie/",
        "com/google/", "org/", "javax/", "jakarta/", "kotlin/", "scala/", "groovy/", "java/", "jdk/", "sun/", "com/sun/", "META-INF/" };
    private static final byte[] MARK = "Lnet/minecraftforge/fml/common/Mod".getBytes(StandardCharsets.US_ASCII);
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<String, ModLoadingContext> CONTEXTS = new LinkedHashMap<>();
    private static boolean loaded;

    private ModLoader() {
    }

    /** Loads every mod on the first call; each call returns the mod instances by mod id, in load order. */
    public static synchronized Map<String, Object> load() {
        if (loaded) return Collections.unmodifiableMap(MODS);
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<Class<?>> found = new ArrayList<>();
        for (String name : scan(loader)) {
            try {
                found.add(Class.forName(name, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                // not loadable here: not a mod class
            }
        }
        for (Class<?> c : found) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            if (CONTEXTS.containsKey(mod.value())) throw new IllegalStateException("two mods with id " + mod.value());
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
        for (Class<?> c : found) {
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
        for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.MENU_TYPES)) {
            post(new RegisterEvent(registry));
        }
        post(new EntityAttributeCreationEvent());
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

    /** Names of the classes, outside the host's packages, whose bytes mention the @Mod annotations. */
    private static Set<String> scan(ClassLoader loader) {
        Set<Path> roots = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) roots.add(Path.of(entry).toAbsolutePath().normalize());
        }
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (!(l instanceof URLClassLoader u)) continue;
            for (URL url : u.getURLs()) {
                try {
                    if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()).toAbsolutePath().normalize());
                } catch (URISyntaxException | IllegalArgumentException e) {
                    // not a local path
                }
            }
        }
        Set<String> names = new LinkedHashSet<>();
        try {
            for (Path root : roots) {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path f : (Iterable<Path>) files::iterator) {
                            String name = root.relativize(f).toString().replace(File.separatorChar, '/');
                            if (wanted(name) && marked(() -> Files.newInputStream(f))) names.add(className(name));
                        }
                    }
                } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            JarEntry entry = e.nextElement();
                            if (wanted(entry.getName()) && marked(() -> jar.getInputStream(entry))) names.add(className(entry.getName()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return names;
    }

    private interface Opener {
        InputStream open() throws IOException;
    }

    private static boolean wanted(String name) {
        return name.endsWith(".class") && !name.endsWith("module-info.class") && Arrays.stream(HOST).noneMatch(name::startsWith);
    }

    private static boolean marked(Opener opener) throws IOException {
        byte[] bytes;
        try (InputStream in = opener.open()) {
            bytes = in.readAllBytes();
        }
        outer:
        for (int i = 0; i + MARK.length <= bytes.length; i++) {
            for (int j = 0; j < MARK.length; j++) {
                if (bytes[i + j] != MARK[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    private static String className(String file) {
        return file.substring(0, file.length() - ".class".length()).replace('/', '.');
    }
}
