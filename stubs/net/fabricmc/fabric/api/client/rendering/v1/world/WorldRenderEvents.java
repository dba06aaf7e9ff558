// Stand-in for Fabric API's world render events.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_757;

public class WorldRenderEvents {
    public static final Event<StartMain> START_MAIN = new Event<>();

    public interface StartMain {
        void onStartMain(class_757 renderer);
    }
}
