// Stand-in for Minecraft's frame delta tracker.
package net.minecraft;

public class class_9779 {
}
