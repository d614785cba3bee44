// Stand-in for Minecraft's dropped item entity.
package net.minecraft.unmapped;

public class C_06774341 {
    public final C_88708284 f_15367317;

    public C_06774341(C_88708284 stack) {
        this.f_15367317 = stack;
    }
}
