/*
 * Container activity that applies the app locale before the base onCreate and sets or clears
 * FLAG_SECURE from the app's screen-capture setting. It also registers on EventBus for
 * REFRESH_LANGUAGE_EVENT, so that a language change recreates it with ActivityAnimation; failures
 * there are only logged.
 */
package com.renvoria.live.module.common;

import android.os.Bundle;
import android.view.WindowManager;

import com.common.architecture.base.BaseApplication;
import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;

import unnamed.EventBus;
import unnamed.LogUtils;

public class CommonContainerActivity extends ContainerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((BaseApplication) BaseApplication.getInstance()).getContextWrapperProvider().setLocale(this);
        super.onCreate(savedInstanceState);
        setScreenCapture();
        EventBus.getDefault().register(this, "REFRESH_LANGUAGE_EVENT", () -> {
            try {
                getWindow().setWindowAnimations(R.style.ActivityAnimation);
                recreate();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });
    }

    public void setScreenCapture() {
        // FLAG_SECURE blocks screenshots and screen recording of this window. It is cleared in the
        // other branch so a changed setting takes effect when this runs again.
        if (VideoChatApp.get().isForbiddenScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
