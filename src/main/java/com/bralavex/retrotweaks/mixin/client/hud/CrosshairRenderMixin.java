package com.bralavex.retrotweaks.mixin.client.hud;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.bralavex.retrotweaks.compat.Mods;
import com.bralavex.retrotweaks.config.Config;
import com.bralavex.retrotweaks.config.Enums;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.unmapped.C_97866173;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Implements:
 * - config.hud.disableCrosshair: the crosshair is drawn with zero size.
 * - With Unit Tweaks installed and its front view disabled, the crosshair is drawn directly,
 * bypassing other wrappers of the call.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = C_97866173.class, priority = 1100)
public abstract class CrosshairRenderMixin {
    /**
     * Wraps the third m_66359748 call (ordinal 2) in m_94668477. require = 0 lets the mixin still
     * apply if that call is not found.
     */
    @WrapOperation(method = "m_94668477", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_97866173;m_66359748(IIIIII)V", ordinal = 2), require = 0)
    private void retrotweaks$renderCrosshair(C_97866173 instance, int x, int y, int u, int v, int width, int height, Operation<Void> original) {
        if (Config.HUD.disableCrosshair) {
            // Passing all zeros still runs the rest of the wrapper chain, but nothing is drawn.
            original.call(instance, 0, 0, 0, 0, 0, 0);
            return;
        }

        if (Mods.HAS_UNITWEAKS && Config.INTERFACE.frontViewThirdPerson == Enums.FrontView.DISABLED) {
            // Calling m_66359748 directly skips original, so any other wrappers on this call do
            // not run.
            instance.m_66359748(x, y, u, v, width, height);
            return;
        }

        original.call(instance, x, y, u, v, width, height);
    }
}
