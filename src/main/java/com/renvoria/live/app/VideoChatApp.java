/*
 * Wires process-wide behaviour once per launch. onCreate publishes the singleton, prepares
 * networking and notification channels, and subscribes to two event types on the global bus. It
 * then starts IM and session checks only when a user is stored as signed in. The activity-counting
 * callbacks turn the first start and the last stop of any activity into foreground and background
 * signals for IM. Screens reach shared state through get(): either the flags held here or view
 * models from getAppViewModelProvider, which all live in one store tied to the application rather
 * than to any activity.
 */
package com.renvoria.live.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.common.architecture.base.BaseApplication;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.source.http.response.OrderResponse;
import com.renvoria.live.module.pay.web.WebPayActivity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.shop.discount.DiscountShowEvent;
import com.renvoria.live.module.shop.discount.style1.LimitedDiscountDialog;
import com.renvoria.live.module.shop.discount.style2.LimitedDiscountStyle2Dialog;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.data.source.http.AppBodyCheckStrategy;

import unnamed.ActivityTracker;
import unnamed.EventBus;
import unnamed.HttpCacheManager;
import unnamed.LogUtils;
import unnamed.MessageSender;
import unnamed.NotificationHelper2;
import unnamed.PriorityWindowConfig;
import unnamed.RepositoryProvider;
import unnamed.WindowQueue;

/**
 * The application. It owns the app-scoped view models (AppViewModel, IMViewModel,
 * ShopPayViewModel) and, at start-up, builds the HTTP client, creates the notification channels,
 * starts analytics and, when a user is stored, connects IM and refreshes the session.
 */
public class VideoChatApp extends BaseApplication implements ViewModelStoreOwner {

    /**
     * Set in onCreate; get() returns null if it is called before the application's onCreate runs.
     */
    public static VideoChatApp sInstance;

    /**
     * One store for the whole process; view models created through getAppViewModelProvider share
     * it and outlive every activity.
     */
    public final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * Stays null until the first getAppViewModelProvider call, so read it through that method.
     */
    public ViewModelProvider appViewModelProvider;

    /** A shop dialog is on screen; limited-discount dialogs wait for it. */
    public boolean showShopDialog;
    /** A web order is being paid; the Google Play order must not be requested at the same time. */
    public boolean requestWebOrder;
    /** Screens opened in a container get FLAG_SECURE (no screenshots) until the hidden switch turns it off. */
    public boolean forbiddenScreen = true;

    /**
     * Activities started but not yet stopped; 0 means the app is in the background, and only
     * foregroundCallbacks changes it.
     */
    public int startedActivities;

    /** Sees every API response; a 10006/10007 in a signed-in session runs the forced logout. */
    public final AppBodyCheckStrategy bodyCheckStrategy = new AppBodyCheckStrategy();

    public static VideoChatApp get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first so that anything later in onCreate that calls get() finds the instance.
        sInstance = this;
        // Created before the event handlers below, which read its top activity.
        ActivityTracker.getInstance();
        initRetrofit();
        initNotificationChannels();
        // Registered before any activity starts, so each stop pairs with a counted start.
        registerActivityLifecycleCallbacks(foregroundCallbacks);
        // A web order the server created (ShopPayViewModel.payWebOrder) opens its pay page.
        EventBus.getDefault().register(this, OrderResponse.class, OrderResponse.class, order -> {
            Activity top = ActivityTracker.getInstance().getTopActivity();
            if (top != null) {
                WebPayActivity.startWebPay(top, order.getLink(), order.getChannelName(), order.getPageNode());
            }
        });
        // A discount offer that starts (ShopPayViewModel.requestDiscountDiamond) pops up in the
        // window queue: style 2 when the user config names an offer video, else style 1.
        EventBus.getDefault().register(this, DiscountShowEvent.class, DiscountShowEvent.class, event -> {
            Activity top = ActivityTracker.getInstance().getTopActivity();
            // A FragmentActivity is needed for its support FragmentManager; any other top
            // activity, or none, drops the event.
            if (top instanceof FragmentActivity) {
                String style = LocalDataSourceImpl.getInstance().getUserConfig().getOfferStyleTest();
                String page = top.getClass().getSimpleName();
                // Worked cases: a style of null, "" or "1" gives LimitedDiscountDialog; "2" or any
                // other non-empty value gives LimitedDiscountStyle2Dialog. Either dialog gets the
                // screen's simple class name.
                BaseDialogFragment dialog = TextUtils.isEmpty(style) || "1".equals(style)
                        ? new LimitedDiscountDialog(page) : new LimitedDiscountStyle2Dialog(page);
                Bundle args = new Bundle();
                // The product travels in the fragment arguments under "key", and fragment
                // arguments survive fragment recreation.
                args.putSerializable("key", event.getShopProductInfo());
                dialog.setArguments(args);
                WindowQueue.getInstance().showWindow(top, ((FragmentActivity) top).getSupportFragmentManager(),
                        new PriorityWindowConfig.Builder().window(dialog).setWindowName("LimitedDiscountDialog").build());
            }
        });

