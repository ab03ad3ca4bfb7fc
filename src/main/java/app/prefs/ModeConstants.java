/*
 * Holds four byte constants, MODE_ONE to MODE_FOUR, valued one through four.
 */
package app.prefs;

public final class ModeConstants {

    public final static byte MODE_ONE = 1;
    public final static byte MODE_TWO = 2;
    public final static byte MODE_THREE = 3;
    public final static byte MODE_FOUR = 4;
}
