/*
 * Animates the zoom on a step scale where the factor is stepSize^step. On each frame, a
 * world-render callback reads the key flag from Controls, retargets, advances the animation and
 * can show the step and factor in the action bar. setTarget and update share startValue,
 * targetValue, value and the animation start time, and getValue converts the current step into the
 * factor that GameRendererMixin applies.
 */
package me.zensaria.zuum.zoom;

import me.zensaria.zuum.Zuum;

import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;

public class SmoothZoomManager {
    private boolean isZooming = false;
    private double value = 0.0;
    private double startValue = 0.0;
    private double targetValue = 0.0;
    /**
     * Lowest step while zoomed: a fresh press moves the target from 0 to 2, which is 2.25x at
     * stepSize 1.5.
     */
    public int minZoom = 2;

    private double stepToZoom(double step) {
        return Math.pow(Zuum.instance().config().stepSize, step);
    }

    private int getMaxZoom() {
        return Zuum.instance().config().maxZoomStep;
    }

    private long animationStartNanos = class_156.method_648();

    public SmoothZoomManager() {
        WorldRenderEvents.START_MAIN.register(context -> {
            isZooming = Zuum.instance().keybinds().isZoomKeyDown();

            // While the key is held, the retained target is bounded by minZoom and the maximum via
            // method_15350; on release the target becomes 0, which animates back to 1x.
            double desiredTarget = isZooming? class_3532.method_15350(targetValue, minZoom, getMaxZoom()) : 0.0;
            if (desiredTarget != targetValue) setTarget(desiredTarget);

            update(); // Update values

            if (Zuum.instance().config().showZoomInActionbar && isZooming) {
                class_746 player = class_310.method_1551().field_1724;
                assert player != null;
                player.method_7353(
                        class_2561.method_43469(
                                "me.zensaria.zuum.actionbar",
                                "%.1f".formatted(targetValue),
                                "%.2f".formatted(stepToZoom(targetValue))
                        ),
                        true
                );
            }
        });
    }

    public double getValue() {
        return stepToZoom(value);
    }

    public boolean zooming() {
        return isZooming;
    }

    /**
     * While the key is held, adds the scroll amount to the target step, bounded as in the render
     * callback; otherwise the target becomes 1.0.
     */
    public void scroll(float scrollValue) {
        double nextTarget = targetValue + scrollValue;

        if (Zuum.instance().keybinds().isZoomKeyDown()) {
            nextTarget = class_3532.method_15350(nextTarget, minZoom, getMaxZoom());
        } else {
            nextTarget = 1.0;
        }

        setTarget(nextTarget);
    }

    /**
     * Bounds the request between 0 and the maximum via method_15350, and returns early when
     * nothing changes, so repeating the same target never restarts the animation.
     */
    public void setTarget(double newTarget) {
        newTarget = class_3532.method_15350(newTarget, 0.0, getMaxZoom());

        if (newTarget == targetValue) return; // No change!

        update(); // Make sure values are up-to-date,
        // for example, if user pressed zoom key quickly and target is updated before transition is finished

        startValue = value;
        targetValue = newTarget;

        animationStartNanos = class_156.method_648();
    }

    private void update() {
        Transition transition;
        double duration;

        // The step rising or staying picks the in settings; a falling step picks the out settings.
        if (startValue <= targetValue) {
            transition = Zuum.instance().config().inTransition;
            duration = Zuum.instance().config().inDuration;
        } else {
            transition = Zuum.instance().config().outTransition;
            duration = Zuum.instance().config().outDuration;
        }

        int durationMillis = (int) (duration*1000d);

        // duration is in millis
        long now = class_156.method_648();
        double elapsedMillis = (now - animationStartNanos) / 1e6;


        // t is the elapsed fraction: with 500 ms and 250 ms gone, t = 0.5, which
        // EASE_OUT_EXPONENTIAL maps to 0.96875, giving step 1.9375 on a 0-to-2 zoom; a duration of
        // zero or less finishes at once.
        double t = durationMillis <= 0? 1 : (elapsedMillis / durationMillis);
        t = class_3532.method_15350(t, 0.0, 1.0);
        value = transition.interpolate(startValue, targetValue, t);
        // Snaps to the exact target once time is up, whatever the curve returned at t = 1.
        if (t >= 1) value = targetValue;
    }
}
