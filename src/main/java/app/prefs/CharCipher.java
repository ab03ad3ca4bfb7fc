package app.prefs;

/**
 * Steps of the string decoders of ContactUsAct (moving its key on by one character) and
 * PaymentAtAct (the first pass over a hidden string). The key schedule is not part of this build:
 * the strings these screens decode are empty, so their decoders have nothing to work on.
 */
public class CharCipher {

    public static void advance(char[] key, char[] seed, int index) {
        throw new UnsupportedOperationException("no key schedule in this build");
    }

    public static char[] decode(long key, char[] encoded) {
        throw new UnsupportedOperationException("no key schedule in this build");
    }
}
