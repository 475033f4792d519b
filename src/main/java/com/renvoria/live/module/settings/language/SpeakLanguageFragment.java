package com.renvoria.live.module.settings.language;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.source.http.request.UpdateUserInfoRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.FragmentTranslateLanguageBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.RepositoryProvider;

/**
 * Chooser of the language the user speaks: every ISO language by its English name, with a search
 * box and an A-Z bar to jump. The choice is kept on the stored user and sent to the server.
 */
public class SpeakLanguageFragment extends Fragment {

    public FragmentTranslateLanguageBinding binding;
    /**
     * The full list, sorted once in onCreateView and never changed afterwards. Filtering always
     * starts from this list.
     */
    public final List<String> allCodes = new ArrayList<>();
    /**
     * Handed to the adapter by reference. Replacing this list instead of clearing and refilling it
     * would disconnect it from the adapter.
     */
    public final List<String> shownCodes = new ArrayList<>();
    public AppLanguageFragment.LanguageAdapter adapter;

    public SpeakLanguageFragment() {
    }

    public SpeakLanguageFragment(String pageNode) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTranslateLanguageBinding.inflate(inflater, container, false);
        for (String code : Locale.getISOLanguages()) {
            allCodes.add(code);
        }
        // Sorted case-insensitively by English display name rather than by code. For example, "de"
        // (German) comes after "fr" (French).
        Collections.sort(allCodes, (a, b) -> name(a).compareToIgnoreCase(name(b)));
        shownCodes.addAll(allCodes);
        adapter = new AppLanguageFragment.LanguageAdapter(shownCodes, this::select);
        binding.languageList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.languageList.setAdapter(adapter);
        binding.backButton.setOnClickListener(v -> requireActivity().finish());
        binding.clearButton.setOnClickListener(v -> binding.searchInput.setText(""));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Leading and trailing spaces are trimmed, so input made only of spaces shows the
                // full list.
                filter(s.toString().trim());
            }
        });
        binding.slideBar.setOnLetterSelectedListener(letter -> {
            for (int i = 0; i < shownCodes.size(); i++) {
                // Matching is done on the uppercased English name of the rows currently shown, so
                // after a search the bar can only jump within the filtered results. If no row
                // matches the letter, the list does not scroll.
                if (name(shownCodes.get(i)).toUpperCase(Locale.US).startsWith(letter)) {
                    ((LinearLayoutManager) binding.languageList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });
        return binding.getRoot();
    }

    private static String name(String code) {
        // The English name drives sorting, search, the A-Z jump and the name that is saved. The
        // rows themselves show each language in its own language.
        return new Locale(code).getDisplayLanguage(Locale.ENGLISH);
    }

    private void filter(String text) {
        shownCodes.clear();
        for (String code : allCodes) {
            // The match is a case-insensitive substring of the English name. For example, "span"
            // matches "Spanish", and empty text keeps every code.
            if (TextUtils.isEmpty(text) || name(code).toLowerCase(Locale.US).contains(text.toLowerCase(Locale.US))) {
                shownCodes.add(code);
            }
        }
        binding.clearButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * If there is no stored user, nothing is saved or sent, but the screen still closes.
     */
    private void select(String code) {
        DataRepository repository = RepositoryProvider.provideDataRepository();
        UserInfoEntity user = repository.getUserInfo();
        if (user != null) {
            UserInfoEntity.Language language = new UserInfoEntity.Language();
            language.setCode(code);
            language.setName(name(code));
            ArrayList<UserInfoEntity.Language> languages = new ArrayList<>();
            languages.add(language);
            // The user's adept languages are replaced with a single-entry list holding only this
            // language, both locally and in the server request.
            user.setAdeptLanguages(languages);
            repository.saveUserInfo(user);
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).updateUserInfo(
                    new UpdateUserInfoRequest.Builder().setAdeptLanguages(languages).build());
        }
        requireActivity().finish();
    }
}
