/*
 * Shows a floating incoming-call notification for a media call and handles what happens when the
 * user answers, closes or ignores it. build stores the call data and makes the instance its own
 * dismiss listener. showNotification starts the ringtone, subscribes to event-bus tokens and marks
 * the manager as showing a passive call, while createNotificationView fills the layout and
 * registers for activity lifecycle callbacks. Answering checks VIP interception and the coin
 * balance before opening the call screen, a confirm dialog or the shop. onActivityResumed moves
 * the view onto the window of a newly resumed activity, and onDismiss undoes these registrations
 * and reports action "2" when no button was handled.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.eventbus.PlaySoundEvent;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.push.inapp.Priority;
import com.module.common.analytics.constant.TGAConstant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;

public class FloatMediaCallNotification2 extends FloatNotification implements FloatNotificationCallback, Application.ActivityLifecycleCallbacks {
    public static final String TAG = FloatMediaCallNotification2.class.getSimpleName();
    /**
     * Replaced on each initSoundPoolManager call, which a PlaySoundEvent can trigger as well as
     * showNotification; resetSoundAndVibrator releases the player but leaves the reference in
     * place.
     */
    public volatile SoundPlayer soundPlayer;
    public IMMediaCallConnectInfo callInfo;
    public IMLiveUserWrapper liveUser;
    /**
     * Set by the close button and by the answer button when it is not VIP-intercepted, so
     * onDismiss can tell a handled notification from one dismissed without a choice.
     */
    public boolean clickHandled;

    /**
     * Synchronized on the class object so concurrent builds do not interleave; the context is held
     * only through a WeakReference, and createNotificationView reads it back from there.
     */
    public static FloatMediaCallNotification2 build(Context context, IMMediaCallConnectInfo mediaCallConnectInfo) {
        synchronized (FloatMediaCallNotification2.class) {
            FloatMediaCallNotification2 floatNotification = new FloatMediaCallNotification2();
            floatNotification.setMessage(mediaCallConnectInfo);
            floatNotification.setPriority(Priority.HIGH);
            floatNotification.contextRef = new WeakReference<>(context);
            floatNotification.setOnDismissListener(floatNotification);
            return floatNotification;
        }
    }

    /**
     * Packs the caller id, user type, current coin balance, the constant 19, the call price
     * truncated to int and the call type into one event tagged with the operation. Any exception,
     * such as callInfo being null, yields null, so every caller checks for null before reporting.
     * This class uses "1" for answer, "0" for close and "2" for dismissed without either.
     */
    private AnalyticsEvent getVideoCallParams(String operation) {
        try {
            AnalyticsEvent event = new AnalyticsEvent(String.valueOf(callInfo.fromUin), String.valueOf(callInfo.fromUserType), LocalDataSourceImpl.getInstance().getUserAsset(),
                    String.valueOf(19), null, (int) callInfo.gold, callInfo.callType);
            event.put("action", operation);
            return event;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stops and releases any previous player first so a repeated call, for example from a
     * PlaySoundEvent, does not leave the earlier player ringing. Both the alert and the dialing
     * music are loaded, but only the alert is started here.
     */
    private void initSoundPoolManager() {
        resetSoundAndVibrator();
        soundPlayer = SoundPlayer.create(VideoChatApp.get(), R.raw.alert, R.raw.dialing_music);
        // The alert is started in a loop only when the load callback reports sample id 1; the
        // status argument is not checked.
        soundPlayer.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (sampleId == 1) {
                soundPlayer.play(R.raw.alert, true);
            }
        });
    }

    private void resetSoundAndVibrator() {
        if (soundPlayer != null) {
            soundPlayer.stop(R.raw.alert);
            soundPlayer.release();
        }
    }

    /**
     * Waits for the first global layout because width and height are 0 before the view is
     * measured; the listener removes itself so the animation is set up once.
     */
    private void startRippleAnim(View ripple) {
        ripple.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ripple.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = ripple.getWidth();
                int height = ripple.getHeight();

                // Scales by enough to add 50 px on each axis: for a width of 100 the end scale is
                // 1 + 50/100 = 1.5, so the ripple grows to 150 px while fading from opaque to
                // transparent, repeating forever in 1500 ms cycles.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(ripple,"scaleX",1f,1f + 50f / width);
                animatorX.setRepeatCount(ObjectAnimator.INFINITE);
                animatorX.setInterpolator(new LinearInterpolator());

                ObjectAnimator animatorY = ObjectAnimator.ofFloat(ripple,"scaleY",1f,1f + 50f / height);
                animatorY.setRepeatCount(ObjectAnimator.INFINITE);
                animatorY.setInterpolator(new LinearInterpolator());

                ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(ripple,"alpha",1,0);
                animatorAlpha.setRepeatCount(ObjectAnimator.INFINITE);
                animatorAlpha.setInterpolator(new LinearInterpolator());

                AnimatorSet set = new AnimatorSet();
                set.playTogether(animatorX, animatorY, animatorAlpha);
                set.setDuration(1500);
                set.start();
            }
        });
    }

    /**
     * Hands the caller wrapper and the raw call info to CallFragment inside
     * CommonContainerActivity with the auto-connect flag set to true. The intent is started from
     * whichever activity is currently on top, and the notification is then dismissed.
     */
    private void startVideoCall() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", liveUser);
        bundle.putSerializable("bundle_media_call_info", callInfo);
        bundle.putBoolean("bundle_auto_connect", true);
        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
        Intent intent = new Intent(topActivity, CommonContainerActivity.class);
        intent.putExtra("fragment", CallFragment.class.getCanonicalName());
        intent.putExtra("bundle", bundle);
        topActivity.startActivity(intent);
        dismiss();
    }

    /**
     * Requires setMessage to have run, since every value shown comes from callInfo.
     */
    @Override
    public FloatNotificationView createNotificationView() {
        Context context = contextRef.get();
        FloatNotificationView contentView = (FloatNotificationView) LayoutInflater.from(context).inflate(R.layout.float_receive_call, null, false);
        contentView.cancelable = false;
        TextView nameView = contentView.findViewById(R.id.tv_name);
        TextView locationView = contentView.findViewById(R.id.tv_detail);
        ImageView countryIconView = contentView.findViewById(R.id.iv_country_icon);
        CircleImageView avatarView = contentView.findViewById(R.id.civ_avatar);
        View ripple = contentView.findViewById(R.id.view_ripple);
        TextView ageTxt = contentView.findViewById(R.id.tv_age);
        ImageView close = contentView.findViewById(R.id.iv_close);
        String countryCode = callInfo.country;
        locationView.setText(CountryUtils.getCountryNameSafety(context, countryCode));
        countryIconView.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, countryCode));
        nameView.setText(callInfo.fromNickname);
        ageTxt.setText(AgeUtils.getAge(callInfo.age));
        // Gender value 1 selects the male icon; any other value shows the female icon.
        ageTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(callInfo.gender == 1 ? R.drawable.ic_male_84_12 : R.drawable.ic_female_84_12, 0, 0, 0);
        // A null avatar URL skips the image loader and shows the placeholder directly.
        if (callInfo.avatar != null) {
            ImageLoader.with(avatarView)
                    .load(callInfo.avatar)
                    .error(R.drawable.ico_placeholders)
                    .placeholder(R.drawable.ico_placeholders).into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.ico_placeholders);
        }
        startRippleAnim(ripple);
        View answerBtn = contentView.findViewById(R.id.tv_answer);
        answerBtn.setOnClickListener(v -> {
            // With VIP interception on, the member page opens and the notification stays up;
            // clickHandled is not set and no analytics are sent on this path.
            if (LocalDataSourceImpl.getInstance().isVipIntercept()) {
                MemberActivity.start(VideoChatApp.get().getApplicationContext(), true, MemberData.VIDEO_CALL.ordinal(),
                        TGAConstant.PayVipFrom.STRATEGY_CALL);
            } else {
                clickHandled = true;
                // For example, a balance of 30 coins against a price of 20 goes on to the call,
                // while a balance of 10 against 20 goes to the shop branch.
                if (LocalDataSourceImpl.getInstance().getUserAsset() >= callInfo.gold) {
                    // Once the guide flag is set, the call starts immediately. The first time, a
                    // confirm dialog is shown instead and the flag is set right after showing it,
                    // so later answers skip the dialog.
                    if (LocalDataSourceImpl.getInstance().hasGuideSimulationCall()) {
                        // The same finish token is sent on both routes before the call screen
                        // opens.
                        EventBus.getDefault().sendNoMsg("token_finish_random_by_media_call");
                        startVideoCall();
                        dismiss();
                    } else {
                        AppCompatActivity activity = (AppCompatActivity) ActivityTracker.getInstance().getTopActivity();
                        // If there is no usable top activity, nothing opens, yet clickHandled is
                        // already true and the answer click is still reported.
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            OtherSceneCallConfirmDialog callConfirmDialog = OtherSceneCallConfirmDialog.create(
                                    "pageNode", TGAConstant.PayDiamondFrom.ANALOG_BIG_FLOAT_CALL,
                                    ServerProtocol.LiveVideoType.MEDIA_CALL_SIMULATION, liveUser.getImUser(), (int) callInfo.gold);
                            callConfirmDialog.setDialogConfirmListener(dialog -> {
                                EventBus.getDefault().sendNoMsg("token_finish_random_by_media_call");
                                startVideoCall();
                                dismiss();
                                callConfirmDialog.dismissDialog();
                            });
                            callConfirmDialog.setDialogCancelListener(dialog -> callConfirmDialog.dismissDialog());
                            callConfirmDialog.show(activity.getSupportFragmentManager(), "OtherSceneCallConfirmDialog");
                            // Set right after showing, whether the user later confirms or cancels
                            // the dialog.
                            LocalDataSourceImpl.getInstance().setGuideSimulationCall(true);
                        }
                    }
                } else {
                    // If the shop is already on top, the user only gets a toast and no second shop
                    // page opens.
                    if (!(ActivityTracker.getInstance().getTopActivity() instanceof ShopActivity)) {
                        ShopActivity.start(context, TGAConstant.PayDiamondFrom.ANALOG_BIG_FLOAT_CALL);
                    } else {
                        ToastUtils.showShort(VideoChatApp.get(), R.string.coins_not_enough);
                    }
                }
                // Reported as action "1" for every answer that is not intercepted, including the
                // shop and dialog branches.
                AnalyticsEvent videoCallParams = getVideoCallParams("1");
                if (videoCallParams != null) {
                    AnalyticsEventReporter.videoCallReceiveClickEvent(videoCallParams);
                }
            }
        });
        close.setOnClickListener(v -> {
            // Marks the click handled before dismiss so onDismiss does not also report action "2".
            clickHandled = true;
            AnalyticsEvent videoCallParams = getVideoCallParams("0");
            if (videoCallParams != null) {
                AnalyticsEventReporter.videoCallReceiveClickEvent(videoCallParams);
            }
            dismiss();
        });
        // Registered here and unregistered in onDismiss, so lifecycle events reach this instance
        // between view creation and dismissal.
        VideoChatApp.get().registerActivityLifecycleCallbacks(this);
        return contentView;
    }

    /**
     * Keeps the notification visible when the user changes screens. If the view is attached to a
     * window manager other than the resumed activity's, it is detached and shown again on the top
     * activity. The shop is skipped, so the view stays on its previous window while the shop is in
     * front. Errors are only logged.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            if (activity instanceof ShopActivity) {
                return;
            }
            WindowManager currentWindowManager = activity.getWindowManager();
            FloatNotificationView view = getNotificationViewHolder().getRootView();
            if (view != null && getNotificationViewHolder().getWindowManager() != currentWindowManager) {
                try {
                    getNotificationViewHolder().removeAttachedView();
                    Activity currentActivity = ActivityTracker.getInstance().getTopActivity();
                    getNotificationViewHolder().show(currentActivity, view, showOptions, false, false);
                } catch (Exception ignore) {
                    LogUtils.e(TAG, ignore);
                }
            }
        } catch (Exception exception) {
            LogUtils.e(TAG, exception);
        }
    }

    @Override
    public void onDismiss(boolean isSmartCancel) {
        VideoChatApp.get().unregisterActivityLifecycleCallbacks(this);
        resetSoundAndVibrator();
        EventBus.getDefault().unregister(this);
        FloatMediaCallManager.getInstance().setFloatMediaCallPassive(false);
        EventBus.getDefault().sendNoMsg("token_float_passive_dismiss");
        // Neither button was handled, for example when the token_enter_live subscription dismissed
        // the view, so the outcome is reported as action "2".
        if (!clickHandled) {
            AnalyticsEvent videoCallParams = getVideoCallParams("2");
            if (videoCallParams != null) {
                AnalyticsEventReporter.videoCallReceiveClickEvent(videoCallParams);
            }
        }
    }

    /**
     * The remaining lifecycle callbacks are required by the interface but have nothing to do here.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Must run before the view is created. It also builds the live-user wrapper from the call's
     * source field, and the call screen and confirm dialog depend on that wrapper.
     */
    public void setMessage(IMMediaCallConnectInfo connectInfo) {
        this.callInfo = connectInfo;
        this.liveUser = IMUserFactory.createLiveWrapperUser(this.callInfo, ServerProtocol.LiveVideoType.valueOf(connectInfo.source));
    }

    /**
     * The superclass runs first. Sound starts only when isShouldPlaySound allows, but a
     * PlaySoundEvent can later start or stop it either way. Entering a live room or the call page
     * dismisses the notification through the two token subscriptions, and the passive flag set
     * here is cleared in onDismiss.
     */
    @Override
    public void showNotification() {
        super.showNotification();
        if (isShouldPlaySound()) {
            initSoundPoolManager();
        }
        EventBus.getDefault().register(this, "token_enter_live", this::dismiss);
        EventBus.getDefault().register(this, "token_enter_call_page", this::dismiss);
        EventBus.getDefault().register(this, PlaySoundEvent.class, PlaySoundEvent.class, playSoundEvent -> {
            if (playSoundEvent.isPlaySound()) {
                initSoundPoolManager();
            } else {
                resetSoundAndVibrator();
            }
        });
        FloatMediaCallManager.getInstance().setFloatMediaCallPassive(true);
    }
}
