/*
 * Shows the language settings page. Two rows open the app-language and speak-language choosers,
 * and a switch controls chat auto-translate. Every value comes straight from DataRepository. The
 * choosers are launched in CommonContainerActivity by fragment class name, and the labels are
 * refreshed in onResume, so returning from a chooser shows the new values.
 */
package com.renvoria.live.module.settings.language;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.FragmentLanguageBinding;
import com.renvoria.live.module.common.CommonContainerActivity;

import java.util.Locale;

import unnamed.RepositoryProvider;

/**
 * Settings > language: the app language and the spoken language (each opens its chooser), and
 * the auto-translate switch for chat messages.
 */
public class LanguageFragment extends Fragment {

    public FragmentLanguageBinding binding;
    public final DataRepository repository = RepositoryProvider.provideDataRepository();

    public LanguageFragment() {
    }

    /**
     * pageNode is accepted and ignored.
     */
    public LanguageFragment(String pageNode) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLanguageBinding.inflate(inflater, container, false);
        binding.firstLayout.setOnClickListener(v -> open(AppLanguageFragment.class));
        binding.secondLayout.setOnClickListener(v -> open(SpeakLanguageFragment.class));
        // The switch state is set before the listener is attached. Attaching the listener first
        // would write the loaded value straight back to the repository.
        binding.switchCompat.setChecked(repository.isAutoTranslate());
        binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> repository.setAutoTranslate(isChecked));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs in onResume, not onCreateView, so the labels pick up any change made in a
        // chooser screen that has just finished.
        String code = repository.getLanguageCode();
        // With no stored code, the label shows the device default language, named in the current
        // locale. With a stored code, it shows that language named in itself, for example "es"
        // shows "español".
        binding.secondText.setText(TextUtils.isEmpty(code) ? Locale.getDefault().getDisplayLanguage()
                : Locale.forLanguageTag(code).getDisplayLanguage(Locale.forLanguageTag(code)));
        UserInfoEntity user = repository.getUserInfo();
        if (user != null) {
            // The label is left unchanged when no user is stored.
            binding.fourthText.setText(user.getSpeakLanguage());
        }
    }

    /**
     * The fragment is identified by its canonical class name. The container activity builds it
     * from that name, so renaming a chooser class also changes what is sent here.
     */
    private void open(Class<? extends Fragment> fragment) {
        Intent intent = new Intent(requireContext(), CommonContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT, fragment.getCanonicalName());
        startActivity(intent);
    }
}
