/*
 * Tints dropped items drawn by Arsenic's renderVanilla through three hooks that share one rule:
 * ItemTint returns -1 for an item with no tint. A read of field_1707 is forced true so the colored
 * path runs, the color lookup is replaced with the tint, and the GL color is reset to white on
 * return. The reset hook must decide the same way as the first hook, since only tinted stacks
 * change GL state.
 */
package com.bralavex.retrotweaks.mixin.client.render;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.bralavex.retrotweaks.feature.render.ItemTint;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.unmapped.C_88708284;
import net.minecraft.unmapped.C_98888256;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tint an item dropped in the world using Arsenic's renderer.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "net/modificationstation/stationapi/impl/client/arsenic/renderer/render/ArsenicItemRenderer", remap = false)
public class ArsenicDroppedItemTintMixin {
    @ModifyExpressionValue(method = "renderVanilla", at = @At(value = "FIELD", target = "Lnet/minecraft/class_92;field_1707:Z"))
    private boolean retrotweaks$tintDroppedSprite(boolean vanilla, @Local(argsOnly = true) C_88708284 stack) {
        // A true vanilla value is kept as is; otherwise only a stack with a tint other than -1
        // turns the result true.
        return vanilla || ItemTint.of(stack) != -1;
    }

    @WrapOperation(method = "renderVanilla", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_124;method_440(I)I"))
    private int retrotweaks$droppedSpriteColor(C_98888256 item, int meta, Operation<Integer> original) {
        // The tint here is looked up from item.f_57562535 and meta, not from the stack local the
        // other two hooks use.
        final int color = ItemTint.of(item.f_57562535, meta);
        return color == -1 ? original.call(item, meta) : color;
    }

    @Inject(method = "renderVanilla", at = @At("RETURN"))
    private void retrotweaks$untintDroppedSprite(CallbackInfo ci, @Local(argsOnly = true) C_88708284 stack) {
        if (ItemTint.of(stack) == -1) {
            return;
        }

        // Resets to opaque white so the tint does not carry into whatever is drawn next.
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }
}
