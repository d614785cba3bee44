/*
 * Groups the settings into three sections kept in static instances; each field reads its value
 * through ConfigManager when its section is built, and falls back to the default written beside it
 * when the key is missing.
 */
package com.bralavex.retrotweaks.config;

/**
 * The mod's settings, one section each, initialised from retrotweaks.properties.
 */
public final class Config {
    /**
     * The tests overwrite fields of these shared instances to switch a feature between frames,
     * while a newly built section reads the file again.
     */
    public static final Hud HUD = new Hud();
    public static final Interface INTERFACE = new Interface();
    public static final Bugfixes BUGFIXES = new Bugfixes();

    public static final class Hud {
        /**
         * Any value other than true, ignoring case, reads as false.
         */
        public boolean disableCrosshair = ConfigManager.chosenBoolean("hud.disableCrosshair", false);
    }

    public static final class Interface {
        /**
         * A value naming no FrontView constant makes Enum.valueOf throw while the section is
         * built.
         */
        public Enums.FrontView frontViewThirdPerson = ConfigManager.chosenEnum("interface.frontViewThirdPerson", Enums.FrontView.ENABLED);
    }

    public static final class Bugfixes {
        public boolean grassBlockItemFix = ConfigManager.chosenBoolean("bugfixes.grassBlockItemFix", true);
        public boolean fenceLightingFix = ConfigManager.chosenBoolean("bugfixes.fenceLightingFix", true);
        public boolean torchBottomFaceFix = ConfigManager.chosenBoolean("bugfixes.torchBottomFaceFix", true);
        public boolean droppedItemSizeFix = ConfigManager.chosenBoolean("bugfixes.droppedItemSizeFix", true);
    }
}
