// Stand-in for Minecraft's game renderer.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        // Arguments ignored; Minecraft's varies with options, effects and submersion.
        return class_310.FOV;
    }

    public float method_3186(float tickDelta) {
        return class_11902.method_74204(tickDelta);
    }

    public void method_3188(float tickDelta) {
        for (WorldRenderEvents.StartMain listener : WorldRenderEvents.START_MAIN.listeners) listener.onStartMain(this);
        float fov = method_3196(camera, tickDelta, true);
        float bobbing = method_3186(tickDelta);
        System.out.printf("fov %.2f hand %.2f bobbing %.2f%n", fov, method_3196(camera, tickDelta, false), bobbing);
    }
}
