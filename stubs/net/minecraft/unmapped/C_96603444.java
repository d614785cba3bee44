// Stand-in for Minecraft's Tessellator: keeps each vertex it draws with the GL colour of the draw.
package net.minecraft.unmapped;

import org.lwjgl.opengl.GL11;

import java.util.ArrayList;
import java.util.List;

public class C_96603444 {
    public static final C_96603444 INSTANCE = new C_96603444();

    // x, y, z, u, v, red, green, blue.
    public final List<double[]> drawn = new ArrayList<>();
    private final List<double[]> added = new ArrayList<>();

    public void m_75942980(double x, double y, double z, double u, double v) {
        this.added.add(new double[] {x, y, z, u, v, 0, 0, 0});
    }

    public void m_70070273() {
        for (double[] vertex : this.added) {
            vertex[5] = GL11.color[0];
            vertex[6] = GL11.color[1];
            vertex[7] = GL11.color[2];
        }
        this.drawn.addAll(this.added);
        this.added.clear();
    }
}
