/*
 * Adjusts two mouse paths in class_312 through the shared Zuum instance. With scrolling support
 * on, a nonzero vertical scroll during zoom goes to the zoom handler instead of the original code.
 * With relative sensitivity on, the first option value read in method_1606 is divided by the
 * current zoom value.
 */
package me.zensaria.zuum.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import me.zensaria.zuum.Zuum;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public class MouseHandlerMixin {
    @Inject(method = "method_1598",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_7325()Z"),
            cancellable = true)
    private void zuum$onScroll(long window, double xOffset, double yOffset, CallbackInfo ci) {
        // A zero yOffset, such as a purely horizontal scroll, falls through to the original
        // handling.
        if (Zuum.instance().config().supportScrolling && yOffset != 0d && Zuum.instance().smoothZoomHandler().zooming()) {
            Zuum.instance().smoothZoomHandler().scroll((float) yOffset);
            // Cancelling stops the rest of the original method from also acting on this scroll.
            ci.cancel();
        }
    }

    @ModifyExpressionValue(method = "method_1606",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_7172;method_41753()Ljava/lang/Object;", ordinal = 0))
    private Object zuum$turnPlayer(Object genericValue) {
        if (!Zuum.instance().config().relativeSensitivity) return genericValue;
        // Scale mouse sensitivity down by the current zoom factor
        // A zoom value of 4 turns a sensitivity of 0.5 into 0.125.
        return (double) genericValue / Zuum.instance().smoothZoomHandler().getValue();
    }
}
