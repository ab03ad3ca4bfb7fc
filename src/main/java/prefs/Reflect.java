package prefs;

/**
 * Class lookup by name that answers null instead of throwing when the class is absent.
 */
public class Reflect {

    public static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
