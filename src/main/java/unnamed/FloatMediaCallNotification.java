/*
 * Shows a floating incoming video-call prompt for one IMMediaCallConnectInfo, with caller details,
 * a looping alert sound and close and answer buttons, and re-attaches the view to each activity
 * that resumes. build stores the call info, sets high priority and makes the instance its own
 * dismiss listener. showNotification registers event-bus handlers, starts the sound and sets the
 * manager's passive flag, while createNotificationView binds the views and registers for activity
 * lifecycle callbacks. onDismiss undoes each of those registrations. The userClicked flag, shared
 * by the button handlers and onDismiss, decides whether a dismissal is reported as action 2.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.module.common.analytics.constant.TGAConstant;

import java.lang.ref.WeakReference;

/**
 * 漂浮视频通话提醒浮窗，切换活动页时跟随显示到当前活动页
 */
public class FloatMediaCallNotification extends FloatNotification implements FloatNotificationCallback, Application.ActivityLifecycleCallbacks {

    public static final String TAG = FloatMediaCallNotification.class.getSimpleName();


    public IMMediaCallConnectInfo callInfo;

    /**
     * 通过消息包装的Model
     */
    public IMLiveUserWrapper liveUser;

    /**
     * 接听或挂断按钮被点击，主要用于打点
     */
    public boolean userClicked;

    /**
     * The class lock only serializes construction; every call returns a new instance, and
     * registering it as its own dismiss listener is what routes dismissal into onDismiss.
     */
    public static FloatMediaCallNotification build(Context context, IMMediaCallConnectInfo mode) {
        synchronized (FloatMediaCallNotification.class) {
            FloatMediaCallNotification floatMediaCallNotification = new FloatMediaCallNotification();
            floatMediaCallNotification.setMessage(mode);
            floatMediaCallNotification.setPriority(Priority.HIGH);
            floatMediaCallNotification.contextRef = new WeakReference<>(context);
            floatMediaCallNotification.setOnDismissListener(floatMediaCallNotification);
            return floatMediaCallNotification;
        }
    }


    /**
     * Builds the analytics event from callInfo with the caller uin, user type, current asset, the
     * fixed value 19 and the gold cost cast to int; any exception, such as a null callInfo, yields
     * null, so each caller checks before reporting.
     */
    private AnalyticsEvent getVideoCallParams(String clickSrv) {
        try {
            final AnalyticsEvent callInfoEvent = new AnalyticsEvent(String.valueOf(callInfo.fromUin),
                    String.valueOf(callInfo.fromUserType),
                    LocalDataSourceImpl.getInstance().getUserAsset(),
                    String.valueOf(19),
                    null, (int) callInfo.gold,
                    callInfo.callType);
            //action：0 关闭，1 接听，2 未点击就消失
            callInfoEvent.put("action", clickSrv);
            return callInfoEvent;
        } catch (Exception e) {
            //no op
        }
        return null;
    }


    /**
     * 铃声和震动
     */
    public volatile SoundPlayer soundPool;

