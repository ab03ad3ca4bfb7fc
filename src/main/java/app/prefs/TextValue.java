package app.prefs;

/**
 * An immutable value type that wraps a String.
 */
@SuppressWarnings("WeakerAccess")
public final class TextValue {

    public final String text;

    /**
     * Defaults to an empty string, though the other constructor keeps null as given.
     */
    public TextValue() {
        this("");
    }

    public TextValue(String text) {
        this.text = text;
    }
}
