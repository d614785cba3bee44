package com.bralavex.retrotweaks.config;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Reads the settings chosen in retrotweaks.properties, in the config folder. Keys are
 * section.field, for example bugfixes.grassBlockItemFix.
 */
public final class ConfigManager {
    /**
     * Read once. Without the file every setting keeps its default.
     */
    private static final Properties CHOSEN = new Properties();

    static {
        final Path file = FabricLoader.getInstance().getConfigDir().resolve("retrotweaks.properties");
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                CHOSEN.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * The value chosen for key, or def when the key is missing.
     */
    public static boolean chosenBoolean(String key, boolean def) {
        return Boolean.parseBoolean(CHOSEN.getProperty(key, String.valueOf(def)));
    }

    /**
     * The constant named for key, or def when the key is missing.
     */
    public static <E extends Enum<E>> E chosenEnum(String key, E def) {
        return Enum.valueOf(def.getDeclaringClass(), CHOSEN.getProperty(key, def.name()));
    }
}