    /**
     * Releases any previous player first, so repeated calls from showNotification and
     * PlaySoundEvent leave at most one live player; playback starts only after loading completes.
     */
    private void initSoundPoolManager() {
        resetSoundAndVibrator();
        soundPool = SoundPlayer.create(VideoChatApp.get(), R.raw.alrt, R.raw.notify_vibrator);
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            // Only the load callback for sample id 1 starts the alert, looped; no other sample id
            // triggers playback.
            if (sampleId == 1) {
                soundPool.play(R.raw.alrt, true);
            }
        });
    }


    /**
     * Runs before each new player is created and on every dismissal, so dismissing the prompt
     * stops the alert.
     */
    private void resetSoundAndVibrator() {
        if (soundPool != null) {
            soundPool.stop(R.raw.alrt);
            soundPool.release();
        }
    }

    @Override
    public FloatNotificationView createNotificationView() {
        // The weakly held context inflates the layout and resolves country name and flag; every
        // displayed value comes from callInfo, so setMessage must have run first.
        Context app = contextRef.get();
        FloatNotificationView rootView = (FloatNotificationView) LayoutInflater.from(app).inflate(R.layout.float_simulator_video_call, null, false);
        final TextView name = rootView.findViewById(R.id.simulator_video_call_name);
        final TextView country = rootView.findViewById(R.id.simulator_video_call_country);
        final ImageView flag = rootView.findViewById(R.id.simulator_video_call_flag);
        AvatarWithFrame avatar = rootView.findViewById(R.id.float_room_schedule_live_show_avatar);
        TextView age = rootView.findViewById(R.id.simulator_video_call_age);

        //国家
        String locale = callInfo.country;
        country.setText(CountryUtils.getCountryNameSafety(app, locale));
        flag.setImageBitmap(CountryUtils.getCountryBitmapSafety(app, locale));

        //主播名字
        name.setText(callInfo.fromNickname);
        int gender = callInfo.gender;

        age.setText(AgeUtils.getAge(callInfo.age));
        // Gender 1 selects the man icon; every other value, including 0, selects the woman icon.
        age.setCompoundDrawablesRelativeWithIntrinsicBounds(gender == 1 ? R.mipmap.dmmf_ic_gender_man : R.mipmap.dmmf_ic_gender_woman, 0, 0, 0);


        avatar.setAvatarFrameVisible(callInfo.isVip);
        // A null avatar URL shows the default image directly; otherwise the default serves as both
        // placeholder and error image.
        if (callInfo.avatar != null) {
            ImageLoader.with(avatar)
                    .load(callInfo.avatar)
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .into(avatar.getAvatarView());
        } else {
            avatar.getAvatarView().setImageResource(R.mipmap.default_avatar);
        }

        View closeButton = rootView.findViewById(R.id.simulator_video_call_close);
        closeButton.setOnClickListener(v -> {
            // Set before dismiss so onDismiss skips the not-clicked report; this path reports
            // action 0 instead.
            userClicked = true;

            AnalyticsEvent videoCallParams = getVideoCallParams("0");
            if (videoCallParams != null) {
                AnalyticsEventReporter.videoCallReceiveClickEvent(videoCallParams);
            }
            dismiss();
        });
        
        //接听按钮
        View answerButton = rootView.findViewById(R.id.simulator_video_call_answer);
        answerButton.setOnClickListener(v -> {
            // The VIP gate returns before userClicked is set and before any click is reported, so
            // if the prompt is later dismissed without another click it is reported as action 2.
            if (LocalDataSourceImpl.getInstance().isVipIntercept()) {
                MemberActivity.start(VideoChatApp.get().getApplicationContext(), true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.STRATEGY_CALL);
                return;
            }
            userClicked = true;
            //余额足够时接听
            if (LocalDataSourceImpl.getInstance().getUserAsset() >= callInfo.gold) {
                //经过支付弹窗的新手引导是否显示过
                if (LocalDataSourceImpl.getInstance().hasGuideSimulationCall()) {
                    //关闭模拟视频的请求
                    EventBus.getDefault().sendNoMsg("token_finish_random_by_media_call");
                    //进入视频
                    startVideoCall();
                    dismiss();
                } else {
                    AppCompatActivity topActivity = (AppCompatActivity) ActivityTracker.getInstance().getTopActivity();
                    // If the top activity is missing, destroyed or finishing, nothing opens and
                    // the guide flag stays unset, but the click is still reported as action 1.
                    if (topActivity != null && !topActivity.isDestroyed() && !topActivity.isFinishing()) {
                        OtherSceneCallConfirmDialog otherSceneCallConfirmDialog =
                                OtherSceneCallConfirmDialog.create("pageNode",
                                        TGAConstant.PayDiamondFrom.ANALOG_SMALL_FLOAT_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_SIMULATION,
                                        liveUser.getImUser(), (int) callInfo.gold);
                        otherSceneCallConfirmDialog.setDialogConfirmListener(view -> {
                            //关闭模拟视频的请求
                            EventBus.getDefault().sendNoMsg("token_finish_random_by_media_call");
                            //进入视频
                            startVideoCall();
                            dismiss();
                            otherSceneCallConfirmDialog.dismissDialog();
                        });
                        otherSceneCallConfirmDialog.setDialogCancelListener(view -> otherSceneCallConfirmDialog.dismissDialog());
                        otherSceneCallConfirmDialog.show(topActivity.getSupportFragmentManager(), "OtherSceneCallConfirmDialog");
                        LocalDataSourceImpl.getInstance().setGuideSimulationCall(true);
                    }
                }
            } else {
                // When the shop is already on top, a toast replaces a second shop launch.
                if (!(ActivityTracker.getInstance().getTopActivity() instanceof ShopActivity)) {
                    ShopActivity.start(app, TGAConstant.PayDiamondFrom.ANALOG_SMALL_FLOAT_CALL);
                } else {
                    ToastUtils.showShort(VideoChatApp.get(), R.string.shop_check_free_tip);
                }
            }
            // Reached by every answer path except the VIP gate, so balance, dialog and direct-call
            // outcomes all report action 1.
            AnalyticsEvent videoCallParams = getVideoCallParams("1");
            if (videoCallParams != null) {
                AnalyticsEventReporter.videoCallReceiveClickEvent(videoCallParams);
            }
        });
        // Registered only when the view is built and removed in onDismiss; onActivityResumed
        // depends on it to follow activity changes.
        VideoChatApp.get().registerActivityLifecycleCallbacks(this);
        return rootView;
    }


    /**
     * 进入视频页面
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

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
      
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        
    }

    /**
     * Moves the shown view to the resumed activity's window when it is attached to a different
     * WindowManager; ShopActivity is skipped so the prompt stays on the previous window while the
     * shop is open, and any failure is only logged.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            if (activity instanceof ShopActivity) {
                return;
            }
            WindowManager manager = activity.getWindowManager();
            FloatNotificationView floatNotificationView = getNotificationViewHolder().getRootView();
            if (floatNotificationView != null && getNotificationViewHolder().getWindowManager() != manager) {
                getNotificationViewHolder().removeAttachedView();
                getNotificationViewHolder().show(activity, floatNotificationView, showOptions, false, false);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Undoes what showNotification and createNotificationView set up: lifecycle callbacks, sound,
     * event-bus registrations and the manager's passive flag, then broadcasts the dismissal token.
     */
    @Override
    public void onDismiss(boolean autoDismiss) {
        VideoChatApp.get().unregisterActivityLifecycleCallbacks(this);
        resetSoundAndVibrator();
        EventBus.getDefault().unregister(this);
        FloatMediaCallManager.getInstance().setFloatMediaCallPassive(false);
        EventBus.getDefault().sendNoMsg("token_float_passive_dismiss");
        // Only a dismissal with no recorded close or answer click reports action 2.
        if (!userClicked) {
            AnalyticsEvent videoCallParams = getVideoCallParams("2");
            if (videoCallParams != null) {
                AnalyticsEventReporter.videoCallReceiveClickEvent(videoCallParams);
            }
        }
    }

    /**
     * Also builds liveUser, whose video type is looked up from the call info's source string;
     * liveUser is what the confirm dialog and the call page receive.
     */
    public void setMessage(IMMediaCallConnectInfo mode) {
        this.callInfo = mode;
        liveUser = IMUserFactory.createLiveWrapperUser(mode, ServerProtocol.LiveVideoType.valueOf(mode.source));
    }


    /**
     * Dismisses itself when the app sends the enter-live or enter-call-page token, turns the alert
     * on or off as each PlaySoundEvent requests, and marks the float call manager passive until
     * onDismiss clears it.
     */
    @Override
    public void showNotification() {
        super.showNotification();
        if (isShouldPlaySound()) {
            initSoundPoolManager();
        }
        EventBus.getDefault().register(this, "token_enter_live", this::dismiss);
        EventBus.getDefault().register(this, "token_enter_call_page", this::dismiss);
        EventBus.getDefault().register(this, PlaySoundEvent.class, PlaySoundEvent.class, new AppEventCall<PlaySoundEvent>() {
            @Override
            public void call(PlaySoundEvent playSoundEvent) {
                if (playSoundEvent.isPlaySound()) {
                    initSoundPoolManager();
                    return;
                }
                resetSoundAndVibrator();
            }
        });
        FloatMediaCallManager.getInstance().setFloatMediaCallPassive(true);
    }


}
