/*
 * Turns each sign-in choice into a LoginRequestBean from RegisterViewModel.createRequest and hands
 * it to login. The view model then drives the progress bar through loading and the next screen
 * through loginResult. Google and Facebook are set up on first tap, answer through the
 * SocialLoginListener callbacks, and need onActivityResult forwarded to the helper.
 * socialLoginResponse copies the provider's profile into the request, and any exception there ends
 * in socialLoginFail.
 */
package com.renvoria.live.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.request.LoginRequestBean;
import com.renvoria.live.databinding.ActivityLoginBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.login.register.RegisterActivity;
import com.renvoria.live.module.login.register.RegisterViewModel;
import com.renvoria.live.module.login.sdk.GoogleModel;
import com.renvoria.live.module.login.sdk.ProviderType;
import com.renvoria.live.module.login.sdk.SocialResponse;
import com.renvoria.live.module.main.MainActivity;

import org.json.JSONObject;

import unnamed.JsonConverter;
import unnamed.LogUtils;
import unnamed.SocialLoginHelper;
import unnamed.ToastUtils;

/**
 * Sign-in screen: guest (fast) sign-in, Google or Facebook through SocialLoginHelper, or the
 * register form. A successful sign-in opens the main screen.
 */
public class LoginActivity extends CommonMvvmActivity<ActivityLoginBinding, RegisterViewModel> implements SocialLoginHelper.SocialLoginListener {

    /**
     * Built in initData with this activity as both host and listener for the social callbacks.
     */
    public SocialLoginHelper socialLoginHelper;
    /**
     * Set once the matching provider's init has run. Together with facebookReady it decides
     * whether onActivityResult is forwarded.
     */
    public boolean googleReady;
    public boolean facebookReady;

    @Override
    public int initContentView() {
        return R.layout.activity_login;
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
    public void initData() {
        super.initData();
        socialLoginHelper = new SocialLoginHelper(this, this);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.fastLogin.setOnClickListener(v -> {
            LoginRequestBean request = mViewModel.createRequest(ServerProtocol.LOGIN_TYPE_FAST);
            // A guest sign-in uses the request's own device id as its open uid.
            request.setOpenUid(request.getDeviceId());
            mViewModel.login(request);
        });
        mBinding.googleLogin.setOnClickListener(v -> {
            // The Google client is built on first use only.
            if (!googleReady) {
                socialLoginHelper.googleInit();
                googleReady = true;
            }
            socialLoginHelper.googleLogin();
        });
        mBinding.facebookLogin.setOnClickListener(v -> {
            // The helper registers its Facebook callback through a login button; one is made on
            // first use. Without a set-up Facebook SDK (no app id, offline) the sign-in fails here.
            try {
                if (!facebookReady) {
                    // The flag is set only after facebookInit returns, so an init that throws is
                    // tried again on the next tap.
                    socialLoginHelper.facebookInit(new LoginButton(this));
                    facebookReady = true;
                }
                socialLoginHelper.facebookLogin();
            } catch (RuntimeException e) {
                LogUtils.e(e);
                // The RuntimeException is logged and shown as the common error toast through
                // socialLoginFail.
                socialLoginFail();
            }
        });
        mBinding.registerLink.setOnClickListener(v -> startActivity(RegisterActivity.class));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.loading.observe(this, loading -> mBinding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE));
        mViewModel.loginResult.observe(this, success -> {
            if (success) {
                // A new account has no profile yet: the register form fills it in first.
                boolean newUser = TextUtils.isEmpty(mViewModel.getUserInfo().getName());
                // NEW_TASK with CLEAR_TASK drops the sign-in screens from the back stack, so back
                // does not return here.
                startActivity(new Intent(this, newUser ? RegisterActivity.class : MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                // A false result from any login path shows the network error toast and keeps the
                // user on this screen.
                ToastUtils.showShort(this, R.string.common_network_error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after a provider was set up, so earlier activity results do
        // not reach the helper.
        if (googleReady || facebookReady) {
            socialLoginHelper.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void socialLoginCancel(int from) {
    }

    @Override
    public void socialLoginFail() {
        ToastUtils.showShort(this, R.string.common_error);
    }

    @Override
    public void socialLoginResponse(SocialResponse<?> response) {
        try {
            LoginRequestBean request;
            if (response.getProviderType() == ProviderType.GOOGLE) {
                // The cast expects a GoogleModel for GOOGLE responses; a ClassCastException lands
                // in the catch below.
                GoogleModel model = (GoogleModel) response.getResponse();
                request = mViewModel.createRequest(ServerProtocol.LOGIN_TYPE_GOOGLE);
                request.setOpenUid(model.getId());
                request.setToken(model.getTokenId());
                request.setName(model.getDisplayName());
                request.setEmail(model.getEmail());
                if (model.getPhotoUrl() != null) {
                    request.setAvatar(model.getPhotoUrl().toString());
                }
                request.setGender(toGender(model.getGender()));
                request.setBirthday(model.getBirthday());
            } else {
                // The Facebook profile holds the Graph fields id, name, email, gender, birthday.
                JSONObject profile = new JSONObject(new JsonConverter().toJson(response.getResponse()));
                request = mViewModel.createRequest(ServerProtocol.LOGIN_TYPE_FACEBOOK);
                request.setOpenUid(profile.optString("id"));
                // Without a current Facebook access token the request goes out with no token set.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null) {
                    request.setToken(accessToken.getToken());
                }
                request.setName(profile.optString("name"));
                request.setEmail(profile.optString("email"));
                request.setGender(toGender(profile.optString("gender")));
                request.setBirthday(profile.optString("birthday"));
            }
            mViewModel.login(request);
        } catch (Exception e) {
            LogUtils.e(e);
            socialLoginFail();
        }
    }

    /** The app reads gender 1 as male and 0 as female (profiles, filters, matching). */
    private static int toGender(String gender) {
        // "Male" gives 1 and "FEMALE" gives 0; null, empty or any other text gives -1.
        if (TextUtils.isEmpty(gender)) {
            return -1;
        }
        if ("male".equalsIgnoreCase(gender)) {
            return 1;
        }
        return "female".equalsIgnoreCase(gender) ? 0 : -1;
    }
}
