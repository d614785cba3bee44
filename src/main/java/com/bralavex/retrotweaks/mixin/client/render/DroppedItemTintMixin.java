/*
 * Tints dropped items drawn by the vanilla renderer's m_23040289 with three hooks. The read of
 * f_24956313 is forced true for tinted stacks, the m_73217034 color is replaced with the tint, and
 * GL color is reset to white on return. Each hook looks the tint up from entity.f_15367317 and
 * treats a null entity as untinted, so the three always agree.
 */
package com.bralavex.retrotweaks.mixin.client.render;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.bralavex.retrotweaks.feature.render.ItemTint;

import net.minecraft.unmapped.C_06774341;
import net.minecraft.unmapped.C_84615110;
import net.minecraft.unmapped.C_98888256;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tint an item dropped in the world using vanilla's renderer.
 */
@Mixin(C_84615110.class)
public class DroppedItemTintMixin {
    @ModifyExpressionValue(method = "m_23040289(Lnet/minecraft/unmapped/C_06774341;DDDFF)V", at = @At(value = "FIELD", target = "Lnet/minecraft/unmapped/C_84615110;f_24956313:Z"))
    private boolean retrotweaks$tintDroppedSprite(boolean vanilla, C_06774341 entity) {
        // ItemTint returns -1 for no tint, so only a tinted stack turns a false read true.
        return vanilla || (entity != null && ItemTint.of(entity.f_15367317) != -1);
    }

    @WrapOperation(method = "m_23040289(Lnet/minecraft/unmapped/C_06774341;DDDFF)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_98888256;m_73217034(I)I"))
    private int retrotweaks$droppedSpriteColor(C_98888256 item, int meta, Operation<Integer> original, C_06774341 entity) {
        // The tint comes from the entity's stack rather than the item and meta arguments; -1 keeps
        // the original color.
        final int color = entity == null ? -1 : ItemTint.of(entity.f_15367317);
        return color == -1 ? original.call(item, meta) : color;
    }

    @Inject(method = "m_23040289(Lnet/minecraft/unmapped/C_06774341;DDDFF)V", at = @At("RETURN"))
    private void retrotweaks$untintDroppedSprite(C_06774341 entity, double x, double y, double z, float yaw, float tickDelta, CallbackInfo ci) {
        if (entity == null || ItemTint.of(entity.f_15367317) == -1) {
            return;
        }

        // Only tinted draws changed GL color, so only they reset it to opaque white.
        GL11.glColor4f(1f, 1f, 1f, 1f);
    }
}
