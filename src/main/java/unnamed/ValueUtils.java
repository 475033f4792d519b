/*
 * Null and emptiness checks for objects, text and collections that return false instead of
 * throwing on null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;

public final class ValueUtils {

    private ValueUtils() {
    }

    public static boolean notNull(Object value) {
        return value != null;
    }

    /** False for null, empty and blank text (the chat sends no blank message). */
    public static boolean notEmptyString(CharSequence value) {
        // getTrimmedLength ignores leading and trailing whitespace, so "  " gives 0 and false.
        return value != null && TextUtils.getTrimmedLength(value) > 0;
    }

    public static boolean notEmptyCollection(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
