package unnamed;

import android.text.TextUtils;

import java.util.Collection;

public final class ValueUtils {

    private ValueUtils() {
    }

    public static boolean notNull(Object value) {
        return value != null;
    }

    public static boolean notEmptyString(CharSequence value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean notEmptyCollection(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
