// Stand-in for Minecraft's screen.
package net.minecraft;

public abstract class class_437 {
    /** Returns the screen to show next: this one, another, or null for the game. */
    public abstract class_437 input(String[] command) throws Exception;
}
