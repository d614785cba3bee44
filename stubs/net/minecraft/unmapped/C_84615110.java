// Stand-in for Minecraft's dropped item renderer.
package net.minecraft.unmapped;

import org.lwjgl.opengl.GL11;

public class C_84615110 {
    public boolean f_24956313 = true;
    private final C_03670941 blocks;

    public C_84615110(C_03670941 blocks) {
        this.blocks = blocks;
    }

    public void m_23040289(C_06774341 entity, double x, double y, double z, float yaw, float tickDelta) {
        // A null entity draws nothing here, where Minecraft's renderer would dereference it.
        if (entity == null) {
            return;
        }
        float size = 0.5F;
        final C_88708284 stack = entity.f_15367317;
        final C_81592558 block = stack.itemId < 256 ? C_81592558.BLOCKS[stack.itemId] : null;
        if (block != null && C_03670941.m_23090332(block.m_43136364())) {
            this.blocks.m_96377958(block, stack.meta, 1.0F);
            return;
        }
        final C_98888256 item = C_98888256.ITEMS[stack.itemId];
        if (this.f_24956313) {
            final int color = item.m_73217034(stack.meta);
            GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, 1.0F);
        }
        final double u = item.texture % 16 / 16.0D;
        final double v = item.texture / 16 / 16.0D;
        final C_96603444 tessellator = C_96603444.INSTANCE;
        tessellator.m_75942980(x - size / 2, y, z, u, v + 0.0625D);
        tessellator.m_75942980(x + size / 2, y, z, u + 0.0625D, v + 0.0625D);
        tessellator.m_75942980(x + size / 2, y + size, z, u + 0.0625D, v);
        tessellator.m_75942980(x - size / 2, y + size, z, u, v);
        tessellator.m_70070273();
    }
}
