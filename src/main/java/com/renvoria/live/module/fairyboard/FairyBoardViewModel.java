/*
 * Builds the ordered list of language tabs from a JSON string array stored in the repository's
 * user config. The list method parses that array, moves one preferred language to the front and
 * keeps the rest in their server order. The constructors only pass the application and an optional
 * repository to the base class.
 */
package com.renvoria.live.module.fairyboard;

import com.google.gson.reflect.TypeToken;
import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;

import unnamed.LocaleHelper;
import unnamed.LogUtils;
import unnamed.JsonConverter;

public class FairyBoardViewModel extends CommonViewModel<DataRepository> {

    public FairyBoardViewModel(@NonNull Application application) {
        super(application);
    }

    public FairyBoardViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @NonNull
    public ArrayList<String> getLanguages() {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            UserConfigResponse userConfig = mModel.getUserConfig();
            ArrayList<String> list = null;
            if (userConfig != null && userConfig.getFairyBoardLanguageTab() != null) {
                // The list stays null when the config or its tab field is missing, so the result
                // comes back empty.
                list = new JsonConverter().fromJson(userConfig.getFairyBoardLanguageTab(),
                        new TypeToken<ArrayList<String>>() {
                            }.getType());
            }
            if (list != null && list.size() > 0) {
                String appLanguage = LocaleHelper.getAppLanguage();
                // The app language leads when listed, and for zh-TW a plain "zh" entry also
                // qualifies; otherwise "en" leads if present, e.g. [fr, en, de] with app language
                // ja gives [en, fr, de].
                if (list.contains(appLanguage) || ("zh-TW".equals(appLanguage) && list.contains("zh"))) {
                    arrayList.add(appLanguage);
                    list.remove(appLanguage);
                } else if (list.contains("en")) {
                    arrayList.add("en");
                    list.remove("en");
                }
                if (list.size() > 0) {
                    arrayList.addAll(list);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return arrayList;
    }
}
