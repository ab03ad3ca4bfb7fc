package app.prefs;

/**
 * Utility class for dealing with java.lang.Object instances.
 *
 * @see java.lang.Object
 */
public class ObjectUtil {
  /**
   * Throwing keeps the class from being instantiated, even through reflection.
   */
  private ObjectUtil() {
    throw new AssertionError();
  }

  /**
   * Safe version of the <code>equals</code> method for comparing two
   * values.
   *
   * @param object1 The first value to be compared.
   * @param object2 The second value to compare with.
   * @return <code>true</code> if the values are equal, <code>false</code>
   *         if they are not.
   */
  public static boolean safeEquals(Object object1, Object object2) {
    // The identity check also makes two nulls equal.
    if (object1 == object2) {
      return true;
    }
    // A null first value with a non-null second is unequal; otherwise object1's equals decides.
    return object1 == null ? false : object1.equals(object2);
  }

  /**
   * Safe version of the <code>toString</code> method.
   *
   * @param object The object to get the string representation from.
   * @return The string representation of the object, or an empty string if
   *         it is null.
   */
  public static String safeToString(Object object) {
    if (object == null) {
      // Null maps to the empty string, so callers cannot tell it apart from an actual empty
      // string.
      return "";
    }
    if (object instanceof String) {
      return (String) object;
    } else {
      return object.toString();
    }
  }

  /**
   * Boxes (autoboxes) an array of <code>long</code> values to an array of
   * <code>Long</code> objects.
   *
   * @param values The values to box.
   * @return The boxed values.
   */
  public static Long[] boxLongs(long[] values) {
    Long[] boxed = new Long[values.length];
    for (int ii = 0; ii < values.length; ii++) {
      boxed[ii] = values[ii];
    }
    return boxed;
  }

  /**
   * Unboxing (auto-unboxing) an array of <code>Long</code> objects to an
   * array of <code>long</code> values.
   *
   * @param values The boxed values.
   * @return The unboxed values.
   */
  public static long[] unboxLongs(Long[] values) {
    long[] result = new long[values.length];
    for (int ii = 0; ii < values.length; ii++) {
      // Auto-unboxing throws NullPointerException on a null element.
      result[ii] = values[ii];
    }
    return result;
  }

  /**
   * Boxes (autoboxes) an array of <code>int</code> values to an array of
   * <code>Integer</code> objects.
   *
   * @param values The values to be boxed.
   * @return The boxed values.
   */
  public static Integer[] boxInts(int[] values) {
    Integer[] boxed = new Integer[values.length];
    int ii = 0;
    while (true) {
      // Case 0 copies while the index is in range; case 1 returns once it reaches the length, so
      // an empty input returns an empty array.
      switch (ii < values.length ? 0 : 1) {
        case 0: {
          boxed[ii] = values[ii];
          ii += 1;
          break;
        }
        case 1: {
          return boxed;
        }
      }
    }
  }

  /**
   * Unboxing (auto-unboxing) an array of <code>Integer</code> objects to
   * an array of <code>int</code> values.
   *
   * @param integers The objects to be unboxed.
   * @return The unboxed values.
   */
  public static int[] unboxInts(Integer[] integers) {
    int[] result = new int[integers.length];
    int ii = 0;
    while (ii < integers.length) {
      // A null element throws NullPointerException here.
      result[ii] = integers[ii];
      ii += 1;
    }
    return result;
  }

  /**
   * Compares two items, casting them to <code>Comparable</code> first.
   * A null item orders before a non-null one; two nulls compare as equal.
   *
   * @param lhs The left-hand-side object.
   * @param rhs The right-hand-side object.
   * @return An integer indicating <code>lhs</code> and <code>rhs</code>'s
   *         relative ordering.
   * @see java.lang.Comparable#compareTo(Object)
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public static int compare(Object lhs, Object rhs) {
    if (lhs == null) {
      return (rhs == null) ? 0 : -1;
    } else if (rhs == null) {
      return 1;
    } else {
      // With both non-null, lhs must implement Comparable or a ClassCastException is thrown; the
      // result is its compareTo against rhs.
      return ((Comparable) lhs).compareTo(rhs);
    }
  }
}
