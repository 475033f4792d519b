/*
 * Gives a cache duration of one hour, 1000 * 60 * 60 = 3,600,000 ms, read from a static field that
 * can be reassigned.
 */
package unnamed;

import android.content.Context;

public class HourlyCache extends BaseCache {
	
	public static int expiryMillis = 1000 * 60 * 60;
	
	public HourlyCache(Context context) {
		super(context);
	}
	
	@Override
	public long getCacheDuration() {
		return expiryMillis;
	}
}
