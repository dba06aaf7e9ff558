/*
 * Scales the game's FOV and view-bob values by the zoom factor from SmoothZoomManager; when the
 * step is 0, the factor is stepSize^0 = 1 and every value passes through unchanged.
 */
package me.zensaria.zuum.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.zensaria.zuum.Zuum;

import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_757.class)
public class GameRendererMixin {
    /**
     * Every return of method_3196 is divided by the factor, so a FOV of 70 at factor 2.25 becomes
     * about 31.1.
     */
    @ModifyReturnValue(method = "method_3196", at = @At(value = "RETURN"))
    private float zuum$getFov(float original) {
        return (float) (original / Zuum.instance().smoothZoomHandler().getValue());
    }

    @ModifyExpressionValue(method = "method_3186", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_11902;method_74204(F)F"))
    private float zuum$bobView(float original) {
        if (!Zuum.instance().config().relativeViewBobbing) return original;

        return (float) (original / Zuum.instance().smoothZoomHandler().getValue());
    }

    /**
     * Ordinal 1 calls the already-patched method_3196, so multiplying by the same factor restores
     * the unzoomed FOV for that call when keepHand is on.
     */
    @ModifyExpressionValue(method = "method_3188", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_757;method_3196(Lnet/minecraft/class_4184;FZ)F", ordinal = 1))
    private float zuum$renderLevel$getFov(float original) {
        if (!Zuum.instance().config().keepHand) return original;

        return (float) (original * Zuum.instance().smoothZoomHandler().getValue());
    }
}
