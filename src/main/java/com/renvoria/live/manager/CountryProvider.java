/*
 * Maps a country code to a latitude and longitude pair from a JSON asset. The first lookup reads
 * the whole asset into memory, parses it and fills a map keyed by upper-case code. Later lookups
 * only read that map. The synchronized lookup keeps two threads from loading it twice.
 */
package com.renvoria.live.manager;

import android.text.TextUtils;

import com.common.architecture.base.BaseApplication;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Looks up the centre coordinates of a country by its ISO code. The table is the asset
 * country_location.json: {"US": [latitude, longitude], ...}, read once on first use.
 */
public class CountryProvider {

    public static final String ASSET_NAME = "country_location.json";

    private static final CountryProvider INSTANCE = new CountryProvider();

    private Map<String, CountryInfo> countries;

    public static CountryProvider get() {
        return INSTANCE;
    }

    /**
     * Returns null for an empty or unknown code. Runs file IO on first use: call it off the main
     * thread.
     */
    public synchronized CountryInfo queryByCountryCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        if (countries == null) {
            // A failed load still yields a map, possibly empty, so the asset is not read again
            // after a failure.
            countries = load();
        }
        // Keys were upper-cased on load, so "us" and "US" find the same entry. Locale.US keeps the
        // case mapping independent of the device language.
        return countries.get(countryCode.toUpperCase(Locale.US));
    }

    private Map<String, CountryInfo> load() {
        Map<String, CountryInfo> map = new HashMap<>();
        try (InputStream in = BaseApplication.getInstance().getAssets().open(ASSET_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String code = keys.next();
                org.json.JSONArray point = json.getJSONArray(code);
                // Only the first two numbers of each array are used. A value that is not an array
                // of numbers throws and stops the load, keeping the entries read so far.
                map.put(code.toUpperCase(Locale.US), new CountryInfo(point.getDouble(0), point.getDouble(1)));
            }
        } catch (Exception ignored) {
            // No table: every lookup answers null.
        }
        return map;
    }

    public static class CountryInfo {
        private final double latitude;
        private final double longitude;

        public CountryInfo(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
