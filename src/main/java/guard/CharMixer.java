package guard;

/**
 * Cell arithmetic of the square table that AccountFindPwdAct's string decoder looks pairs up in.
 * The table is not part of this build: the strings that AccountFindPwdAct decodes are empty, and
 * its decoder stops on them before it gets here.
 */
public class CharMixer {

    public static int columnOf(char c, char size) {
        throw new UnsupportedOperationException("no table in this build");
    }

    public static int rowOf(char c, char size) {
        throw new UnsupportedOperationException("no table in this build");
    }

    public static int shift(int index, char size) {
        throw new UnsupportedOperationException("no table in this build");
    }

    public static int cellIndex(int column, int row, char size) {
        throw new UnsupportedOperationException("no table in this build");
    }
}
