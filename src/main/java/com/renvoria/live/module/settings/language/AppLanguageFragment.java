/*
 * Shows a list of language codes and applies the one the user taps. onCreateView puts a
 * RecyclerView into the binding's frameLayout and fills it from appLanguages: English plus the
 * language subtag of each entry in LocaleHelper.supportedLanguages, with duplicates removed and
 * the codes sorted by a TreeSet. A tap calls select, which stores the code in AppViewModel, sets
 * the locale on the application's resources, sends the code and its English name to the server
 * through IMViewModel, posts REFRESH_LANGUAGE_EVENT and then finishes the hosting activity.
 * Because of that last step the fragment must still be attached when a row is tapped.
 */
package com.renvoria.live.module.settings.language;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.BaseApplication;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.source.http.request.UpdateUserInfoRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.FragmentLanguageSettingBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import unnamed.EventBus;
import unnamed.LocaleHelper;

/**
 * Chooser of the app language: the languages the app has texts for (supported_languages). The
 * choice is stored, set on the application's configuration, sent to the server (also as the
 * language chat is translated into) and announced (REFRESH_LANGUAGE_EVENT) so open screens reload.
 */
public class AppLanguageFragment extends Fragment {

    /**
     * Public; it is set in onCreateView and stays null until then.
     */
    public FragmentLanguageSettingBinding binding;

    public AppLanguageFragment() {
    }

    /**
     * The pageNode argument is not stored.
     */
    public AppLanguageFragment(String pageNode) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLanguageSettingBinding.inflate(inflater, container, false);
        // The list is created in code and added to the binding's frameLayout, filling it in both
        // directions.
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new LanguageAdapter(appLanguages(), this::select));
        binding.frameLayout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return binding.getRoot();
    }

    private List<String> appLanguages() {
        // The TreeSet removes duplicates and keeps the codes sorted. English is added first, so it
        // is always listed even when the supported list lacks it.
        TreeSet<String> languages = new TreeSet<>();
        languages.add("en");
        for (String tag : LocaleHelper.supportedLanguages) {
            // Only the language part of each tag is kept. Example: pt and pt-BR both become pt and
            // share one row. A tag that Locale cannot parse gives an empty language and is
            // skipped.
            String language = Locale.forLanguageTag(tag).getLanguage();
            if (!TextUtils.isEmpty(language)) {
                languages.add(language);
            }
        }
        return new ArrayList<>(languages);
    }

    private void select(String code) {
        // The choice is stored first and then applied. A copy of the current configuration gets
        // the new locale, and updateConfiguration installs that copy on the application's
        // resources.
        VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).setLanguageCode(code);
        Resources resources = BaseApplication.getInstance().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(code));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        UserInfoEntity.Language language = new UserInfoEntity.Language();
        language.setCode(code);
        // The server receives the language's name in English; for example, fr gives French.
        language.setName(Locale.forLanguageTag(code).getDisplayLanguage(Locale.ENGLISH));
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).updateUserInfo(
                new UpdateUserInfoRequest.Builder().setLanguage(code).setTranslateLanguage(language).build());
        // The event is posted before the activity finishes; requireActivity throws if the fragment
        // is no longer attached at this point.
        EventBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
        requireActivity().finish();
    }

    /** One row per language code, shown in its own language. */
    public static class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Called with the code of the tapped row.
         */
        public interface OnSelect {
            void onSelect(String code);
        }

        public final List<String> codes;
        public final OnSelect onSelect;

        public LanguageAdapter(List<String> codes, OnSelect onSelect) {
            this.codes = codes;
            this.onSelect = onSelect;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 16 dp converted to pixels; at density 2.0 this gives 32 px of padding on each side.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created here.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String code = codes.get(position);
            // Each name is shown in its own language; for example, de shows Deutsch and es shows
            // español.
            Locale locale = Locale.forLanguageTag(code);
            ((TextView) holder.itemView).setText(locale.getDisplayLanguage(locale));
            // The listener captures this row's code, so a recycled view gets a new listener with
            // its new code each time it is bound.
            holder.itemView.setOnClickListener(v -> onSelect.onSelect(code));
        }

        @Override
        public int getItemCount() {
            return codes.size();
        }
    }
}