        // The version check runs on every launch, whether or not a user is signed in.
        AppViewModel appViewModel = getAppViewModelProvider().get(AppViewModel.class);
        appViewModel.checkVersionChanged();

        // Created even when signed out, so the foreground callback later fetches this same
        // instance from the store.
        IMViewModel imViewModel = getAppViewModelProvider().get(IMViewModel.class);
        if (RepositoryProvider.provideDataRepository().isUserLogin()) {
            // Fetches the signed-in user's total pay: without a user the server answers 10006.
            appViewModel.initAnalyticsStats();
            // Called before the IM calls below, so their responses are already checked as a
            // signed-in session.
            bodyCheckStrategy.alreadyLogin();
            imViewModel.connectIM();
            imViewModel.autoSignIn();
        }
    }

    /**
     * Builds the HTTP client (OkHttp with the app's interceptors) and Retrofit behind the API
     * services, if not built yet.
     */
    public void initRetrofit() {
        HttpCacheManager.getInstance();
    }

    /**
     * One try covers all three channels: a failure is logged and start-up continues, but the
     * channels after the failing one are not created.
     */
    private void initNotificationChannels() {
        try {
            NotificationHelper2.createNotificationChannel(this, "media_call");
            NotificationHelper2.createNotificationChannel(this, "message");
            NotificationHelper2.createNotificationChannel(this, "sys_notify");
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Creates the provider on first use with this application as owner; every later call returns
     * the same provider, so each view model class maps to one shared instance.
     */
    public ViewModelProvider getAppViewModelProvider() {
        if (appViewModelProvider == null) {
            appViewModelProvider = new ViewModelProvider(this, AppViewModelFactory.getInstance(this));
        }
        return appViewModelProvider;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Always returns the same store, which is never cleared in this class.
        return viewModelStore;
    }

    public boolean isShowShopDialog() {
        return showShopDialog;
    }

    public void setShowShopDialog(boolean showShopDialog) {
        this.showShopDialog = showShopDialog;
    }

    public boolean isRequestWebOrder() {
        return requestWebOrder;
    }

    public void setRequestWebOrder(boolean requestWebOrder) {
        this.requestWebOrder = requestWebOrder;
    }

    public boolean isForbiddenScreen() {
        return forbiddenScreen;
    }

    public void setForbiddenScreen(boolean forbiddenScreen) {
        this.forbiddenScreen = forbiddenScreen;
    }

    /**
     * Tells IM when the app goes to the foreground or background; a call that rang in the
     * background is shown again on return.
     */
    public final ActivityLifecycleCallbacks foregroundCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Post-increment compares the old count, and it sits left of && so it runs even when
            // signed out. Trace: A starts, 0 to 1, foreground is sent; B starts, 1 to 2; A stops,
            // 2 to 1; B stops, 1 to 0, background is sent.
            if (startedActivities++ == 0 && RepositoryProvider.provideDataRepository().isUserLogin()) {
                MessageSender.getInstance().sendAppForegroundChanged(true);
                getAppViewModelProvider().get(IMViewModel.class).onAppForeground();
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // Pre-decrement compares the new count, so only the stop that brings it to 0 reports
            // background; as with the start check, the count changes even when signed out.
            if (--startedActivities == 0 && RepositoryProvider.provideDataRepository().isUserLogin()) {
                MessageSender.getInstance().sendAppForegroundChanged(false);
            }
        }

        // The remaining callbacks exist to satisfy the interface and do nothing.
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };
}
