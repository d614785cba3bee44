// Stand-in for Unit Tweaks, another mod: its front view hides the crosshair.
package unitweaks;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.unmapped.C_97866173;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(C_97866173.class)
public abstract class FrontViewMixin {
    @WrapOperation(method = "m_94668477", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_97866173;m_66359748(IIIIII)V", ordinal = 2))
    private void unitweaks$hideCrosshair(C_97866173 instance, int x, int y, int u, int v, int width, int height, Operation<Void> original) {
    }
}
