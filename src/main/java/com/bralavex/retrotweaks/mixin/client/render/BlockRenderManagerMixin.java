/*
 * Adds three render fixes to the block renderer, each gated by a config flag read at call time.
 * Grass item tinting spans two hooks in m_96377958. One sets the GL color just before m_53051530
 * and raises a flag. The other runs after the next m_70070273 call, clears the flag and restores a
 * neutral grey, so the tint covers only what is drawn in between. Fence lighting wraps four light
 * lookups in m_68215974 that share a flag set by the first. The torch fix appends a quad to the
 * tessellator after the fourth vertex call in m_44049584.
 */
package com.bralavex.retrotweaks.mixin.client.render;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.bralavex.retrotweaks.config.Config;

import net.minecraft.unmapped.C_03670941;
import net.minecraft.unmapped.C_18719811;
import net.minecraft.unmapped.C_19632932;
import net.minecraft.unmapped.C_46108969;
import net.minecraft.unmapped.C_81592558;
import net.minecraft.unmapped.C_89914243;
import net.minecraft.unmapped.C_96603444;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Implements:
 * - config.bugfixes.grassBlockItemFix: Tint grass block item with grass color.
 * - config.bugfixes.fenceLightingFix: Light fences with the luminance of the block above.
 * - config.bugfixes.torchBottomFaceFix: Render the bottom face of torches.
 */
@Mixin(C_03670941.class)
public abstract class BlockRenderManagerMixin {
    @Shadow
    public boolean f_22802101;

    /**
     * True only between the tint and untint hooks, so the untint hook leaves GL color alone on
     * calls where no tint was applied.
     */
    @Unique
    private boolean retrotweaks$grassTopTinted;

