// Stand-in for Minecraft's block item: coloured by metadata.
package net.minecraft.unmapped;

public class C_45448523 extends C_98888256 {
    public C_45448523(int id, int textureId) {
        super(id, textureId);
    }

    public int m_51470331(int meta) {
        return 0xFFFFFF;
    }

    @Override
    public int m_73217034(int meta) {
        return this.m_51470331(meta);
    }
}
