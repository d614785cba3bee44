// Stand-in for Minecraft's block renderer: textured, lit faces.
package net.minecraft.unmapped;

import org.lwjgl.opengl.GL11;

public class C_03670941 {
    public boolean f_22802101;
    private C_46108969 f_46550232;
    // UV rotations in quarter turns of the faces x-, x+, z-, z+, top and bottom.
    private int f_50036552;
    private int f_78756416;
    private int f_54847291;
    private int f_41835850;
    private int f_28464555;
    private int f_35670914;

    public C_03670941(C_46108969 world) {
        this.f_46550232 = world;
    }

    public boolean m_99270071(C_81592558 block, int x, int y, int z) {
        final int type = block.m_43136364();
        // Only render types 0, 11 and 2 draw here, and other types return false; Minecraft's
        // renderer has cases for many more.
        if (type == 0 || type == 11) {
            return this.m_10351618(block, x, y, z);
        }
        if (type == 2) {
            this.m_44049584(block, x, y, z, 0.0D, 0.0D);
            return true;
        }
        return false;
    }

    public boolean m_10351618(C_81592558 block, int x, int y, int z) {
        return this.m_68215974(block, x, y, z);
    }

    // Faces lit by the cell in front; the top by the five above, the bottom by the brighter of own and below.
    public boolean m_68215974(C_81592558 block, int x, int y, int z) {
        final C_46108969 world = this.f_46550232;
        final float top = (block.m_48092460(world, x, y + 1, z) + block.m_48092460(world, x - 1, y + 1, z) + block.m_48092460(world, x + 1, y + 1, z)
                + block.m_48092460(world, x, y + 1, z - 1) + block.m_48092460(world, x, y + 1, z + 1)) / 5.0F;
        final float bottom = Math.max(block.m_48092460(world, x, y, z), block.m_48092460(world, x, y - 1, z));
        final float[] light = {block.m_48092460(world, x - 1, y, z), block.m_48092460(world, x + 1, y, z), bottom, top,
                block.m_48092460(world, x, y, z - 1), block.m_48092460(world, x, y, z + 1)};
        final int[] rotations = {this.f_50036552, this.f_78756416, this.f_35670914, this.f_28464555, this.f_54847291, this.f_41835850};
        for (int side = 0; side < 6; side++) {
            GL11.glColor4f(light[side], light[side], light[side], 1.0F);
            this.face(side, x, y, z, block.texture, rotations[side]);
            C_96603444.INSTANCE.m_70070273();
        }
        return true;
    }

    public void m_96377958(C_81592558 block, int meta, float brightness) {
        if (block.m_43136364() != 0) {
            return;
        }
        if (this.f_22802101) {
            GL11.glColor4f(brightness, brightness, brightness, 1.0F);
        }
        for (int side = 0; side < 6; side++) {
            if (side == 3) {
                this.m_53051530(block, -0.5D, -0.5D, -0.5D, block.texture);
            } else {
                this.face(side, -0.5D, -0.5D, -0.5D, block.texture, 0);
            }
            C_96603444.INSTANCE.m_70070273();
        }
    }

    public void m_53051530(C_81592558 block, double x, double y, double z, int texture) {
        this.face(3, x, y, z, texture, 0);
    }

    public static boolean m_23090332(int type) {
        // Only type 0 counts as a 3D inventory block here, where Minecraft's check also accepts
        // several other render types.
        return type == 0;
    }

    // A torch's top face, 0.625 above y, its base at x, z moved by dx, dz.
    public void m_44049584(C_81592558 block, double x, double y, double z, double dx, double dz) {
        // Only the top quad is drawn, with four vertices; Minecraft's torch also draws four side
        // quads, so its vertex count differs.
        final C_96603444 tessellator = C_96603444.INSTANCE;
        final double minU = block.texture % 16 / 16.0D;
        final double minV = block.texture / 16 / 16.0D;
        final double maxU = minU + 0.0625D;
        final double maxV = minV + 0.0625D;
        final double topMinU = minU + 0.02734375D;
        final double topMinV = minV + 0.0234375D;
        final double topMaxU = maxU - 0.02734375D;
        final double topMaxV = maxV - 0.03125D;
        x += 0.5D;
        z += 0.5D;
        double halfWidth = 0.0625D;
        final double topX = x + dx * 0.375D;
        final double topZ = z + dz * 0.375D;
        tessellator.m_75942980(topX - halfWidth, y + 0.625D, topZ - halfWidth, topMinU, topMinV);
        tessellator.m_75942980(topX - halfWidth, y + 0.625D, topZ + halfWidth, topMinU, topMaxV);
        tessellator.m_75942980(topX + halfWidth, y + 0.625D, topZ + halfWidth, topMaxU, topMaxV);
        tessellator.m_75942980(topX + halfWidth, y + 0.625D, topZ - halfWidth, topMaxU, topMinV);
        tessellator.m_70070273();
    }

    // A unit cube's face: side / 2 its axis, side % 2 its end; UVs turned by rotation.
    private void face(int side, double x, double y, double z, int texture, int rotation) {
        for (int corner = 0; corner < 4; corner++) {
            final double[] position = {x, y, z};
            position[side / 2] += side % 2;
            position[(side / 2 + 1) % 3] += (corner + 1) / 2 % 2;
            position[(side / 2 + 2) % 3] += corner / 2;
            final int uv = (corner + rotation) % 4;
            C_96603444.INSTANCE.m_75942980(position[0], position[1], position[2],
                    (texture % 16 + (uv + 1) / 2 % 2) / 16.0D, (texture / 16 + uv / 2) / 16.0D);
        }
    }
}
