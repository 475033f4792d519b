/*
 * Builds each event's parameter map by layering sources in a fixed order: dynamic
 * super-properties, then the event's own properties, then the account id and the install's
 * distinct id. It then hands the map to the inherited map-based sendEvent. login and logout keep
 * the account id and mirror it as a user property, and the distinct id is made once per install
 * and read back from shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * The app's event tracker: events carry JSON properties, the properties of the dynamic
 * super-properties tracker (read afresh for each event) and, after login, the account id. Events
 * go to the analytics service of AnalyticsTracker.
 */
public class AnalyticsTracker2 extends AnalyticsTracker {
    public static final String TAG = "AnalyticsTracker2";
    public static final String PREFS = "analytics_tracker";
    public static final String KEY_DISTINCT_ID = "distinct_id";

    public static AnalyticsTracker2 instance;

    public String accountId;
    /**
     * Optional; while null, events carry no super-properties.
     */
    public DynamicSuperPropertiesTracker dynamicSuperPropertiesTracker;

    public static synchronized AnalyticsTracker2 getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker2();
        }
        return instance;
    }

    public void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        dynamicSuperPropertiesTracker = tracker;
    }

    public void login(String accountId) {
        this.accountId = accountId;
        updateUserProperty("account_id", accountId);
    }

    public void logout() {
        accountId = null;
        updateUserProperty("account_id", null);
    }

    /**
     * The id of this install, made once and kept.
     */
    public synchronized String getDistinctId() {
        // Synchronized so two first calls cannot make and store two different ids; apply writes in
        // the background, while the value returned is the one just made.
        SharedPreferences prefs = AppContextHolder.getInstance().getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String distinctId = prefs.getString(KEY_DISTINCT_ID, null);
        if (distinctId == null) {
            distinctId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DISTINCT_ID, distinctId).apply();
        }
        return distinctId;
    }

    public String getDeviceId() {
        return DeviceIdUtils.getUUID();
    }

    /**
     * Sends the install's attribution values (media source, campaign) as user properties; empty
     * values are left out.
     */
    public void checkSendAfProperty(Map<String, Object> attribution) {
        if (attribution == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        for (Map.Entry<String, Object> entry : attribution.entrySet()) {
            // Skips nulls and values whose string form is empty, e.g. an empty campaign.
            if (entry.getValue() != null && !TextUtils.isEmpty(String.valueOf(entry.getValue()))) {
                properties.put(entry.getKey(), entry.getValue());
            }
        }
        updateUserPropertys(properties);
    }

    @Override
    public void sendEvent(String eventName) {
        // The cast picks the JSON overload, so even a bare event gets super-properties, the
        // account id and the distinct id.
        sendEvent(eventName, (JSONObject) null);
    }

    public void sendEvent(String eventName, JSONObject properties) {
        Map<String, Object> params = new HashMap<>();
        if (dynamicSuperPropertiesTracker != null) {
            putAll(params, dynamicSuperPropertiesTracker.getDynamicSuperProperties());
        }
        // Later puts win: an event property replaces a super-property of the same key, and
        // account_id and distinct_id replace both.
        putAll(params, properties);
        if (accountId != null) {
            params.put("account_id", accountId);
        }
        params.put(KEY_DISTINCT_ID, getDistinctId());
        sendEvent(eventName, params);
    }

    public static void putAll(Map<String, Object> params, JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // JSON nulls are dropped, so a property set to null leaves any earlier value for that
            // key in place.
            if (value != null && value != JSONObject.NULL) {
                params.put(key, value);
            }
        }
    }

    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }
}
