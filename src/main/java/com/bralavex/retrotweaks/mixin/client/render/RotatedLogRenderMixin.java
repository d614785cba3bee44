/*
 * Gives blocks with render type 18 their own path through the block renderer. The in-hand call
 * reads the type as 0, and the static m_23090332 check reports true for it. In the world, the
 * render method draws the block itself whenever the original code returned false. That world path
 * sets six shared fields from the metadata, calls m_10351618, then zeroes those fields.
 */
package com.bralavex.retrotweaks.mixin.client.render;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.unmapped.C_03670941;
import net.minecraft.unmapped.C_46108969;
import net.minecraft.unmapped.C_81592558;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Renders blocks with the rotated log render type:
 * - in hand, as a plain cube;
 * - in the world, as a cube with rotated faces taken from the block metadata;
 * - and reports the render type as lit.
 */
@Mixin(C_03670941.class)
public abstract class RotatedLogRenderMixin {
	@Shadow private C_46108969 f_46550232;

	@Shadow private int f_50036552;
	@Shadow private int f_78756416;
	@Shadow private int f_54847291;
	@Shadow private int f_41835850;
	@Shadow private int f_28464555;
	@Shadow private int f_35670914;

	/**
	 * Compared against the value m_43136364 returns for a block.
	 */
	@Unique
	private static final int RETROTWEAKS_ROTATED_LOG_RENDER_TYPE = 18;

	@Shadow public abstract boolean m_10351618(C_81592558 block, int x, int y, int z);

	@WrapOperation(method = "m_96377958(Lnet/minecraft/unmapped/C_81592558;IF)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/unmapped/C_81592558;m_43136364()I"))
	private int retrotweaks$renderAsCubeInHand(C_81592558 block, Operation<Integer> original) {
		final int renderType = original.call(block);
		// Mapping 18 to 0 sends the item down the type 0 branch; every other type passes through
		// unchanged.
		return renderType == RETROTWEAKS_ROTATED_LOG_RENDER_TYPE ? 0 : renderType;
	}

	@Inject(method = "m_23090332", at = @At("HEAD"), cancellable = true)
	private static void retrotweaks$rotatedLogsAreLit(int renderType, CallbackInfoReturnable<Boolean> cir) {
		if (renderType == RETROTWEAKS_ROTATED_LOG_RENDER_TYPE) {
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "m_99270071(Lnet/minecraft/unmapped/C_81592558;III)Z", at = @At("TAIL"), cancellable = true)
	private void retrotweaks$renderRotatedLog(C_81592558 block, int x, int y, int z, CallbackInfoReturnable<Boolean> cir) {
		// A true result is left alone, so this only acts where the method would otherwise return
		// false.
		if (cir.getReturnValue()) {
			return;
		}

		if (block.m_43136364() != RETROTWEAKS_ROTATED_LOG_RENDER_TYPE) {
			return;
		}

		block.m_98737217(this.f_46550232, x, y, z);
		cir.setReturnValue(retrotweaks$renderLog(block, x, y, z));
	}

	@Unique
	private boolean retrotweaks$renderLog(C_81592558 block, int x, int y, int z) {
		// Face rotations depend on the axis bits of the metadata
		switch (this.f_46550232.m_06541281(x, y, z) & 12) {
			// Masking with 12 keeps two bits: meta 5 gives 4 and meta 9 gives 8, while 0 and 12
			// reach the default and leave every field at zero.
			case 4:
				this.f_54847291 = 1;
				this.f_41835850 = 2;
				break;
			// Case 8 sets four fields and then falls through to case 0, which only breaks.
			case 8:
				this.f_50036552 = 2;
				this.f_78756416 = 1;
				this.f_28464555 = 1;
				this.f_35670914 = 2;
			case 0:
			default:
				break;
		}

		this.m_10351618(block, x, y, z);
		// Zeroing all six afterwards keeps later blocks drawn by this renderer from inheriting
		// these values.
		this.f_50036552 = 0;
		this.f_78756416 = 0;
		this.f_54847291 = 0;
		this.f_41835850 = 0;
		this.f_28464555 = 0;
		this.f_35670914 = 0;

		// Always true, so the outer method reports these blocks as rendered.
		return true;
	}
}
