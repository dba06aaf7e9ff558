// Stand-in for YACL's mark on a saved field.
package dev.isxander.yacl3.config.v2.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialEntry {}
