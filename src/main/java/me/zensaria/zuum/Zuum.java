/*
 * Client entry point that builds the key handling and zoom state once, loads saved settings, and
 * exposes them through a static singleton that the mixin and the tick and render callbacks reach
 * via instance().
 */
package me.zensaria.zuum;

import me.zensaria.zuum.config.Config;
import me.zensaria.zuum.controls.Controls;
import me.zensaria.zuum.zoom.SmoothZoomManager;

import net.fabricmc.api.ClientModInitializer;

public class Zuum implements ClientModInitializer {
    private static Zuum instance;

    private Controls keybinds;
    private SmoothZoomManager smoothZoomHandler;

    @Override
    public void onInitializeClient() {
        if (instance != null) throw new IllegalStateException("2 instances of Zuum?!");
        // Set before the constructors below, because the callbacks they register call
        // Zuum.instance() whenever they fire.
        instance = this;

        keybinds = new Controls();
        smoothZoomHandler = new SmoothZoomManager();

        Config.HANDLER.load();
    }

    public static Zuum instance() {
        return instance;
    }

    public Controls keybinds() {
        return this.keybinds;
    }

    public SmoothZoomManager smoothZoomHandler() {
        return this.smoothZoomHandler;
    }

    public Config config() {
        return Config.HANDLER.instance();
    }
}
