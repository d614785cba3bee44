package com.bralavex.retrotweaks;

import static com.bralavex.retrotweaks.RetroTweaksTest.assertFrameHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralavex.retrotweaks.compat.Mods;
import com.bralavex.retrotweaks.config.Config;
import com.bralavex.retrotweaks.config.Enums;

import org.junit.jupiter.api.Test;

// Runs with the Unit Tweaks stand-in, which hides the crosshair, and without a settings file.
class UnitweaksTest {
    @Test
    void withoutTheFileEverySettingHasItsDefault() {
        assertFalse(new Config.Hud().disableCrosshair);
        assertEquals(Enums.FrontView.ENABLED, new Config.Interface().frontViewThirdPerson);
        final Config.Bugfixes bugfixes = new Config.Bugfixes();
        assertTrue(bugfixes.grassBlockItemFix && bugfixes.fenceLightingFix && bugfixes.torchBottomFaceFix && bugfixes.droppedItemSizeFix);
    }

    @Test
    void crosshairIsDrawnPastUnitTweaksOnlyWithItsFrontViewDisabled() {
        assertTrue(Mods.HAS_UNITWEAKS);
        Config.INTERFACE.frontViewThirdPerson = Enums.FrontView.ENABLED;
        assertFrameHas("height): not drawn");
        Config.INTERFACE.frontViewThirdPerson = Enums.FrontView.DISABLED;
        assertFrameHas("height): [153, 113, 0, 0, 16, 16]");
        // With disableCrosshair on, the crosshair stays hidden even with the front view disabled.
        Config.HUD.disableCrosshair = true;
        assertFrameHas("height): not drawn");
    }
}
