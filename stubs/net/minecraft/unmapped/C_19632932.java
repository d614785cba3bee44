// Stand-in for Minecraft's grass colour map.
package net.minecraft.unmapped;

public class C_19632932 {
    // 0xRRGGBB
    public static int m_60771122(double temperature, double humidity) {
        humidity *= temperature;
        return (int) (200 - 110 * temperature) << 16 | (int) (150 + 40 * humidity) << 8 | (int) (60 - 20 * humidity);
    }
}
