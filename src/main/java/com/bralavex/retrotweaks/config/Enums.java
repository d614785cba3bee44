package com.bralavex.retrotweaks.config;

/**
 * Values of the enum settings.
 */
public final class Enums {
    /**
     * interface.frontViewThirdPerson: whether Unit Tweaks' front view is used.
     */
    public enum FrontView {
        ENABLED,
        DISABLED
    }
}
