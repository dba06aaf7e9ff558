// Stand-in for Minecraft's local player.
package net.minecraft;

public class class_746 extends class_1657 {
}