    @Inject(
            method = "m_96377958(Lnet/minecraft/unmapped/C_81592558;IF)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_03670941;m_53051530(Lnet/minecraft/unmapped/C_81592558;DDDI)V")
    )
    private void retrotweaks$tintGrassTop(C_81592558 block, int meta, float brightness, CallbackInfo ci) {
        // Only C_18719811 blocks get the tint; any other block, or the config being off, leaves GL
        // color and the flag untouched.
        if (!Config.BUGFIXES.grassBlockItemFix || !(block instanceof C_18719811)) {
            return;
        }

        // The fixed arguments 0.5 and 1.0 give the same color for every call, with no world
        // position involved.
        final int color = C_19632932.m_60771122(0.5D, 1.0D);
        final float scale = retrotweaks$itemColorScale(brightness);
        // Each packed RGB channel is scaled to 0..1 and multiplied by scale; for example, a
        // channel of 128 with scale 0.8 gives 128 / 255 * 0.8 ≈ 0.40.
        GL11.glColor4f((color >> 16 & 0xFF) / 255.0F * scale,
                (color >> 8 & 0xFF) / 255.0F * scale,
                (color & 0xFF) / 255.0F * scale,
                1.0F);
        retrotweaks$grassTopTinted = true;
    }

    @Inject(
            method = "m_96377958(Lnet/minecraft/unmapped/C_81592558;IF)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_96603444;m_70070273()V", shift = At.Shift.AFTER)
    )
    private void retrotweaks$untintAfterGrassTop(C_81592558 block, int meta, float brightness, CallbackInfo ci) {
        if (!retrotweaks$grassTopTinted) {
            return;
        }

        retrotweaks$grassTopTinted = false;
        final float scale = retrotweaks$itemColorScale(brightness);
        // Restores the grey that the same scale gives untinted faces, so later faces keep their
        // brightness without the grass color.
        GL11.glColor4f(scale, scale, scale, 1.0F);
    }

    @Unique
    private float retrotweaks$itemColorScale(float brightness) {
        // When f_22802101 is set, colors are multiplied by the brightness argument; otherwise they
        // are used at full strength.
        return f_22802101 ? brightness : 1.0F;
    }

    /**
     * Set by the ordinal 7 wrapper and read by ordinals 8 to 10, so it relies on those calls
     * running in that order within one m_68215974 call; it is overwritten on each call rather than
     * cleared.
     */
    @Unique
    private boolean retrotweaks$isFence = false;

    @WrapOperation(
            method = "m_68215974",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/unmapped/C_81592558;m_48092460(Lnet/minecraft/unmapped/C_46108969;III)F",
                    ordinal = 7
            )
    )
    private float retrotweaks$fenceLuminance1(C_81592558 block, C_46108969 world, int x, int y, int z, Operation<Float> original) {
        // The config is checked once here, so the three later lookups follow this decision even if
        // the setting changes partway through.
        retrotweaks$isFence = block instanceof C_89914243 && Config.BUGFIXES.fenceLightingFix;
        if (retrotweaks$isFence) {
            // Samples luminance one block higher; for a fence at y = 64 the value comes from y =
            // 65.
            return original.call(block, world, x, y + 1, z);
        }

        return original.call(block, world, x, y, z);
    }

    @WrapOperation(
            method = "m_68215974",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/unmapped/C_81592558;m_48092460(Lnet/minecraft/unmapped/C_46108969;III)F",
                    ordinal = 8
            )
    )
    private float retrotweaks$fenceLuminance2(C_81592558 block, C_46108969 world, int x, int y, int z, Operation<Float> original) {
        if (retrotweaks$isFence) {
            return original.call(block, world, x, y + 1, z);
        }

        return original.call(block, world, x, y, z);
    }

    @WrapOperation(
            method = "m_68215974",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/unmapped/C_81592558;m_48092460(Lnet/minecraft/unmapped/C_46108969;III)F",
                    ordinal = 9
            )
    )
    private float retrotweaks$fenceLuminance3(C_81592558 block, C_46108969 world, int x, int y, int z, Operation<Float> original) {
        if (retrotweaks$isFence) {
            return original.call(block, world, x, y + 1, z);
        }

        return original.call(block, world, x, y, z);
    }

    @WrapOperation(
            method = "m_68215974",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/unmapped/C_81592558;m_48092460(Lnet/minecraft/unmapped/C_46108969;III)F",
                    ordinal = 10
            )
    )
    private float retrotweaks$fenceLuminance4(C_81592558 block, C_46108969 world, int x, int y, int z, Operation<Float> original) {
        if (retrotweaks$isFence) {
            return original.call(block, world, x, y + 1, z);
        }

        return original.call(block, world, x, y, z);
    }

    @Inject(
            method = "m_44049584",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/unmapped/C_96603444;m_75942980(DDDDD)V",
                    ordinal = 3,
                    shift = At.Shift.AFTER
            )
    )
    private void retrotweaks$torchBottomFace(C_81592558 block, double xOff, double yOff, double zOff, double width, double height, CallbackInfo ci,
            @Local C_96603444 tessellator,
            @Local(ordinal = 13) double halfWidth,
            @Local(ordinal = 5) double minU,
            @Local(ordinal = 6) double minV,
            @Local(ordinal = 7) double maxU,
            @Local(ordinal = 8) double maxV
    ) {
        // The vertex UV values come from locals captured by ordinal, so they depend on the target
        // method's local variable layout.
        if (!Config.BUGFIXES.torchBottomFaceFix) {
            return;
        }

        // 0.015625 equals 1/64 and is added to both V bounds.
        final float shift = 0.015625F; // Texture V offset
        // Four vertices at height yOff form a square of side 2 * halfWidth centred on (xOff +
        // width, zOff + height), going round its corners with U and V paired to match.
        tessellator.m_75942980((xOff + halfWidth + width), yOff, (zOff - halfWidth + height), maxU, minV + shift);
        tessellator.m_75942980((xOff + halfWidth + width), yOff, (zOff + halfWidth + height), maxU, maxV + shift);
        tessellator.m_75942980((xOff - halfWidth + width), yOff, (zOff + halfWidth + height), minU, maxV + shift);
        tessellator.m_75942980((xOff - halfWidth + width), yOff, (zOff - halfWidth + height), minU, minV + shift);
    }
}
