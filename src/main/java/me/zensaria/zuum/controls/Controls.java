/*
 * Registers the zoom key binding and, at the end of every client tick, turns its state into the
 * isZoomKeyDown flag according to the configured ControlType; SmoothZoomManager polls that flag on
 * each frame.
 */
package me.zensaria.zuum.controls;

import me.zensaria.zuum.Zuum;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class Controls {
    public final class_304.class_11900 CATEGORY;
    private final class_304 ZOOM_KEY;

    /**
     * Written only by the tick callback; in TOGGLE mode it keeps its value between ticks.
     */
    private boolean isZoomKeyDown = false;

    public boolean isZoomKeyDown() {
        return isZoomKeyDown;
    }

    public Controls() {
        CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("zuum", "keybinds"));
        ZOOM_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.zuum.zoom",
                class_3675.class_307.field_1668,
                342, // left alt
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            switch (Zuum.instance().config().controlType) {
                // HOLD copies method_1434 every tick, so switching from TOGGLE to HOLD resets the
                // flag to the key's live state.
                case HOLD -> isZoomKeyDown = ZOOM_KEY.method_1434();
                case TOGGLE -> {
                    // Flips only when method_1436 returns true, so the flag stays set after the
                    // key is released.
                    if (ZOOM_KEY.method_1436()) isZoomKeyDown = !isZoomKeyDown;
                }
            }
        });
    }
}
