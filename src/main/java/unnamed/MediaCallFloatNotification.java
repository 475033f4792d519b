/*
 * Shows a floating incoming video-call notification, rings while it is visible, and listens for
 * media-call messages and app events. Once the call is accepted or connected, it starts a preload
 * publish of the local stream. A successful preload opens the video call page, and a failed one
 * cancels the call. Tapping accept opens the passive call page if the user's asset covers the call
 * price; otherwise it sends the user to the shop. onDismiss undoes everything showNotification and
 * createNotificationView registered and, when asked, declines the call. setMessage must run before
 * showing, because callInfo and userWrapper are read everywhere.
 */
package unnamed;

import com.renvoria.live.R;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.eventbus.PlaySoundEvent;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.CommonContainerActivity;
import com.renvoria.live.module.match.connect.PassiveFragment;
import com.renvoria.live.module.match.videocall.VideoCallFragment;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.push.inapp.FloatNotificationView;
import com.renvoria.live.push.inapp.Priority;
import com.renvoria.live.ui.widget.AvatarWithFrame;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.lang.ref.WeakReference;

/**
 * in-app 视频对话悬浮通知
 * 播放悬浮通知音效
 */
public class MediaCallFloatNotification extends FloatNotification implements FloatNotificationCallback, Application.ActivityLifecycleCallbacks, PreloadPublisher.PreloadController {

    public static final String TAG = MediaCallFloatNotification.class.getSimpleName();
    public IMLiveUserWrapper userWrapper;
    public IMMediaCallConnectInfo callInfo;
    /**
     * Set by onAccepted and onConnected and cleared in onDismiss. startVideoLiving and
     * onPermission act only while it is true.
     */
    public boolean connected;
    /**
     * Replaced on each initSoundPoolManager call, after the previous player has been stopped and
     * released.
     */
    public volatile SoundPlayer soundPlayer;
    public final PreloadPublisher preloader = new PreloadPublisher();
    /**
     * Set just before dismiss() in startVideoLiving, so onDismiss sees it. It then leaves the
     * preload running and skips the passive-dismiss broadcast.
     */
    public boolean videoLaunched;
    /**
     * Set only when accept is tapped with enough asset. Together with !videoLaunched, it makes
     * onDismiss send "token_float_passive_dismiss".
     */
    public boolean accepted;
    /**
     * Static and shared by all instances: createNotificationView sets it true and onDismiss sets
     * it false.
     */
    public static boolean isShowing;

    public int protoVersion = 2;//调用preloadCompat要判断，故默认高版本

    /**
     * Tells the caller the call is cancelled, using the ids kept in callInfo. It runs when the
     * preload publish fails or times out.
     */
    private void finishByZGError() {
        MessageSender.getInstance().cancelMediaCall(
                callInfo.fromUin, userWrapper.getImUser(), IMMediaCallType.VIDEO, callInfo.roomId, callInfo.source);
    }

    /**
     * Registered with ChatSessionManager in showNotification and removed in onDismiss, so it only
     * hears messages while the notification is up.
     */
    public MediaCallHandler mediaCallListener = new MediaCallHandler() {
        @Override
        public void onComingIn(IMMediaCallConnectInfo connectInfo) {

        }

        @Override
        public void onAccepted(IMMediaCallAcceptedInfo info) {
            super.onAccepted(info);
            // Reacts only when the accept message's fromUin equals the local user's uid. In that
            // case it records the peer protocol and starts the preload, as onConnected does.
            if (info.fromUin == LocalDataSourceImpl.getInstance().getUserInfo().getUid()) {
                protoVersion = info.protoVersion;
                connected = true;
                onUserConnected();
            }
        }

        @Override
        public void onConnected(IMMediaCallConnectInfo connectInfo) {
            super.onConnected(connectInfo);
            Logger2.i("media chatting", "onConnected");
            // Storing protoVersion here lets preloadCompat reflect the protocol reported for this
            // call.
            protoVersion = connectInfo.protoVersion;
            connected = true;
            onUserConnected();
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo info) {
            // Only the two cancel reasons close the notification; any other finish reason leaves
            // it showing.
            if (info.reason == IMMediaCallMsgType.CANCEL || info.reason == IMMediaCallMsgType.CANCEL_BY) {
                dismiss();
            }
        }

        @Override
        public void onPermission(IMMediaCallPermissionInfo info) {
            super.onPermission(info);
            // A permission message restarts the preload, but only once the call is already
            // connected.
            if (connected) {
                onUserConnected();
            }
        }
    };

