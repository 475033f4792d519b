/*
 * Splash screen that binds a SplashViewModel to the layout and decides where the app goes next.
 * initData always asks the shared AppViewModel for the app config. For a logged-in user it also
 * subscribes to the limited and expired notices and starts loading the shop list, user config,
 * match strategy, banner and gold. initViewObservable turns view-model events into navigation to
 * main or login, and into the countdown text and its visibility. On Huawei devices a push token is
 * fetched on a background thread, then stored, sent and saved to the database.
 */
package com.renvoria.live.module.splash;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.db.dao.PushTokenDao;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.PushToken;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.ActivitySplashAcitivityBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.login.LoginActivity;
import com.renvoria.live.module.main.MainActivity;

import unnamed.ConfigReader;
import unnamed.MessageSender;
import unnamed.EventBus;
import unnamed.Logger2;

public class SplashActivity extends CommonMvvmActivity<ActivitySplashAcitivityBinding, SplashViewModel> {

    public AppViewModel mSharedViewModel;
    public ShopPayViewModel mShopPayViewModel;

    @Override
    public int initContentView() {
        return R.layout.activity_splash_acitivity;
    }

    @Override
    public int initVariableId() {
        // data binding variable id
        return 4;
    }

    @Override
    public void initData() {
        super.initData();
        // Obtained from the provider held by VideoChatApp, not from this activity's own provider.
        mSharedViewModel = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        mSharedViewModel.getAppConfig();
        // The preloads and dialog observers run only for a logged-in user. The check uses the same
        // repository call that SplashViewModel uses to choose between the countdown and the login
        // screen.
        if(mViewModel.isUserLogin()){
            mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
            mSharedViewModel.showLimitedDialogEvent.observe(this, res -> showLimitedDialog(res));
            mSharedViewModel.showExpiredDialogEvent.observe(this, token -> showExpiredToast(token));
            mShopPayViewModel.preloadShopList();
            mSharedViewModel.getUserConfig();
            mSharedViewModel.getMatchStrategy();
            mSharedViewModel.getBanner();
            mSharedViewModel.getUserGold();
        }
        // Case-insensitive match on the device maker, so other devices never request an HMS token.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            getHuaWeiToken();
        }
    }

    private void getHuaWeiToken() {
        // Fetches the token on a background thread.
        new Thread() {
            @Override
            public void run() {
                // HMS getToken must not run on the main thread, which is why the work happens in
                // this separate thread.
                try {
                    String appId = ConfigReader.fromContext(SplashActivity.this).getString("client/app_id");
                    //Obtain a push token initiatively.
                    String token = HmsInstanceId.getInstance(SplashActivity.this).getToken(appId, "HCM");
                    Logger2.d("notify","update huawei token 2: "+ token);
                    // A null or empty token stops here, so nothing is stored, sent or written.
                    if (!TextUtils.isEmpty(token)) {
                        LocalDataSourceImpl.getInstance().setHuaWeiPushToken(token);
                        MessageSender.getInstance().sendHandshakeUpdate();
                        // The Room insert runs on the database's write executor. The event is sent
                        // only after the insert returns, so listeners get a token that is already
                        // saved.
                        AppRoomDatabase.databaseWriteExecutor.execute(()-> {
                                    PushTokenDao pushTokenDao = AppRoomDatabase.getDatabase().pushTokenDao();
                                    PushToken pushToken = new PushToken(3, token);
                                    pushTokenDao.insert(pushToken);
                                    EventBus.getDefault().send(pushToken, PushToken.class);
                                });
                    }
                } catch (ApiException e2) {
                    // Only ApiException is caught; the failure is printed and nothing retries.
                    e2.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.uiEvents.navigateMainEvent.observe(this, isEablednavigateMain -> {
            // Navigation needs a true value and a user who is neither limited nor expired.
            // Otherwise the event is ignored and the splash stays on screen.
            if(isEablednavigateMain && !mSharedViewModel.isLimitedUser() && !mSharedViewModel.isExpiredUser()) {
                // The launching intent's content extra is passed on unchanged, or as null when it
                // is absent.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("content", getIntent().getStringExtra("content")));
                finishActivity();
            }
        });
        mViewModel.uiEvents.countdownEvent.observe(this, second -> {
            // Integer division gives whole seconds, so a tick at 1999 ms shows 1.
            String value = String.valueOf(second / 1000);
            mBinding.titleText.setText(value);
        });
        mViewModel.uiEvents.navigateLoginEvent.observe(this, isEablednavigateLogin -> {
            if(isEablednavigateLogin){
                startActivity(LoginActivity.class);
                finishActivity();
            }
        });
        mViewModel.uiEvents.skipVisibleEvent.observe(this, visible -> {
            // INVISIBLE keeps the text's space, so hiding it doesn't shift the layout.
            int visibility = visible ? View.VISIBLE : View.INVISIBLE;
            mBinding.titleText.setVisibility(visibility);
        });
    }

    @Override
    public Class<SplashViewModel> onBindViewModel() {
        return SplashViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        super.initView();
    }

}
