/*
 * Cancels method_1753 of class_329 at its start while the zoom handler reports zooming and the
 * hideHud config flag is set; otherwise the method runs normally.
 */
package me.zensaria.zuum.mixin;

import me.zensaria.zuum.Zuum;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class GuiMixin {
    @Inject(method = "method_1753", at = @At("HEAD"), cancellable = true)
    private void zuum$render(class_332 guiGraphics, class_9779 deltaTracker, CallbackInfo ci) {
        // If either condition is false, the call returns without cancelling.
        if(Zuum.instance().smoothZoomHandler().zooming() && Zuum.instance().config().hideHud) ci.cancel();
    }
}