    /**
     * The context is held weakly and read back in createNotificationView. The notification is its
     * own dismiss listener, so its onDismiss cleanup runs when it is dismissed.
     */
    public static MediaCallFloatNotification build(Context context, IMMediaCallConnectInfo connectInfo) {
        synchronized (MediaCallFloatNotification.class) {
            final MediaCallFloatNotification floatNotification = new MediaCallFloatNotification();
            floatNotification.setMessage(connectInfo);
            floatNotification.setPriority(Priority.HIGH);
            floatNotification.contextRef = new WeakReference<>(context);
            floatNotification.setOnDismissListener(floatNotification);
            return floatNotification;
        }
    }

    @Override
    public void showNotification() {
        super.showNotification();
        ChatSessionManager.getInstance().addMediaCallHandler(mediaCallListener);
        // Ringing starts here only if isShouldPlaySound allows it. A later PlaySoundEvent can
        // still start or stop it.
        if (isShouldPlaySound())
            initSoundPoolManager();
        // Entering a live room dismisses the notification.
        EventBus.getDefault().register(this, "token_enter_live", this::dismiss);
        // Entering the call page cancels the view holder directly, with true passed to cancel.
        EventBus.getDefault().register(this, "token_enter_call_page", () -> {
            if (getNotificationViewHolder() != null)
                getNotificationViewHolder().cancel(true);
        });
        EventBus.getDefault().register(this, PlaySoundEvent.class, PlaySoundEvent.class,event -> {
            if (event.isPlaySound()){
                initSoundPoolManager();
            }else {
                resetSoundAndVibrator();
            }
        });
    }

