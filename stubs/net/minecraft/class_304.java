// Stand-in for Minecraft's key binding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();
    private final int code;
    private boolean down;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        // Name, type and category are ignored here; Minecraft's key binding keeps them.
        this.code = code;
    }

    public boolean method_1434() {
        return down;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    static void set(int code, boolean down) {
        for (class_304 key : REGISTERED) {
            if (key.code != code) continue;
            if (down) key.presses++;
            key.down = down;
        }
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
