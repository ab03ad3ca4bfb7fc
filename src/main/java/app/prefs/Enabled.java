/*
 * Runtime-visible annotation holding one boolean flag, true by default.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface Enabled {

    boolean enabled() default true;
}
