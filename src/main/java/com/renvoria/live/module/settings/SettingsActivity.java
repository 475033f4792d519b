/*
 * Settings screen that wires notification switches, a blur toggle, page links, feedback, rating
 * and logout to a SettingsViewModel. initView sets the labels and listeners, and
 * initViewObservable fills the four push switches from the view model's pushSetting value and
 * handles the logout result. Each push-switch listener compares the new state with that value, so
 * changes made by the observer match it and send nothing; other changes send an analytics event
 * and write the new 0/1 flag back into the same object. Logout runs through LogoutDialog, whose
 * callbacks this activity implements, and onDestroy sends the switch states to an app-scoped view
 * model.
 */
package com.renvoria.live.module.settings;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.source.http.request.PushSettingRequest;
import com.renvoria.live.data.source.http.response.PushSettingResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.ActivitySettingsBinding;
import com.renvoria.live.module.common.dialog.RateDialog;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.deeplink.WebViewActivity;
import com.renvoria.live.module.login.LoginActivity;
import com.renvoria.live.module.settings.block.BlackListActivity;
import com.renvoria.live.module.settings.language.LanguageFragment;
import com.umeng.analytics.MobclickAgent;
import com.zego.utils.DeviceInfoManager;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.AppManager;
import unnamed.ClickDetector;
import unnamed.CountryUtils;
import unnamed.DeviceInfo;
import unnamed.EventBus;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;
import unnamed.ToastUtils;

public class SettingsActivity extends CommonMvvmActivity<ActivitySettingsBinding, SettingsViewModel> implements LogoutDialog.LogoutListener {

    /**
     * Kept so that both the logout result and the cancel callback can dismiss the open dialog.
     */
    public LogoutDialog mLogoutDialog;
    /**
     * Blocks a second logout dialog on repeated taps; the dialog's dismiss listener resets it.
     */
    public boolean isShowLogoutDialog;

    @Override
    public Class<SettingsViewModel> onBindViewModel() {
        return SettingsViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }


