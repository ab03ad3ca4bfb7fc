/*
 * Builds tint lists from one base color for checkable controls, pairing each state spec with the
 * color at the same index.
 */
package app.prefs;

import android.content.res.ColorStateList;

/**
 * Class to ease handling of tint states.
 */
public class TintStates {

    private static final int statePressed = android.R.attr.state_pressed;
    private static final int stateChecked = android.R.attr.state_checked;
    private static final int stateEnabled = android.R.attr.state_enabled;

    public static ColorStateList buildTintList(int color) {
        // ColorStateList takes the first spec that matches, so disabled rows come first and bare
        // checked/unchecked rows last; enabled, pressed and checked skips rows 0 to 2 and takes
        // row 3.
        int[][] resolvedStates = new int[6][];

        resolvedStates[0] = new int[] { -stateEnabled, stateChecked };
        resolvedStates[1] = new int[] { -stateEnabled };
        resolvedStates[2] = new int[] { statePressed, -stateChecked };
        resolvedStates[3] = new int[] { statePressed, stateChecked };
        resolvedStates[4] = new int[] { stateChecked };
        resolvedStates[5] = new int[] { -stateChecked };

        // Alpha values are added on top of the given color
        int[] colors = new int[6];
        // For 0x00336699 this gives 0x56336699; the addition sets alpha cleanly only while the
        // color's alpha plus 0x56 stays below 0x100.
        colors[0] = color + 0x56000000;
        colors[1] = -0x454546;
        colors[2] = color + 0x67000000;
        colors[3] = color + 0x67000000;
        // OR forces full opacity whatever alpha the color had.
        colors[4] = color | 0xff000000;
        colors[5] = -1118482;

        return new ColorStateList(resolvedStates, colors);
    }

    public static ColorStateList buildAltTintList(int color) {
        int[][] resolvedStates = new int[6][];

        resolvedStates[0] = new int[] { -stateEnabled, stateChecked };
        resolvedStates[1] = new int[] { -stateEnabled };
        resolvedStates[2] = new int[] { stateChecked, statePressed };
        resolvedStates[3] = new int[] { -stateChecked, statePressed };
        resolvedStates[4] = new int[] { stateChecked };
        resolvedStates[5] = new int[] { -stateChecked };

        int[] colors = new int[6];
        colors[0] = color + 0x1F000000;
        // Rows that ignore the given color use fixed values whose only set bits lie in the alpha
        // byte.
        colors[1] = 0x10000000;
        colors[2] = color + 0x30000000;
        colors[3] = 0x20000000;
        colors[4] = color + 0x30000000;
        colors[5] = 0x20000000;

        return new ColorStateList(resolvedStates, colors);
    }
}
