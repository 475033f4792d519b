/*
 * Chooses the locale the app displays and the locale it translates into, and applies the display
 * locale to a context. The chosen code comes from the app-wide DataRepository. When no code is
 * stored, the system locale is matched against supported_languages, first exactly by
 * language-country, then by prefix, and finally falls back to English. attachBaseContext returns a
 * newly configured context on API 24+, while setAppLocale changes the existing resources in place
 * on any version.
 */
package unnamed;

import com.renvoria.live.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Read once when the class first loads, so VideoChatApp.get() must already return the app by
     * then.
     */
    public static final String[] supportedLanguages = VideoChatApp.get().getResources().getStringArray(R.array.supported_languages);

    /**
     * Needs API 24 for LocaleList, and attachBaseContext only calls it there. It returns a new
     * context and leaves the given one as it was.
     */
    @TargetApi(24)
    public static Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = getAppLocale();

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));

        return context.createConfigurationContext(configuration);
    }

    /**
     * Uses the older updateConfiguration to change the context's own resources. It also sets the
     * layout direction, so right-to-left locales mirror the layout.
     */
    public static void setAppLocale(@NonNull Context context) {

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        Configuration configuration = resources.getConfiguration();

        Locale locale = getAppLocale();
        setLocaleByVersion(configuration, locale);
        configuration.setLayoutDirection(locale);

        resources.updateConfiguration(configuration, dm);
    }

    /**
     * Below API 24 only the single deprecated locale field exists.
     */
    public static void setLocaleByVersion(Configuration configuration, Locale locale) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.locale = locale;
        }
    }

    public static String getAppLanguage() {
        return getLanguage(getAppLocale());
    }

    /**
     * A stored code takes priority. Only when none is stored is the system default matched against
     * the supported list.
     */
    public static Locale getAppLocale() {

        String languageCode = getModel().getLanguageCode();
        if (languageCode == null) {
            return getDefaultSupportLocale(Locale.getDefault());
        } else {
            // The stored code is parsed as a BCP 47 tag such as "zh-TW".
            return Locale.forLanguageTag(languageCode);
        }
    }

    public static String getTranslateLanguage() {
        UserInfoEntity userInfo = getModel().getUserInfo();
        Locale locale;
        // A missing user, or a user with no translate language, falls back to the supported system
        // locale, the same way getTranslateLanguageLocale does.
        if (userInfo == null || userInfo.getTranslateLanguage() == null) {
            locale = getDefaultSupportLocale(Locale.getDefault());
        } else {
            locale = Locale.forLanguageTag(userInfo.getTranslateLanguage().getCode());
        }
        return getLanguage(locale);
    }

    public static Locale getTranslateLanguageLocale() {
        UserInfoEntity userInfo = getModel().getUserInfo();
        if (userInfo == null || userInfo.getTranslateLanguage() == null) {
            return getDefaultSupportLocale(Locale.getDefault());
        } else {
            return Locale.forLanguageTag(userInfo.getTranslateLanguage().getCode());
        }
    }

    /**
     * 这里设置用户选择的语言
     */
    public static void setCurrentLanguage(@NonNull String language) {
        // Only stores the code. Resources change the next time setAppLocale or attachBaseContext
        // runs.
        getModel().setLanguageCode(language);
    }

    /**
     * 处理系统语言
     */
    public static String getLanguage(Locale locale) {
        // zh-HK gives "zh-TW", en-US gives "en-US", and a locale without a country such as fr
        // gives just "fr".
        String language = locale.getLanguage();
        String country = locale.getCountry();

        if ("zh".equals(language) && "HK".equals(country)) {
            return "zh-TW";
        }

        if (!TextUtils.isEmpty(country)) {
            return language + "-" + country;
        }

        return locale.getLanguage();
    }

    public static Locale getDefaultSupportLocale(Locale locale) {

        if (supportedLanguages.length > 0) {
            //精确匹配(语言+国家)
            for (String supportedLanguage : supportedLanguages) {
                // A locale with no country yields a string such as "fr-", which can only match
                // here if the list holds that exact string.
                if ((locale.getLanguage() + "-" + locale.getCountry()).equals(supportedLanguage)) {
                    return locale;
                }
            }

            //部分匹配
            for (String supportedLanguage : supportedLanguages) {
                // Returns the supported entry, not the system locale. With en_GB and a list of
                // "en-US" and "en", the string "en-GB" does not start with "en-US" but does start
                // with "en", so the result is the locale "en".
                if ((locale.getLanguage() + "-" + locale.getCountry()).startsWith(supportedLanguage)) {
                    return Locale.forLanguageTag(supportedLanguage);
                }
            }
        }

        //返回默认
        return Locale.forLanguageTag("en");
    }

    public static DataRepository getModel() {
        return VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getModel();
    }

    /**
     * Below API 24 the context comes back unchanged, so callers there rely on setAppLocale
     * instead.
     */
    public static Context attachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context);
        }
        return context;
    }
}
