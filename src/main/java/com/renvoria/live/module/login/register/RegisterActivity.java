/*
 * Checks the form locally and calls register on RegisterViewModel with the name and e-mail only
 * when every field passes. loading then disables the button and shows the progress bar.
 * loginResult opens the main screen or shows a network error toast.
 */
package com.renvoria.live.module.login.register;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.databinding.ActivityRegisterBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.main.MainActivity;

import unnamed.ToastUtils;

/**
 * Sign-up form for a guest account: name and e-mail (password typed twice), then sign-in and the
 * main screen.
 */
public class RegisterActivity extends CommonMvvmActivity<ActivityRegisterBinding, RegisterViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<RegisterViewModel> onBindViewModel() {
        return RegisterViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back, close and the sign-in link all finish this screen, returning to whichever screen
        // started it.
        mBinding.backImage.setOnClickListener(v -> finish());
        mBinding.closeImage.setOnClickListener(v -> finish());
        mBinding.loginLink.setOnClickListener(v -> finish());
        mBinding.signUpButton.setOnClickListener(v -> signUp());
    }

    private void signUp() {
        // Name and e-mail are trimmed before checking. The password is taken as typed, so spaces
        // count.
        String name = mBinding.nameText.getText().toString().trim();
        String email = mBinding.emailText.getText().toString().trim();
        String password = mBinding.passwordText.getText().toString();
        // One check covers every field: an empty name, an e-mail Patterns.EMAIL_ADDRESS rejects,
        // an empty password, or a confirmation that differs (for example "abc" against "abc ") all
        // show the same hint.
        if (TextUtils.isEmpty(name) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()
                || TextUtils.isEmpty(password) || !password.equals(mBinding.confirmText.getText().toString())) {
            mBinding.hintText.setVisibility(View.VISIBLE);
            return;
        }
        // Hidden again before sending, so an earlier failed attempt does not leave the hint
        // showing.
        mBinding.hintText.setVisibility(View.GONE);
        mViewModel.register(name, email);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.loading.observe(this, loading -> {
            mBinding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            // Disabled while loading, so a second tap cannot send another register request.
            mBinding.signUpButton.setEnabled(!loading);
        });
        mViewModel.loginResult.observe(this, success -> {
            if (success) {
                // Clearing the task removes this screen and the sign-in screen, so neither stays
                // behind the main screen.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                ToastUtils.showShort(this, R.string.common_network_error);
            }
        });
    }
}
