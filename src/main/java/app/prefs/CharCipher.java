package app.prefs;

/**
 * The step of ContactUsAct's string decoder that moves its key on by one character. The key
 * schedule is not part of this build: the tables that ContactUsAct decodes are empty, and its
 * decoder stops on them before it gets here.
 */
public class CharCipher {

    public static void advance(char[] key, char[] seed, int index) {
        throw new UnsupportedOperationException("no key schedule in this build");
    }
}
