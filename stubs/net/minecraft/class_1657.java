// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 {
    public int slot;

    public boolean method_7325() {
        return false;
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        // Messages without actionBar are dropped here; Minecraft shows them in chat.
        if (actionBar) class_310.method_1551().hud.actionBar = message;
    }
}
