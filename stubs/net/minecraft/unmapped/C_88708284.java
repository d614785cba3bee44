// Stand-in for Minecraft's item stack: an item id and its metadata.
package net.minecraft.unmapped;

public class C_88708284 {
    public final int itemId;
    public final int meta;

    public C_88708284(int itemId, int meta) {
        this.itemId = itemId;
        this.meta = meta;
    }
}
