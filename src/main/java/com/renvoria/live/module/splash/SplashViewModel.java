/*
 * Drives the splash timing. The constructor checks login. A logged-in user sees the skip text and
 * a two-second countdown whose ticks feed countdownEvent. A logged-out user gets
 * navigateLoginEvent after a two-second delay. Skipping, or the countdown finishing, flips
 * navigateMainEvent, which the activity observes, and cancelTimer stops the countdown on skip and
 * on destroy.
 */
package com.renvoria.live.module.splash;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.FirebaseConfig;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.Action;
import unnamed.BindingCommand;

public class SplashViewModel  extends CommonViewModel<DataRepository> {
    public UiEvents uiEvents = new UiEvents();
    public boolean userLoggedIn;
    public CountDownTimer countDownTimer;

    public BindingCommand skipCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            // The value flips: null or false becomes true, and true becomes false. A skip after
            // the timer has already set true therefore sends false, which the activity ignores.
            uiEvents.navigateMainEvent.setValue(uiEvents.navigateMainEvent.getValue() == null ||
                    !uiEvents.navigateMainEvent.getValue());
            // Cancelling here stops onFinish from flipping the value a second time after a skip.
            cancelTimer();
        }
    });

    public SplashViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        // Runs in the constructor, before onCreate.
        checkAccount();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mModel.setChatAttach(false);
        FirebaseConfig.getInstance().fetchAndActivate(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    public boolean isUserLogin(){
        return mModel.isUserLogin();
    }

    private void checkAccount() {
        userLoggedIn = isUserLogin();
        if(userLoggedIn) {
            uiEvents.skipVisibleEvent.setValue(true);
            countDown();
        }else {
            // new Handler() uses the looper of the thread that builds the view model, and the
            // login event fires two seconds later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    uiEvents.navigateLoginEvent.setValue(true);
                }
            }, 2000);
        }
    }

    private void countDown() {
        if(userLoggedIn) {
            // 2000 ms in total with 1000 ms intervals. onTick gets the remaining milliseconds, the
            // first close to 2000, and onFinish then flips navigateMainEvent.
            countDownTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    uiEvents.countdownEvent.setValue(millisUntilFinished);
                }
                @Override
                public void onFinish() {
                    uiEvents.navigateMainEvent.setValue(uiEvents.navigateMainEvent.getValue() == null ||
                            !uiEvents.navigateMainEvent.getValue());
                }

            }.start();
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field makes repeat calls, such as skip followed by onDestroy, do
            // nothing.
            countDownTimer = null;
        }
    }

    public class UiEvents {
        public SingleLiveEvent<Boolean> navigateMainEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Long> countdownEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> navigateLoginEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> skipVisibleEvent = new SingleLiveEvent<>();
    }
}
