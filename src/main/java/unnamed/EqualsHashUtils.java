/*
 * Provides null-aware equality for objects and arrays, plus helpers that build a hash code one
 * field at a time.
 */
package unnamed;

public final class EqualsHashUtils {

    public static boolean equals(final Object one, final Object two) {
        if (one == null) {
            return two == null;
        }
        return one.equals(two);
    }

    /**
     * Two null arrays are equal, but one null and one non-null are not. Otherwise the lengths must
     * match and every pair must be equal by the object rule.
     */
    public static boolean equals(final Object[] one, final Object[] two) {
        if (one == null) {
            return two == null;
        }
        if (two == null || one.length != two.length) {
            return false;
        }
        for (int i = 0; i < one.length; i++) {
            if (!equals(one[i], two[i])) {
                return false;
            }
        }
        return true;
    }

    public static int hashCode(final int current, final int code) {
        // Multiplies the running hash by 37 and adds the field's code. For example, 17 with code 5
        // gives 634, and overflow wraps.
        return current * 37 + code;
    }

    public static int hashCode(final int current, final Object object) {
        return hashCode(current, object != null ? object.hashCode() : 0);
    }

    public static int hashCode(final int current, final boolean b) {
        return hashCode(current, b ? 1 : 0);
    }

}
