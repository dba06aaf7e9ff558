// Stand-in for Minecraft's Util: the clock.
package net.minecraft;

public class class_156 {
    public static long method_648() {
        return System.nanoTime();
    }
}