    @Override
    public int initContentView() {
        return 2131492904;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.initSdkLogin(this, null);
        // When the detector on the block-list row calls back, the app's forbidden-screen flag is
        // cleared, a toast is shown and REFRESH_LANGUAGE_EVENT is broadcast with no payload.
        ClickDetector.detectClickEvent(mBinding.itemBlockList.itemLayout, 10, 5000L, new ClickDetector.ClickResultListener() {
            @Override
            public void clickResult() {
                VideoChatApp.get().setForbiddenScreen(false);
                showLongToast(getString(2131820940));
                EventBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // The language row opens BlackListActivity, and the version row opens LanguageFragment in
        // a container activity.
        mBinding.itemLanguage.itemLayout.setOnClickListener(view -> startActivity(BlackListActivity.class));
        mBinding.itemVersion.getRoot().setOnClickListener(view -> {
            startContainerActivity(LanguageFragment.class.getCanonicalName());
        });
        // The flag is set before the dialog is built and is cleared only by its dismiss listener,
        // so taps while it is open return here.
        mBinding.logoutText.setOnClickListener(view -> {
            if (isShowLogoutDialog) {
                return;
            }
            isShowLogoutDialog = true;
            mLogoutDialog = new LogoutDialog(this, pageNode);
            mLogoutDialog.setAnimStyle(2131886320);
            mLogoutDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            mLogoutDialog.setIsCancelable(false);
            mLogoutDialog.setIsCanceledOnTouchOutside(false);
            mLogoutDialog.setTransparent(true);
            mLogoutDialog.setDialogDismissListener(dialogFragment -> isShowLogoutDialog = false);
            mLogoutDialog.showDialog(this, getSupportFragmentManager());
        });
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.itemSwitchBlurNotification.titleText.setText(2131820683);
        // The initial state is set before the listener is attached, so this setChecked does not
        // trigger it.
        mBinding.itemSwitchBlurNotification.switchButton.setChecked(mViewModel.isBlurEffect());
        mBinding.itemSwitchBlurNotification.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {
                // Analytics are sent only on a real change, but the value is saved on every
                // callback, even when it already matches.
                if (mViewModel.isBlurEffect() != isChecked) {
                    JSONObject blurEffectObject = new JSONObject();
                    blurEffectObject.put("action", isChecked ? "1" : "0");
                    AnalyticsTracker2.getInstance().sendEvent("blur_effect_switch", blurEffectObject);
                }

            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }

            mViewModel.setBlurEffect(isChecked);
        });
        mBinding.itemSwitchFriendOnlineNotification.titleText.setText(2131820590);
        mBinding.itemSwitchMessage.titleText.setText(2131821712);
        mBinding.itemSwitchMessageFloat.titleText.setText(2131821327);
        mBinding.itemSwitchPhoneCallNotification.titleText.setText(2131821124);
        mBinding.itemVersion.titleText.setText(2131821387);
        mBinding.itemVersion.arrowImage.setVisibility(View.VISIBLE);
        mBinding.itemLanguage.arrowImage.setVisibility(View.VISIBLE);
        mBinding.itemFeedback.arrowImage.setVisibility(View.VISIBLE);
        mBinding.itemLanguage.titleText.setText(2131820682);
        mBinding.itemFeedback.titleText.setText(2131820998);
        mBinding.itemBlockList.titleText.setText(2131821807);
        mBinding.itemBlockList.valueText.setVisibility(View.VISIBLE);
        // The block-list row also shows the app's version name as its value text.
        mBinding.itemBlockList.valueText.setText(DeviceInfo.getVersionName(this));
        mBinding.footerText.setOnClickListener(view -> {
            // The footer and the title each open a fixed page in WebViewActivity, each with its
            // own title string.
            String url = "http://privacy.example/app-terms";
            WebViewActivity.start(this, url, getString(2131821692));
        });
        mBinding.titleText.setOnClickListener(view -> {
            String url = "http://privacy.example/app-privacy";
            WebViewActivity.start(this, url, getString(2131821691));
        });

        // Builds a prefilled form address by replacing {0} to {5} with the user id, "Y" when isVip
        // is 1 and "N" otherwise, the country name, the device product name, the constant 105 and
        // the OS release, then opens it in the web view.
        mBinding.itemFeedback.getRoot().setOnClickListener(view -> {
            try {
                Resources resources = getResources();
                Configuration configuration = resources.getConfiguration();
                // The Configuration from getResources is set to US before the country name is read
                // from the same Resources. API 24 and later use setLocale and setLocales; older
                // versions set the locale field.
                if (Build.VERSION.SDK_INT >= 24) {
                    configuration.setLocale(Locale.US);
                    configuration.setLocales(new LocaleList(Locale.US));
                } else {
                    configuration.locale = Locale.US;

                }
                // A null user info or any other failure is caught and only logged, so the tap then
                // opens nothing.
                UserInfoEntity userInfo = mViewModel.getUserInfo();
                String url = "https://docs.google.com/forms/d/e/1FAIpQLSd_WSR7qkiB0KVrG0bpVAd3fQWHR9YEdehKeh-gSI5y_s0kNA/viewform?usp=pp_url&entry.1116011916={0}&entry.2116776447={1}&entry.1165255752={2}&entry.1122602562={3}&entry.1294817851={4}&entry.1504904416={5}";
                url = url.replace("{0}", String.valueOf(userInfo.getUid())).
                        replace("{1}", userInfo.getIsVip() == 1 ? "Y" : "N").
                        replace("{2}", resources.getString(CountryUtils.getCountryNameSafety(getContext(), userInfo.getCountry()))).
                        replace("{3}", String.valueOf(DeviceInfoManager.getProductName())).
                        replace("{4}", String.valueOf(105)).
                        replace("{5}", String.valueOf(Build.VERSION.RELEASE));
                WebViewActivity.start(getContext(), url);

            } catch (Exception ex) {
                LogUtils.i(ex);
            }
        });
        mBinding.arrowImage.setOnClickListener(view -> onBackPressed());
        mBinding.itemRate.titleText.setText(getString(2131821421));
        // The rate dialog's review callback asks the Play review manager for a review flow and
        // launches it only if that request succeeds; a failed request is ignored. The rate click
        // is also reported to analytics.
        mBinding.itemRate.itemLayout.setOnClickListener(view -> {
            RateDialog dialog = new RateDialog(pageNode);
            dialog.setTransparent(true);
            dialog.setAnimStyle(2131886320);
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            dialog.setOnReviewListener(() -> {
                ReviewManager manager = ReviewManagerFactory.create(SettingsActivity.this);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(SettingsActivity.this, reviewInfo);
                        flow.addOnCompleteListener(task1 -> {
                            // Nothing to do when the review flow finishes.
                        });
                    }
                });
            });
            dialog.showDialog(SettingsActivity.this, SettingsActivity.this.getSupportFragmentManager());
            MobclickAgent.onEvent(VideoChatApp.get(), "settings_rate_us");
        });
        // Bound to messageNotice and the message_notification_switch event; the observer fills
        // this switch from the same field. When pushSetting has not loaded, the check falls
        // through, the event is sent, and the setter call on null throws into the catch, which
        // only logs.
        mBinding.itemSwitchFriendOnlineNotification.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PushSettingResponse pushSettingResponse = mViewModel.liveData.pushSetting.getValue();
                    if (pushSettingResponse != null && (isChecked ? 1 : 0) == pushSettingResponse.getMessageNotice()) {
                        return;
                    }
                    JSONObject messageNoticeObject = new JSONObject();
                    messageNoticeObject.put("action", isChecked ? "1" : "0");
                    AnalyticsTracker2.getInstance().sendEvent("message_notification_switch", messageNoticeObject);

                    pushSettingResponse.setMessageNotice(isChecked ? 1 : 0);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }
            }
        });
        mBinding.itemSwitchMessageFloat.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PushSettingResponse pushSettingResponse = mViewModel.liveData.pushSetting.getValue();
                    // The event name and field here differ from the switch label. The observer
                    // below fills each switch from the same field that its listener compares, so
                    // changes to this mapping must be made in both places together.
                    if (pushSettingResponse != null && (isChecked ? 1 : 0) == pushSettingResponse.getFriendOnlineNotice()) {
                        return;
                    }
                    JSONObject callNoticeObject = new JSONObject();
                    callNoticeObject.put("action", isChecked ? "1" : "0");
                    AnalyticsTracker2.getInstance().sendEvent("friend_online_switch", callNoticeObject);

                    pushSettingResponse.setFriendOnlineNotice(isChecked ? 1 : 0);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }
            }
        });
        // Bound to likeNotice and the reminder_liked_switch event, and filled from likeNotice by
        // the observer.
        mBinding.itemSwitchPhoneCallNotification.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PushSettingResponse pushSettingResponse = mViewModel.liveData.pushSetting.getValue();
                    if (pushSettingResponse != null && (isChecked ? 1 : 0) == pushSettingResponse.getLikeNotice()) {
                        return;
                    }
                    JSONObject likeNoticeObject = new JSONObject();
                    likeNoticeObject.put("action", isChecked ? "1" : "0");
                    AnalyticsTracker2.getInstance().sendEvent("reminder_liked_switch", likeNoticeObject);

                    pushSettingResponse.setLikeNotice(isChecked ? 1 : 0);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }

            }
        });
        // Bound to callNotice and the incoming_call_notification_switch event, and filled from
        // callNotice by the observer.
        mBinding.itemSwitchMessage.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    PushSettingResponse pushSettingResponse = mViewModel.liveData.pushSetting.getValue();
                    if (pushSettingResponse != null && (isChecked ? 1 : 0) == pushSettingResponse.getCallNotice()) {
                        return;
                    }
                    JSONObject incomingCallObject = new JSONObject();
                    incomingCallObject.put("action", isChecked ? "1" : "0");
                    AnalyticsTracker2.getInstance().sendEvent("incoming_call_notification_switch", incomingCallObject);

                    pushSettingResponse.setCallNotice(isChecked ? 1 : 0);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // true sends token_login_out on the event bus, dismisses the logout dialog, finishes all
        // activities through AppManager and starts LoginActivity. false only shows a toast and
        // leaves the dialog open.
        mViewModel.liveData.logoutResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == true) {
                    EventBus.getDefault().sendNoMsg("token_login_out");
                    if (mLogoutDialog != null) {
                        mLogoutDialog.dismissAllowingStateLoss();
                    }
                    AppManager.getAppManager().finishAllActivity();
                    startActivity(LoginActivity.class);
                } else {
                    ToastUtils.showShort(getResources().getString(2131821146));
                }
            }
        });
        mViewModel.liveData.pushSetting.observe(this, new Observer<PushSettingResponse>() {
            // Each setChecked below triggers that switch's listener, which returns early because
            // the checked state now equals the stored 0/1 value.
            @Override
            public void onChanged(PushSettingResponse pushSettingResponse) {
                //设置数据
                mBinding.itemSwitchFriendOnlineNotification.switchButton.setChecked(pushSettingResponse.getMessageNotice() == 1 ? true : false);

                mBinding.itemSwitchMessage.switchButton.setChecked(pushSettingResponse.getCallNotice() == 1 ? true : false);

                mBinding.itemSwitchMessageFloat.switchButton.setChecked(pushSettingResponse.getFriendOnlineNotice() == 1 ? true : false);

                mBinding.itemSwitchPhoneCallNotification.switchButton.setChecked(pushSettingResponse.getLikeNotice() == 1 ? true : false);
            }
        });
    }

    @Override
    public void logout() {
        try {
            mViewModel.logout();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void cancel() {
        try {
            if (mLogoutDialog != null) {
                mLogoutDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Sends all four switch states on every exit once the settings have loaded, through the
     * app-scoped IMViewModel, which outlives this activity. The argument order must match the
     * PushSettingRequest constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without a loaded value the switches still hold their layout defaults, so nothing is
        // sent.
        if (mViewModel.liveData.pushSetting.getValue() == null) {
            return;
        }

        // Each flag comes from its switch's current checked state, 1 when checked and 0 otherwise,
        // not from the pushSetting object.
        PushSettingRequest request = new PushSettingRequest(
                mBinding.itemSwitchFriendOnlineNotification.switchButton.isChecked() ? 1 : 0,
                mBinding.itemSwitchMessage.switchButton.isChecked() ? 1 : 0,
                mBinding.itemSwitchMessageFloat.switchButton.isChecked() ? 1 : 0,
                mBinding.itemSwitchPhoneCallNotification.switchButton.isChecked() ? 1 : 0
        );
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).savePushSetting(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is applied again on each resume, with the divider as the status bar
        // view and dark font enabled.
        StatusBarHelper.with(this)
                .statusBarView(mBinding.divider)
                .statusBarDarkFont(true)
                .init();
    }

}
