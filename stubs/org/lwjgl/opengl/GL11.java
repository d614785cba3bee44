// Stand-in for LWJGL's OpenGL 1.1 binding: keeps the current colour.
package org.lwjgl.opengl;

public final class GL11 {
    public static float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void glColor4f(float red, float green, float blue, float alpha) {
        color = new float[] {red, green, blue, alpha};
    }
}
