/*
 * Byte constants whose names repeat their values; Packet compares its type against CODE_12 through
 * CODE_15, and the values 5, 7 and 9 have no constant here.
 */
package app.prefs;

@SuppressWarnings("unused")
public final class ByteCodes {

    public static final byte CODE_0 = 0;
    public static final byte CODE_1 = 1;
    public static final byte CODE_2 = 2;
    public static final byte CODE_3 = 3;
    public static final byte CODE_4 = 4;
    public static final byte CODE_6 = 6;
    public static final byte CODE_8 = 8;
    public static final byte CODE_10 = 10;
    public static final byte CODE_11 = 11;
    public static final byte CODE_12 = 12;
    public static final byte CODE_13 = 13;
    public static final byte CODE_14 = 14;
    public static final byte CODE_15 = 15;
    public static final byte CODE_16 = 16;

}