    private void initSoundPoolManager() {
        // The previous player is stopped and released first. Without this, a second event would
        // leave the old player ringing and unreleased.
        resetSoundAndVibrator();
        soundPlayer = SoundPlayer.create(VideoChatApp.get(),R.raw.ring,R.raw.factory_boom);
        soundPlayer.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // The ring is played looped only when the load callback reports sample id 1.
            if (sampleId==1){soundPlayer.play(R.raw.ring,true);}
        });
    }


    @Override
    public void onDismiss(boolean cancelVideo) {
        VideoChatApp.get().unregisterActivityLifecycleCallbacks(this);
        ChatSessionManager.getInstance().removeMediaCallHandler(mediaCallListener);
        // The preload publish is stopped only if no call page was opened; after startVideoLiving
        // it is left running.
        if (!videoLaunched) {
            preloader.stopPreloadPublish();
        }
        resetSoundAndVibrator();
        if (cancelVideo) {
            MessageSender.getInstance().declineMediaCall(
                    callInfo.fromUin,
                    userWrapper.getImUser(), IMMediaCallType.VIDEO,
                    callInfo.roomId, callInfo.source);
        }
        connected = false;
        EventBus.getDefault().unregister(this);
        // Clears the passive flag that the accept click set.
        FloatMediaCallManager.getInstance().setFloatMediaCallPassive(false);
        if (accepted && !videoLaunched) {
            EventBus.getDefault().sendNoMsg("token_float_passive_dismiss");
        }
        isShowing = false;
    }

    /**
     * Does nothing when no player has been created, for example when sound was never enabled.
     */
    private void resetSoundAndVibrator() {
        if (soundPlayer!=null){
            soundPlayer.stop(R.raw.ring);
            soundPlayer.release();
        }
    }

    @Override
    public FloatNotificationView createNotificationView() {
        Context context = contextRef.get();

        FloatNotificationView notificationView = (FloatNotificationView) LayoutInflater.from(context).inflate(R.layout.layout_video_chat_float_window, null, false);
        TextView nicknameView = (TextView) notificationView.findViewById(R.id.nickname);
        TextView countryView = (TextView) notificationView.findViewById(R.id.country);
        ImageView flagView = notificationView.findViewById(R.id.flag);
        AvatarWithFrame avatarView = notificationView.findViewById(R.id.avatar);
        TextView goldView = notificationView.findViewById(R.id.gold);
        TextView ageView = notificationView.findViewById(R.id.age);
        View goldContainerView = notificationView.findViewById(R.id.gold_container);
        String country = callInfo.country;
        countryView.setText(CountryUtils.getCountryNameSafety(context, country));
        flagView.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, country));
        nicknameView.setText(callInfo.fromNickname);
        ageView.setText(AgeUtils.getAge(callInfo.age));
        // A gender of 1 selects the male badge; any other value selects the female one.
        ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(callInfo.gender == 1 ? R.drawable.bg_male : R.drawable.bg_female, 0, 0, 0);

        avatarView.setAvatarFrameVisible(callInfo.isVip);
        // Without an avatar URL, the placeholder drawable is set directly instead of loading.
        if (callInfo.avatar != null) {
            ImageLoader.with(avatarView).load(callInfo.avatar)
                    .error(R.drawable.bg_topbar).placeholder(R.drawable.bg_topbar)
                    .into(avatarView.getAvatarView());
        } else
            avatarView.getAvatarView().setImageResource(R.drawable.bg_topbar);

        // Closing declines the call to the caller and then dismisses.
        notificationView.findViewById(R.id.close).setOnClickListener(v -> {
            MessageSender.getInstance().declineMediaCall(
                    callInfo.fromUin,
                    userWrapper.getImUser(), IMMediaCallType.VIDEO,
                    callInfo.roomId, callInfo.source);
            dismiss();
        });
        notificationView.findViewById(R.id.accept).setOnClickListener(v -> {
            // For example, with an asset of 100 and a price of 60, the call is accepted. With an
            // asset of 50, the shop opens, or a toast appears if the shop is already on top.
            long userAsset = LocalDataSourceImpl.getInstance().getUserAsset();
            if (userAsset >= callInfo.gold) {
                accepted = true;
                FloatMediaCallManager.getInstance().setFloatMediaCallPassive(true);
                EventBus.getDefault().sendNoMsg("token_finish_random_by_media_call");
                startVideoComing();
                // The view is hidden at once, since startVideoComing has just opened the call page
                // and requested dismiss.
                notificationView.setVisibility(View.GONE);
            } else {
                if (!(ActivityTracker.getInstance().getTopActivity() instanceof ShopActivity)) {
                    ShopActivity.start(context, TGAConstant.PayDiamondFrom.FLOAT_ACCEPT_CALL);
                } else {
                    ToastUtils.showShort(VideoChatApp.get(), R.string.please_go_get_diamonds);
                }
            }
        });
        // The price line is shown only for a positive price.
        if (callInfo.gold > 0) {
            // The formatted text contains a literal placeholder token, which is then overlaid by
            // the diamond image span.
            CharSequence text = context.getString(R.string.simple_video_call_gold, "R.drawable.icon_dream_lover_price", callInfo.gold);
            int start = text.toString().indexOf("R.drawable.icon_dream_lover_price");
            SpannableString spannableString = new SpannableString(text);
            CenteredImageSpan imageSpanCenter = new CenteredImageSpan(context, R.drawable.bg_rich_diamond, 1);
            if (start >= 0) {
                // 33 is the length of the placeholder token, so both spans cover exactly that
                // token, starting where indexOf found it.
                spannableString.setSpan(imageSpanCenter, start, start + 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                }, start, start + 33,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            goldView.setText(spannableString);
            goldView.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams goldLp = (LinearLayout.LayoutParams) goldView.getLayoutParams();
            goldLp.topMargin = DisplayUtils.dp2px(0f);
            LinearLayout.LayoutParams goldContainerLp = (LinearLayout.LayoutParams) goldContainerView.getLayoutParams();
            goldContainerLp.topMargin = DisplayUtils.dp2px(0f);
        }
        // Registering lets onActivityResumed move the view between screens. The matching
        // unregistration is in onDismiss.
        VideoChatApp.get().registerActivityLifecycleCallbacks(this);
        isShowing=true;
        return notificationView;
    }

    private void onUserConnected() {
        startPreload();
    }

    /**
     * Opens the container activity from the current top activity, hosting PassiveFragment with the
     * caller wrapper, the call info and auto-connect set, and then dismisses. The price is
     * narrowed to int for the tracker.
     */
    private void startVideoComing() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", userWrapper);
        bundle.putSerializable("bundle_media_call_info", callInfo);
        bundle.putSerializable("bundle_video_call_tracker", new VideoCallTrackerInfo(11, (int) callInfo.gold, callInfo.callType));
        bundle.putBoolean("bundle_auto_connect", true);
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        Intent intent = new Intent(activity, CommonContainerActivity.class);
        intent.putExtra("fragment", PassiveFragment.class.getCanonicalName());
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
        dismiss();
    }

    private void startVideoLiving() {
        // Runs only after the call is connected, and at most once per notification.
        if (!connected) return;
        if (videoLaunched) return;

        videoLaunched = true;

        Activity activity = ActivityTracker.getInstance().getTopActivity();
        Bundle bundle = VideoCallFragment.createBundle(userWrapper, false,
                new VideoCallTrackerInfo(11, (int) callInfo.gold, callInfo.callType));
        Intent intent = new Intent(activity, CommonContainerActivity.class);
        intent.putExtra("fragment", VideoCallFragment.class.getCanonicalName());
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
        dismiss();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    /**
     * When another activity resumes, the existing view is re-attached to that activity's window,
     * so the notification follows the user. The shop is skipped, and any exception is only logged.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            if (activity instanceof ShopActivity) {
                return;
            }

            WindowManager windowManager = activity.getWindowManager();
            FloatNotificationView rootView = getNotificationViewHolder().getRootView();
            // The view is re-attached only if it exists and is attached to a different
            // WindowManager than the resumed activity's.
            if (rootView != null && getNotificationViewHolder().getWindowManager() != windowManager) {
                getNotificationViewHolder().removeAttachedView();
                getNotificationViewHolder().show(activity, rootView, showOptions, false, false);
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
     * Without local user info, the notification is just dismissed. Otherwise this object becomes
     * the preload controller, so the preload can call back into it, and publishing starts with the
     * caller's room id and the local uid as a string.
     */
    public void startPreload() {
        final BaseUserInfoEntity userInfoEntity = LocalDataSourceImpl.getInstance().getUserInfo();
        if (userInfoEntity == null) {
            dismiss();
        } else {
            preloader.setController(this);
            preloader.startPreloadPublish(userWrapper.getRoomId(), String.valueOf(userInfoEntity.getUid()));
        }
    }

    /**
     * A failed preload shows a toast, cancels the call to the caller, and closes the notification.
     */
    @Override
    public void onPreloadPublishFailure() {
        ToastUtils.showShort(VideoChatApp.get(), R.string.can_not_create_stream);
        finishByZGError();
        dismiss();
    }

    @Override
    public void onPreloadPublishSuccess(long streamId) {
        startVideoLiving();
    }

    /**
     * A timeout cancels the call to the caller but does not dismiss here.
     */
    @Override
    public void onPreloadPublishTimeOut() {
        finishByZGError();
    }

    /**
     * Both fields derive from the same connect info and must be set before the view is created.
     */
    public void setMessage(IMMediaCallConnectInfo connectInfo) {
        callInfo = connectInfo;
        userWrapper = IMUserFactory
                .createLiveWrapperUser(connectInfo, ServerProtocol.LiveVideoType.valueOf(connectInfo.source));
    }

    @Override
    public boolean preloadCompat() {
        // True only for protocol 1 or lower. With the default of 2, it stays false until a message
        // sets a lower version.
        return protoVersion <= 1;
    }
}
