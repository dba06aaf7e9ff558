// Stand-in for Minecraft's client: runs the client entry points, then the game on typed commands.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    static final float FOV = 70;
    private static final class_310 INSTANCE = new class_310();
    public final class_746 field_1724 = new class_746();
    /**
     * Fixed at 0.5 in this stub; in Minecraft the player can change the sensitivity option.
     */
    final class_7172<Double> sensitivity = new class_7172<>(0.5);
    final class_329 hud = new class_329();
    private final class_757 renderer = new class_757();
    private final class_312 mouse = new class_312();
    private class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public static void main(String[] args) throws Exception {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] command = in.nextLine().trim().split(" +");
            if (command[0].equals("quit")) return;
            INSTANCE.run(command);
        }
    }

    private void run(String[] command) throws Exception {
        switch (command[0]) {
            case "press", "release" -> class_304.set(Integer.parseInt(command[1]), command[0].equals("press"));
            case "tick" -> {
                // "tick N" runs N rounds of end-of-tick listeners at once; Minecraft ticks on its
                // own, twenty times a second.
                for (int i = command.length > 1 ? Integer.parseInt(command[1]) : 1; i > 0; i--) {
                    for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(this);
                }
            }
            case "frame" -> frame();
            case "scroll" -> {
                mouse.method_1598(0L, 0d, Double.parseDouble(command[1]));
                System.out.println("hotbar slot " + field_1724.slot);
            }
            case "turn" -> mouse.method_1606(Double.parseDouble(command[1]), Double.parseDouble(command[2]));
            case "wait" -> {
                // Frames go on being drawn while time passes, unshown.
                PrintStream out = System.out;
                System.setOut(new PrintStream(OutputStream.nullOutputStream()));
                try {
                    for (long end = class_156.method_648() + Long.parseLong(command[1]) * 1_000_000; class_156.method_648() < end; Thread.sleep(10)) frame();
                } finally {
                    System.setOut(out);
                }
            }
            // ModMenu's button: the config screen from the modmenu entry point, over the current one.
            case "config" -> screen = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(screen);
            case "" -> { }
            default -> {
                if (screen == null) System.out.println("unknown command " + command[0]);
                else screen = screen.input(command);
            }
        }
    }

    private void frame() {
        renderer.method_3188(1f);
        hud.drawn = false;
        hud.method_1753(new class_332(), new class_9779());
        if (!hud.drawn) System.out.println("hud not drawn");
    }
}
