// Stand-in for Minecraft's HUD: prints the action bar, shown for one frame.
package net.minecraft;

public class class_329 {
    public class_2561 actionBar;
    boolean drawn;

    public void method_1753(class_332 graphics, class_9779 deltaTracker) {
        drawn = true;
        System.out.println("hud" + (actionBar == null ? "" : ", action bar: " + actionBar));
        actionBar = null;
    }
}
