/*
 * Looks up the android.os.SystemProperties class when this class loads and caches its get(String),
 * get(String, String) and set(String, String) methods in static fields. The public wrappers pass
 * their arguments to those cached methods through invokeQuietly, which calls them as static
 * methods. Every step also updates the two counters, each time deriving one from the other with an
 * odd constant modulo 128. That keeps each counter's parity fixed.
 */
package app.prefs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflective access to the hidden android.os.SystemProperties class.
 * lastIndex and currentIndex are obfuscation counters: lastIndex always stays even and
 * currentIndex odd, so the branches that divide by zero or dereference null are never taken.
 */
public class SystemPropertyReflector {
    /**
     * Handle for get(String); stays null if initMethods fails before resolving it.
     */
    private static Method getMethod;
    private static Method getWithDefaultMethod;
    private static int lastIndex = 0;
    private static int currentIndex = 1;
    /**
     * Stays null if the class is not found, and then every lookup in initMethods throws and is
     * swallowed by its catch.
     */
    private static Class systemPropertiesClass = null;
    private static Method setMethod;

    static {
        // Worked start: currentIndex 1 plus 41 gives 42, so lastIndex becomes 42 and the guard
        // below sees an even step and is skipped.
        int step = currentIndex + 41;
        lastIndex = step % 128;
        try {
            systemPropertiesClass = Class.forName("android.os.SystemProperties");
            if (step % 2 != 0) {
                int trap = 50 / 0;
            }
            // 42 plus 73 gives 115, which is odd, so currentIndex becomes 115 and the next guard
            // is false.
            step = lastIndex + 73;
            currentIndex = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Runs even if the class lookup failed.
        initMethods();
        step = currentIndex + 111;
        lastIndex = step % 128;
    }

    /**
     * Resolves the three handles in order; a lookup that throws stops the sequence, so handles
     * resolved earlier keep their values.
     */
    public static void initMethods() {
        try {
            int step = lastIndex + 117;
            currentIndex = step % 128;
            getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
            step = lastIndex + 79;
            currentIndex = step % 128;
            step = lastIndex + 29;
            currentIndex = step % 128;
            getWithDefaultMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
            step = currentIndex + 79;
            lastIndex = step % 128;
            Method declaredMethod;
            // Traced from the static block, step is 71 plus 79, which is 150, so the else branch
            // with the two-argument set lookup is the one taken.
            if (step % 2 != 0) {
                declaredMethod = systemPropertiesClass.getDeclaredMethod("set", new Class[]{String.class, String.class, null});
            } else {
                declaredMethod = systemPropertiesClass.getDeclaredMethod("set", String.class, String.class);
            }
            step = lastIndex + 35;
            currentIndex = step % 128;
            setMethod = declaredMethod;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable ignored) {
            // A failed lookup leaves this and the following methods unset.
        }
        int step = currentIndex + 25;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private SystemPropertyReflector() {
    }

    /**
     * Invokes with a null receiver, as for a static method; the three caught exceptions are
     * printed and leave result null, while any other exception propagates to the caller.
     */
    private static Object invokeQuietly(Method method, Object... args) {
        int step = currentIndex + 9;
        lastIndex = step % 128;
        Object result = null;
        try {
            result = method.invoke(null, args);
            step = lastIndex + 83;
            currentIndex = step % 128;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        step = currentIndex + 41;
        lastIndex = step % 128;
        return result;
    }

    public static String getProperty(String key) {
        int step = currentIndex + 103;
        lastIndex = step % 128;
        Object result = invokeQuietly(getMethod, key);
        step = lastIndex + 9;
        currentIndex = step % 128;
        String value = (String) result;
        if (step % 2 == 0) {
            int trap = 30 / 0;
        }
        return value;
    }

    /**
     * The two values are packed into an array that fills the varargs parameter directly, so they
     * become the method's two arguments.
     */
    public static String getPropertyWithDefault(String key, String defaultValue) {
        int step = currentIndex + 111;
        lastIndex = step % 128;
        Method method = getWithDefaultMethod;
        Object[] args = {key, defaultValue};
        step = lastIndex + 71;
        currentIndex = step % 128;
        String value = (String) invokeQuietly(method, args);
        if (step % 2 == 0) {
            int trap = 63 / 0;
        }
        return value;
    }

    /**
     * Returns the reflective call's result cast to String, or null when one of the caught
     * invocation exceptions occurred.
     */
    public static String setProperty(String key, String value) {
        int step = currentIndex + 51;
        lastIndex = step % 128;
        Method method = setMethod;
        Object[] args = {key, value};
        step = lastIndex + 65;
        currentIndex = step % 128;
        String result = (String) invokeQuietly(method, args);
        if (step % 2 == 0) {
            ((SystemPropertyReflector) null).hashCode();
        }
        step = currentIndex + 87;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 17 / 0;
        }
        return result;
    }
}
