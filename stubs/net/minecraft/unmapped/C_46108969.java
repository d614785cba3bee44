// Stand-in for Minecraft's world: metadata and light by position.
package net.minecraft.unmapped;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C_46108969 {
    private final Map<List<Integer>, int[]> cells = new HashMap<>();

    public void set(int x, int y, int z, int meta, int light) {
        // Any y is stored; Minecraft's world ignores writes outside its height range.
        this.cells.put(List.of(x, y, z), new int[] {meta, light});
    }

    public int m_06541281(int x, int y, int z) {
        return this.cells.getOrDefault(List.of(x, y, z), new int[2])[0];
    }

    public int light(int x, int y, int z) {
        return this.cells.getOrDefault(List.of(x, y, z), new int[2])[1];
    }
}
