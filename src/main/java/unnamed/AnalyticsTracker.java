/*
 * Sends app analytics to Firebase Analytics through one shared tracker that is created on first
 * use. The event methods drop events with blank names and use an empty map when no parameters are
 * given. They then convert the map into a Bundle, choosing a typed put for each value. The
 * string-map variant sends numeric-looking text as floats. User properties can be set one at a
 * time or from a map, and whole-valued doubles in the map are written without a trailing ".0".
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 数据上报
 */
public class AnalyticsTracker {
    /**
     * Set once by getInstance, then returned to every later caller.
     */
    public static AnalyticsTracker sharedInstance;
    public FirebaseAnalytics analytics;

    public AnalyticsTracker(){
        // Reads the context from AppContextHolder, so the holder must be set up before the first
        // getInstance call.
        analytics = FirebaseAnalytics.getInstance(AppContextHolder.getInstance().getContext());
        analytics.setAnalyticsCollectionEnabled(true);
    }

    public static AnalyticsTracker getInstance() {
        // The outer test skips locking once the instance exists. The inner test stops two threads
        // that both saw null from each building a tracker.
        if (sharedInstance == null) {
            synchronized (AnalyticsTracker.class) {
                if (sharedInstance == null) {
                    sharedInstance = new AnalyticsTracker();
                }
            }
        }
        return sharedInstance;
    }

    public void sendEvent(String eventName) {
        sendEvent(eventName, null, null);
    }

    /**
     * 数字形式的值按float上报，其余按字符串上报
     */
    public void sendEventForString(String eventName, Map<String, String> eventTrackerParams){
         // A null or empty name drops the event silently instead of sending it.
         if (TextUtils.isEmpty(eventName) || analytics == null) return;
         if (null ==eventTrackerParams){
             eventTrackerParams = new HashMap<>();
         }
        // Example: {"price":"9.5","name":"abc"} sends price as the float 9.5 and name as the
        // string "abc".
        analytics.logEvent(eventName, getEventForString(eventTrackerParams));
    }

    public void updateUserProperty(String key, String value) {
        if (analytics != null) {
            analytics.setUserProperty(key, value);
        }
    }

    /**
     * A null map or any failing entry throws, and the exception is caught and logged. Entries
     * after a failing one are not set.
     */
    public void updateUserPropertys(Map<String, Object> map) {
        try {
            if (analytics != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    //如果是Double类型且没有小数部分则转为整数值  如900.0 -> 900
                    //用BigDecimal精确计算小数部分
                    if (entry.getValue() instanceof Double) {
                        double golds = (double) entry.getValue();
                        // Example: 900.0 minus 900 leaves zero, so "900" is stored. 900.5 leaves
                        // 0.5, so "900.5" is stored.
                        if ((new BigDecimal(Double.toString(golds)).subtract(new BigDecimal(Double.toString((long) golds)))).doubleValue() == 0.0D) {
                            analytics.setUserProperty(entry.getKey(), String.valueOf((long) golds));
                        } else {
                            analytics.setUserProperty(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    } else {
                        // Values go through String.valueOf, so a null value is stored as the text
                        // "null".
                        analytics.setUserProperty(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public void sendEvent(String eventName, Map<String, Object> eventTrackerParams) {
        sendEvent(eventName, null, eventTrackerParams);
    }

    public void sendEvent(String eventName, Object value, Map<String, Object> eventTrackerParams) {
        if (TextUtils.isEmpty(eventName) || analytics == null) return;
        if (eventTrackerParams == null) {
            eventTrackerParams = new HashMap<>();
        }
        if (value != null) {
            // The value is stored under the event name itself and written into the caller's map.
            // For example, sendEvent("open", 3, null) logs "open" with open=3.
            eventTrackerParams.put(eventName, value);
        }

        analytics.logEvent(eventName, getEventBundle(eventTrackerParams));
    }

    /**
     * Double, String, Integer and Float values keep their types. Anything else, including null, is
     * stored as a string, so a Long 5 becomes "5" and null becomes "null".
     */
    public static Bundle getEventBundle(Map<String, Object> eventTrackerParams) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : eventTrackerParams.entrySet()) {
            LogUtils.e("FirebaseEvent", "getEventBundle: Default :  " + entry.getValue());
            if (entry.getValue() instanceof Double) {
                bundle.putDouble(entry.getKey(), (double)entry.getValue());
                LogUtils.e("FirebaseEvent", "getEventBundle: Double :  " + entry.getValue());
            } else if (entry.getValue() instanceof String) {
                bundle.putString(entry.getKey(), (String) entry.getValue());
                LogUtils.e("FirebaseEvent", "getEventBundle: String :  " + entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                bundle.putInt(entry.getKey(), (int) entry.getValue());
                LogUtils.e("FirebaseEvent", "getEventBundle: Integer :  " + entry.getValue());
            } else if (entry.getValue() instanceof Float) {
                bundle.putFloat(entry.getKey(), (float) entry.getValue());
                LogUtils.e("FirebaseEvent", "getEventBundle: Float :  " + entry.getValue());
            } else {
                bundle.putString(entry.getKey(), entry.getValue() + "");
                LogUtils.e("FirebaseEvent", "getEventBundle: other :  " + entry.getValue());
            }
        }

        return bundle;
    }

    private Bundle getEventForString(Map<String, String> eventMap){
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : eventMap.entrySet()){
            // Keys with null values never reach the Bundle.
            if (entry.getValue() != null){
                if (isNumberAll(entry.getValue())){
                    bundle.putFloat(entry.getKey(), Float.parseFloat(entry.getValue()));
                    LogUtils.e("FirebaseEvent", "getEventForString: number :  " + entry.getValue());
                }else {
                    bundle.putString(entry.getKey(), entry.getValue());
                    LogUtils.e("FirebaseEvent", "getEventForString: string : " + entry.getValue());
                }
            }
        }
        return bundle;
    }

    public static boolean isNumberAll(String str) {
        // Accepts an optional minus, digits, an optional dot and more digits. "-12", "3." and
        // "4.50" match, while ".5" and "1e3" do not.
        String reg="-?[0-9]+\\.?[0-9]*";
        Pattern pattern = Pattern.compile(reg);
        return (pattern.matcher(str).matches());
    }
}
