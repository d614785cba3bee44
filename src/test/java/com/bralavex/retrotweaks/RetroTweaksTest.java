package com.bralavex.retrotweaks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bralavex.retrotweaks.compat.Mods;
import com.bralavex.retrotweaks.config.Config;
import com.bralavex.retrotweaks.config.Enums;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.unmapped.Main;
import net.minecraft.unmapped.C_84615110;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

// Frames of the stand-in game, mixed in by the agent; settings from src/test/game/config.
class RetroTweaksTest {
    /**
     * Renders a fresh frame through Main.main with standard output captured, and restores the real
     * stream in finally even if rendering throws; each given line must appear somewhere in the
     * captured text, and a failure prints the whole frame.
     */
    static void assertFrameHas(String... lines) {
        final PrintStream out = System.out;
        final ByteArrayOutputStream frame = new ByteArrayOutputStream();
        System.setOut(new PrintStream(frame));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        for (String line : lines) {
            assertTrue(frame.toString().contains(line), frame::toString);
        }
    }

    @Test
    void loaderFindsTheModAlone() {
        assertTrue(FabricLoader.getInstance().isModLoaded("retrotweaks"));
        assertFalse(Mods.HAS_UNITWEAKS);
    }

    @Test
    void settingsComeFromTheFileAndMissingKeysKeepTheirDefaults() {
        // Fresh sections re-read the file, so these expect it to set disableCrosshair true,
        // frontViewThirdPerson DISABLED and torchBottomFaceFix false, with the other fixes left
        // true.
        assertTrue(new Config.Hud().disableCrosshair);
        assertEquals(Enums.FrontView.DISABLED, new Config.Interface().frontViewThirdPerson);
        final Config.Bugfixes bugfixes = new Config.Bugfixes();
        assertFalse(bugfixes.torchBottomFaceFix);
        assertTrue(bugfixes.grassBlockItemFix && bugfixes.fenceLightingFix && bugfixes.droppedItemSizeFix);
    }

    @Test
    void disabledCrosshairIsDrawnWithZeroSize() {
        Config.HUD.disableCrosshair = true;
        assertFrameHas("height): [0, 0, 0, 0, 0, 0]");
        Config.HUD.disableCrosshair = false;
        assertFrameHas("height): [153, 113, 0, 0, 16, 16]");
    }

    @Test
    void grassBlockItemTopIsTintedThenTheBrightnessRestored() {
        Config.BUGFIXES.grassBlockItemFix = true;
        // Brightness 0.6 gives 0x99 per channel. The fourth face, the top, is grass colour 91aa32
        // scaled by 0.6 (145 to 87 = 0x57, 170 to 102, 50 to 30), and the z faces after it show
        // the colour is reset.
        assertFrameHas("z+): 999999 999999 999999 57661e 999999 999999");
        Config.BUGFIXES.grassBlockItemFix = false;
        assertFrameHas("z+): 999999 999999 999999 999999 999999 999999");
    }

    @Test
    void fenceSidesAreLitByTheBlocksAbove() {
        Config.BUGFIXES.fenceLightingFix = true;
        // Light 4 gives 4 / 15 * 255 = 68 = 0x44 and light 15 gives ff; the fixed fence takes its
        // side light from above, while the full block and the unfixed fence keep side light 4.
        assertFrameHas("fence: ffffff ffffff 444444 ffffff ffffff ffffff", "place: 444444 444444 444444 ffffff 444444 444444");
        Config.BUGFIXES.fenceLightingFix = false;
        assertFrameHas("fence: 444444 444444 444444 ffffff 444444 444444");
    }

    @Test
    void torchGetsABottomFace() {
        Config.BUGFIXES.torchBottomFaceFix = true;
        assertFrameHas("torch: 8 vertices, lowest y 0.0");
        Config.BUGFIXES.torchBottomFaceFix = false;
        assertFrameHas("torch: 4 vertices, lowest y 0.625");
    }

    @Test
    void droppedItemsAreDrawnAtHalfSize() {
        Config.BUGFIXES.droppedItemSizeFix = true;
        assertFrameHas("260:0, item colour flag off: size 0.25");
        Config.BUGFIXES.droppedItemSizeFix = false;
        assertFrameHas("260:0, item colour flag off: size 0.5");
    }

    @Test
    void rotatedLogIsACubeInHandAndTurnedByMetaInTheWorld() {
        assertFrameHas("in hand: 6 faces", "meta 4, face UV rotations: 0 0 0 0 1 2", "meta 8, face UV rotations: 2 1 2 1 0 0");
    }

    @Test
    void tallPlantItemsWithMetaAreGrassColoured() {
        // 91aa32 is the grass colour at 0.5, 1.0: red 200 - 55 = 145, green 150 + 20 = 170, blue
        // 60 - 10 = 50.
        assertFrameHas("meta 1 91aa32, meta 0 ffffff");
    }

    @Test
    void droppedTintedItemIsDrawnInItsTintAndTheColourResetAfter() {
        Config.BUGFIXES.grassBlockItemFix = true;
        assertFrameHas("31:1, item colour flag off: size 0.25, colour 91aa32", "31:0, item colour flag off: size 0.25, colour ffffff");
        GL11.glColor4f(0.2F, 0.2F, 0.2F, 1.0F);
        new C_84615110(null).m_23040289(null, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        assertArrayEquals(new float[] {0.2F, 0.2F, 0.2F, 1.0F}, GL11.color);
    }
}
