/*
 * Single-method contract mapping one object to another of any type.
 */
package app.prefs;

public interface Transformer {
    Object transform(Object input);
}
