// Stand-in for Minecraft's grass block.
package net.minecraft.unmapped;

public class C_18719811 extends C_81592558 {
    public C_18719811(int id, int texture) {
        super(id, texture, 0);
    }
}
