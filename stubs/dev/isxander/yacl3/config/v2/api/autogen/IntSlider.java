// Stand-in for YACL's int slider controller.
package dev.isxander.yacl3.config.v2.api.autogen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface IntSlider {
    int min();

    int max();

    int step();
}
