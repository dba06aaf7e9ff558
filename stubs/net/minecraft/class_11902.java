// Stand-in for Minecraft's walk animation: the player always walks at full speed.
package net.minecraft;

public class class_11902 {
    public static float method_74204(float tickDelta) {
        return 1f;
    }
}
