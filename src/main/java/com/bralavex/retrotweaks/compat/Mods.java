package com.bralavex.retrotweaks.compat;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Other mods this one adapts to.
 */
public final class Mods {
    public static final boolean HAS_UNITWEAKS = FabricLoader.getInstance().isModLoaded("unitweaks");
}
