// Stand-in for YACL's float slider controller.
package dev.isxander.yacl3.config.v2.api.autogen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface FloatSlider {
    float min();

    float max();

    float step();
}
