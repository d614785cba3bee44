/*
 * Overrides the color method of C_21700931 so that, while grassBlockItemFix is on, non-zero
 * metadata returns the color from C_19632932.m_60771122 at fixed arguments.
 */
package com.bralavex.retrotweaks.mixin.client.render;

import com.bralavex.retrotweaks.config.ConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.unmapped.C_19632932;
import net.minecraft.unmapped.C_21700931;
import net.minecraft.unmapped.C_45448523;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Tint tall plant items with the grass color.
 */
@Environment(EnvType.CLIENT)
@Mixin(C_21700931.class)
public abstract class TallPlantColorMixin extends C_45448523 {
    /**
     * Exists only because the class extends C_45448523; a mixin class is never constructed itself.
     */
    protected TallPlantColorMixin(int id, int textureId) {
        super(id, textureId);
    }

    @Override
    public int m_51470331(int meta) {
        // Metadata 0 keeps the default color.
        if (ConfigManager.chosenBoolean("bugfixes.grassBlockItemFix", true) && meta != 0) {
            return C_19632932.m_60771122(0.5D, 1.0D);
        }

        // With the setting off, every metadata falls back to the parent's color.
        return super.m_51470331(meta);
    }
}
