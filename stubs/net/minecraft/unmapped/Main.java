// Stand-in for the game's entry: renders one frame of a small fixed scene and prints what was drawn.
package net.minecraft.unmapped;

import org.lwjgl.opengl.GL11;

import java.util.Arrays;
import java.util.List;

public final class Main {
    private static final List<double[]> DRAWN = C_96603444.INSTANCE.drawn;

    public static void main(String[] args) {
        final C_97866173 hud = new C_97866173();
        hud.m_94668477(320, 240);
        // The crosshair is the third rectangle the HUD adds; with fewer than three, the line reads
        // not drawn.
        print("crosshair (x, y, u, v, width, height): " + (hud.rectangles.size() > 2 ? Arrays.toString(hud.rectangles.get(2)) : "not drawn"));
        final C_46108969 world = new C_46108969();
        final C_03670941 blocks = new C_03670941(world);
        blocks.f_22802101 = true;
        blocks.m_96377958(new C_18719811(2, 0), 0, 0.6F);
        print("grass block item at brightness 0.6, face colours (x-, x+, bottom, top, z-, z+):" + faces(false));
        final C_81592558 log = new C_81592558(17, 20, 18);
        if (C_03670941.m_23090332(log.m_43136364())) {
            blocks.m_96377958(log, 0, 1.0F);
        }
        print("type 18 item in hand: " + DRAWN.size() / 4 + " faces");
        for (int meta = 4; meta <= 8; meta += 4) {
            world.set(0, 0, 0, meta, 15);
            blocks.m_99270071(log, 0, 0, 0);
            print("type 18 log at meta " + meta + ", face UV rotations:" + faces(true));
        }
        blocks.m_99270071(new C_81592558(50, 80, 2), 0, 0, 0);
        print("torch: " + DRAWN.size() + " vertices, lowest y " + DRAWN.stream().mapToDouble(vertex -> vertex[1]).min().getAsDouble());
        // Light 4 around the fence, 15 above.
        for (int i = 0; i < 9; i++) {
            world.set(i / 3 - 1, 0, i % 3 - 1, 0, 4);
            world.set(i / 3 - 1, 1, i % 3 - 1, 0, 15);
        }
        blocks.m_99270071(new C_89914243(85, 4), 0, 0, 0);
        print("fence under brighter blocks, face colours of the fence:" + faces(false));
        blocks.m_99270071(new C_81592558(1, 1, 0), 0, 0, 0);
        print("of a block in its place:" + faces(false));
        final C_98888256 tallGrass = new C_21700931(31, 39);
        new C_98888256(260, 10);
        print(String.format("tall grass item colours: meta 1 %06x, meta 0 %06x", tallGrass.m_73217034(1), tallGrass.m_73217034(0)));
        final C_84615110 items = new C_84615110(blocks);
        items.f_24956313 = false;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        for (C_88708284 stack : new C_88708284[] {new C_88708284(31, 1), new C_88708284(31, 0), new C_88708284(260, 0)}) {
            items.m_23040289(new C_06774341(stack), 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
            print("dropped item " + stack.itemId + ":" + stack.meta + ", item colour flag off: size " + (DRAWN.get(1)[0] - DRAWN.get(0)[0]) + ", colour" + faces(false));
        }
    }

    private static void print(String line) {
        System.out.println(line);
        // Clearing after each print limits every later count, size or colour list to what was
        // drawn since the line before.
        DRAWN.clear();
    }

    // Each face's colour, or UV rotation: the UV corner of its first vertex.
    private static String faces(boolean rotations) {
        final StringBuilder text = new StringBuilder();
        for (int face = 0; face < DRAWN.size(); face += 4) {
            final double[] first = DRAWN.get(face);
            // Rotation 1 puts the first vertex at high u and low v against the third vertex: 0 * 2
            // + (1 ^ 0) = 1.
            final int u = first[3] > DRAWN.get(face + 2)[3] ? 1 : 0;
            final int v = first[4] > DRAWN.get(face + 2)[4] ? 1 : 0;
            text.append(rotations ? " " + (v * 2 + (u ^ v)) : String.format(" %02x%02x%02x", Math.round(first[5] * 255), Math.round(first[6] * 255), Math.round(first[7] * 255)));
        }
        return text.toString();
    }
}
