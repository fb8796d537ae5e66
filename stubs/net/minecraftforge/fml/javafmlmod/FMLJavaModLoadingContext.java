package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Stand-in for Forge's part in loading a mod: load(dist) finds the mod's classes beside its
 * META-INF/mods.toml, constructs the @Mod class with its mod bus current, fires registration (blocks,
 * then items) and registers the @Mod.EventBusSubscriber classes for that side on the game bus.
 */
public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public static synchronized void load(Dist dist) throws ReflectiveOperationException, IOException, URISyntaxException {
        // Only the first call loads; later calls return at once, whatever side they name.
        if (current != null) {
            return;
        }
        current = new FMLJavaModLoadingContext();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
        }
        // Only blocks and items are registered here, blocks first; Forge posts a RegisterEvent for
        // each of its registries.
        current.modEventBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        current.modEventBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
    }
}
