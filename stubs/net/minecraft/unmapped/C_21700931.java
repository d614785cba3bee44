// Stand-in for Minecraft's tall plant item.
package net.minecraft.unmapped;

public class C_21700931 extends C_45448523 {
    public C_21700931(int id, int textureId) {
        super(id, textureId);
    }
}
