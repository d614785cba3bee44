// Stand-in for Minecraft's in-game HUD: keeps each rectangle it draws.
package net.minecraft.unmapped;

import java.util.ArrayList;
import java.util.List;

public class C_97866173 {
    // x, y, u, v, width, height.
    public final List<int[]> rectangles = new ArrayList<>();

    public void m_94668477(int width, int height) {
        // Hotbar, selected slot, crosshair.
        this.m_66359748(width / 2 - 91, height - 22, 0, 0, 182, 22);
        this.m_66359748(width / 2 - 92, height - 23, 0, 22, 24, 24);
        this.m_66359748(width / 2 - 7, height / 2 - 7, 0, 0, 16, 16);
    }

    public void m_66359748(int x, int y, int u, int v, int width, int height) {
        this.rectangles.add(new int[] {x, y, u, v, width, height});
    }
}
