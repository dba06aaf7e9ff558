// Stand-in for Minecraft's GUI graphics.
package net.minecraft;

public class class_332 {
}
