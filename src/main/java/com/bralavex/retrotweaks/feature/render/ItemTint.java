package com.bralavex.retrotweaks.feature.render;

import com.bralavex.retrotweaks.config.Config;

import net.minecraft.unmapped.C_19632932;
import net.minecraft.unmapped.C_21700931;
import net.minecraft.unmapped.C_88708284;
import net.minecraft.unmapped.C_98888256;

/**
 * The tint of a dropped item's sprite, 0xRRGGBB, or -1 for none.
 */
public final class ItemTint {
    public static int of(C_88708284 stack) {
        return of(stack.itemId, stack.meta);
    }

    /**
     * Tall plant items with non-zero metadata get the grass color while grassBlockItemFix is
     * enabled.
     */
    public static int of(int id, int meta) {
        if (Config.BUGFIXES.grassBlockItemFix && meta != 0 && C_98888256.ITEMS[id] instanceof C_21700931) {
            return C_19632932.m_60771122(0.5D, 1.0D);
        }

        return -1;
    }
}
