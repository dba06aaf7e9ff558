// Stand-in for Minecraft's mouse handler.
package net.minecraft;

public class class_312 {
    public void method_1598(long window, double xOffset, double yOffset) {
        class_746 player = class_310.method_1551().field_1724;
        if (!player.method_7325()) player.slot = Math.floorMod(player.slot - (int) Math.signum(yOffset), 9);
    }

    public void method_1606(double dx, double dy) {
        // Minecraft's mouse handler curves sensitivity; this multiplies directly.
        double sensitivity = (double) class_310.method_1551().sensitivity.method_41753();
        System.out.printf("turn %.2f %.2f%n", dx * sensitivity, dy * sensitivity);
    }
}
