/*
 * Source-retained annotation pairing a value with text; its empty target allows use only inside
 * other annotations.
 */
package app.prefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(value = {})
public @interface Labeled {
    String value();

    String text();
}
