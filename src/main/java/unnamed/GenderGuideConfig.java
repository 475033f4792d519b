/*
 * Wraps one SharedPreferences file per user, named after userId, so setUserId must be called
 * before values are read or written; until then the file for user 0 is used. Each daily counter is
 * stored as two entries, the day and the count, and each ad time as a third entry per key. All
 * writes use apply. The public getters and setters are thin wrappers that pass their key constant
 * to these helpers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Per-user counters and flags kept on the device: the gender-guide state, and the daily counts
 * (translations, dream-lover unlocks, ad shows) that start again from 0 each day, with the time
 * each ad kind was last shown.
 */
public class GenderGuideConfig {
    public static final String KEY_NEED_GENDER_GUIDE = "need_gender_guide";
    public static final String KEY_GENDER_BOTH_MALE_COUNT = "gender_both_male_count";
    public static final String KEY_SHOW_HEART_UNLOCK_TIPS = "show_heart_unlock_tips";
    public static final String KEY_TRANSLATE = "translate";
    public static final String KEY_DREAM_LOVER_UNLOCK = "dream_lover_unlock";
    public static final String KEY_MESSAGE_AD = "message_ad";
    public static final String KEY_RANDOM_MATCH_AD = "random_match_ad";
    public static final String KEY_PROFILE_AD = "profile_ad";
    public static final String KEY_VIP_AD = "vip_ad";

    public static final GenderGuideConfig instance = new GenderGuideConfig();

    /**
     * Changing the value switches every later read and write to another user's file; nothing
     * already written is moved.
     */
    public long userId;

    public static GenderGuideConfig get() {
        return instance;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext()
                .getSharedPreferences("gender_guide_config_" + userId, Context.MODE_PRIVATE);
    }

    public static String today() {
        // Formats Clock's real time in the device's default time zone, so the day changes at local
        // midnight; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(Clock.get().getRealTime()));
    }

    /** Today's value of a daily counter: 0 when it was last written on another day. */
    public int getDailyCount(String key) {
        SharedPreferences prefs = prefs();
        // For example, a count of 3 stored on day D reads as 3 for all of day D and as 0 on the
        // next day, without the stored entries being touched.
        return today().equals(prefs.getString(key + "_day", null)) ? prefs.getInt(key + "_count", 0) : 0;
    }

    public void setDailyCount(String key, int count) {
        // The day is written together with the count, so a later read on the same day sees this
        // value.
        prefs().edit().putString(key + "_day", today()).putInt(key + "_count", count).apply();
    }

    public void addDailyCount(String key) {
        // getDailyCount yields 0 on a new day, so the first increment of a day stores 1, not the
        // old count plus one.
        setDailyCount(key, getDailyCount(key) + 1);
    }

    public long getShowTime(String key) {
        // A value of 0 means the ad was never shown for this user.
        return prefs().getLong(key + "_time", 0);
    }

    public void updateShowTime(String key) {
        // Stores milliseconds of Clock's real time, the same clock today() uses.
        prefs().edit().putLong(key + "_time", Clock.get().getRealTime()).apply();
    }

    public int getNeedGenderGuide() {
        // Returns 0 when never set.
        return prefs().getInt(KEY_NEED_GENDER_GUIDE, 0);
    }

    public void setNeedGanderGuide(int need) {
        prefs().edit().putInt(KEY_NEED_GENDER_GUIDE, need).apply();
    }

    public int getGenderBothMaleCount() {
        return prefs().getInt(KEY_GENDER_BOTH_MALE_COUNT, 0);
    }

    public void setGenderBothMaleCount(int count) {
        prefs().edit().putInt(KEY_GENDER_BOTH_MALE_COUNT, count).apply();
    }

    public boolean isShowHeartUnlockTips() {
        // Defaults to true, so the tips show until they are set to false.
        return prefs().getBoolean(KEY_SHOW_HEART_UNLOCK_TIPS, true);
    }

    public void setShowHeartUnlockTips(boolean show) {
        prefs().edit().putBoolean(KEY_SHOW_HEART_UNLOCK_TIPS, show).apply();
    }

    public int getTranslateCount() {
        return getDailyCount(KEY_TRANSLATE);
    }

    public void addTranslateCount() {
        addDailyCount(KEY_TRANSLATE);
    }

    public int getDreamLoverUnlockCount() {
        return getDailyCount(KEY_DREAM_LOVER_UNLOCK);
    }

    public void setDreamLoverUnlockCount(int count) {
        setDailyCount(KEY_DREAM_LOVER_UNLOCK, count);
    }

    public void addDreamLoverUnlockCount() {
        addDailyCount(KEY_DREAM_LOVER_UNLOCK);
    }

    public int getMessageAdShowCount() {
        return getDailyCount(KEY_MESSAGE_AD);
    }

    public void addMessageAdShowCount() {
        addDailyCount(KEY_MESSAGE_AD);
    }

    public long getMessageAdShowTime() {
        return getShowTime(KEY_MESSAGE_AD);
    }

    public void updateMessageAdShowTime() {
        updateShowTime(KEY_MESSAGE_AD);
    }

    public int getRandomMatchAdShowCount() {
        return getDailyCount(KEY_RANDOM_MATCH_AD);
    }

    public void addRandomMatchAdShowCount() {
        addDailyCount(KEY_RANDOM_MATCH_AD);
    }

    public long getRandomMatchAdShowTime() {
        return getShowTime(KEY_RANDOM_MATCH_AD);
    }

    public void updateRandomMatchAdShowTime() {
        updateShowTime(KEY_RANDOM_MATCH_AD);
    }

    public int getProfileAdShowCount() {
        return getDailyCount(KEY_PROFILE_AD);
    }

    public long getProfileAdShowTime() {
        return getShowTime(KEY_PROFILE_AD);
    }

    public int getVipAdShowCount() {
        return getDailyCount(KEY_VIP_AD);
    }

    public long getVipAdShowTime() {
        return getShowTime(KEY_VIP_AD);
    }
}
