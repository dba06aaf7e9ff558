// Stand-in for YACL's option description.
package dev.isxander.yacl3.config.v2.api.autogen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface CustomDescription {
    String value();
}
