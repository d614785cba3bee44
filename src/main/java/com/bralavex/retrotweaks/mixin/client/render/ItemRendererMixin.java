/*
 * Shrinks dropped items by swapping a scale constant in the vanilla item entity renderer while
 * droppedItemSizeFix is on.
 */
package com.bralavex.retrotweaks.mixin.client.render;

import com.bralavex.retrotweaks.config.Config;

import net.minecraft.unmapped.C_84615110;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Implements:
 * - config.bugfixes.droppedItemSizeFix: Decreases dropped item size.
 */
@Mixin(value = C_84615110.class, priority = 1100)
public class ItemRendererMixin {
	/**
	 * Targets only the first 0.5F in m_23040289 and reads the config on every render, so toggling
	 * the setting applies at once.
	 */
	@ModifyConstant(method = "m_23040289(Lnet/minecraft/unmapped/C_06774341;DDDFF)V", constant = @Constant(floatValue = 0.5F, ordinal = 0))
	private float retrotweaks$droppedItemSize(float vanilla) {
		return Config.BUGFIXES.droppedItemSizeFix ? 0.25F : vanilla;
	}
}
