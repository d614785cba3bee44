// Stand-in for Minecraft's Item: id, texture and sprite colour.
package net.minecraft.unmapped;

public class C_98888256 {
    public static final C_98888256[] ITEMS = new C_98888256[512];

    public final int f_57562535;
    public final int texture;

    public C_98888256(int id, int texture) {
        this.f_57562535 = id;
        this.texture = texture;
        ITEMS[id] = this;
    }

    public int m_73217034(int meta) {
        return 0xFFFFFF;
    }
}
