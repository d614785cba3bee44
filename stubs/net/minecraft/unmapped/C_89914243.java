// Stand-in for Minecraft's fence block.
package net.minecraft.unmapped;

public class C_89914243 extends C_81592558 {
    public C_89914243(int id, int texture) {
        super(id, texture, 11);
    }
}
