// Stand-in for Minecraft's Block: texture and render type, lit by the world.
package net.minecraft.unmapped;

public class C_81592558 {
    public static final C_81592558[] BLOCKS = new C_81592558[256];

    public final int texture;
    private final int renderType;

    public C_81592558(int id, int texture, int renderType) {
        this.texture = texture;
        this.renderType = renderType;
        BLOCKS[id] = this;
    }

    public int m_43136364() {
        return this.renderType;
    }

    public float m_48092460(C_46108969 world, int x, int y, int z) {
        return world.light(x, y, z) / 15.0F;
    }

    // Bounds: every stand-in block is a full cube.
    public void m_98737217(C_46108969 world, int x, int y, int z) {
    }
}
