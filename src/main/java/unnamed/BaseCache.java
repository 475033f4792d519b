/*
 * An abstract base that holds a Context and leaves subclasses to state how long entries last, in
 * milliseconds.
 */
package unnamed;

import android.content.Context;

/**
 * A cache whose entries live for getCacheDuration milliseconds.
 */
public abstract class BaseCache {
    public final Context context;

    public BaseCache(Context context) {
        this.context = context;
    }

    public abstract long getCacheDuration();
}
