package app;

import top.a1024bytes.mockloc.R;

/**
 * The styleable attribute arrays that the app's own views read, under the names they use (the
 * arrays themselves are aapt's, in R.styleable).
 */
public final class Styles {

    private Styles() {
    }

    public static final class styleable {
        /** ClearEditText's attributes: index 0 is the clear icon. */
        public static final int[] ClearEditText = R.styleable.ClearEditText;

        private styleable() {
        }
    }
}
