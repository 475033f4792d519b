/*
 * Runs a one-to-one chat screen. It reads the conversation id and target user from its launch
 * intent, hands them to IMChatViewModel and the message list, then wires up the input bar, gift
 * shop, photo capture, friend-request bars, banner and video-call entry points. Most user actions
 * go through the view model, whose LiveData events are observed in initViewObservable and turned
 * back into UI changes here. The activity keeps its own copy of the coin balance: each asset event
 * replaces it, each gift sent lowers it locally, and a delayed runnable re-fetches it after
 * sending. Because the launch intent uses SINGLE_TOP, a new chat request reuses this instance and
 * reloads through fetchPage.
 */
package com.renvoria.live.module.chat;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.IMUser;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.eventbus.AddFriendResultEvent;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.databinding.ActivityImChatBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.gift.GiftQueueView;
import com.renvoria.live.module.im.widget.input.InputView;
import com.renvoria.live.module.main.CommonBannerAdapter;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.PayDialog;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;
import com.renvoria.live.module.profile.ProfileMenuDialog;
import com.renvoria.live.module.profile.detail.IMOnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.module.shop.ShopDialog;
import com.renvoria.live.ui.widget.guide.NoviceGuide;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.DeepLinkHandler;
import unnamed.MessageSender;
import unnamed.ImageLoader;
import unnamed.EventBus;
import unnamed.ChatMessageStore;
import unnamed.IMUserCache;
import unnamed.StatusBarHelper;
import unnamed.AnalyticsEventReporter;
import unnamed.MsgAnswerClickListener;
import unnamed.TaskExecutor;
import unnamed.QuickMatchHistory;
import unnamed.DisplayUtils;
import unnamed.ShopClickListener;
import unnamed.ValueUtils;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.InputCallback;
import unnamed.MenuClickListener;
import unnamed.KeyboardHeightProvider;
import unnamed.ImageUriHelper;
import unnamed.RejectFriendTask;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.Logger2;
import unnamed.VoiceMessagePlayer;
import unnamed.NotificationHelper2;
import unnamed.ScreenUtils;
import unnamed.AvatarTransform;
import unnamed.BannerDataManager;
import unnamed.ToastUtils;
import unnamed.TimeFormatter;

public class IMChatActivity extends CommonMvvmActivity<ActivityImChatBinding, IMChatViewModel> {
    /**
     * Handler created with the activity; it runs the delayed scroll, padding and balance-refresh
     * runnables, and onDestroy clears everything queued on it.
     */
    public final Handler mHandler = new Handler();

    /**
     * The formatter, Date and Calendar are reused for every realTimeEvent. timeZoneEvent sets the
     * same zone on both the formatter and the calendar, so the shown time and the hour used for
     * the sun or moon icon agree. Until a zone arrives, both use the device default.
     */
    public final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public final Date date = new Date();
    public final Calendar calendar = Calendar.getInstance();
    public GiftQueueView mGiftQueueView;
    public KeyboardHeightProvider mHeightProvider;
    public ShopPayViewModel mShopViewModel;
    /**
     * Set by pay() when a purchase starts. The asset observer clears it only after the balance
     * rises while the gift input is showing, so a rise seen in another input mode leaves it set.
     */
    public boolean pendingChargeAsset = false;
    /**
     * Local copy compared against gift prices before sending. Each liveUserAsset value replaces it
     * and each gift sent lowers it, so it can run ahead of the server value until the delayed
     * refresh arrives.
     */
    public int balance;                    // 金币数
    /**
     * Output target created in takePhoto before the camera is launched; onActivityResult hands it
     * to the view model for request code 1000.
     */
    public Uri imageUri;
    public String tempCameraFileName;

    /**
     * Kept in a field so the dismiss callback and the hotspot click can cancel the infinite bounce
     * animation.
     */
    public ObjectAnimator mReminderGuideAnimator;
    /**
     * Read from the launch intent in fetchPage, falling back to 0 when the extra is absent.
     */
    public int mChatFrom;
    /**
     * Posted 2000 ms after each gift. Because it is removed before being re-posted, a burst of
     * gifts produces a single user-info refresh 2 s after the last one.
     */
    public final Runnable pendingRefreshAsset = () -> EventBus.getDefault().sendNoMsg("token_get_user_info");

    /**
     * Builds the launch intent; the extra keys here, including the spelling "conversionId", must
     * match what fetchPage reads. SINGLE_TOP sends a repeat launch to onNewIntent on an existing
     * top instance. NEW_TASK is added because starting an activity from a non-Activity context
     * requires it.
     */
    public static Intent getOpenIntent(Context context, long conversationId, @NonNull IMUser targetUser, int chatFrom, String pageNode) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        intent.putExtra("conversionId", conversationId);
        intent.putExtra("targetUser", targetUser);
        intent.putExtra("chatFrom", chatFrom);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the conversation from the launch intent; onNewIntent repeats this for a reused
        // instance.
        fetchPage();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Any IMUser posted on the bus updates the view model's chat user, redraws the header and
        // refreshes the message list with it; the handler does not compare uids.
        EventBus.getDefault().register(this, IMUser.class, IMUser.class, imUser -> {
            mViewModel.updateIMUser(imUser);
            setUserInfo();
            // 向聊天界面发送用户信息刷新
            mBinding.messageList.refresh(imUser);
        });

        EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, event -> {
            // Events for other users, or ones arriving before fetchPage has set a chat user, are
            // ignored; a failed add leaves the screen unchanged.
            if (mViewModel.chatUser == null) return;

            if (mViewModel.chatUser.getUid() != event.getUid()) return;

            if (event.isSuccess()) {
                // 更新信息，以及状态
                EventBus.getDefault().sendNoMsg("token_get_user_info");
                mViewModel.checkFriendStatus();
            }
        });

        // Each non-null match history adds a new like-guide view to the root layout.
        EventBus.getDefault().register(this, QuickMatchHistory.class, QuickMatchHistory.class, quickMatchHistory -> {
            if (quickMatchHistory != null) {
                showLikeGuide(quickMatchHistory);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Dark status-bar icons, with voiceDivider passed as the status bar view.
        StatusBarHelper.with(this).statusBarDarkFont(true).statusBarView(mBinding.voiceDivider).init();

        mBinding.backButton.setOnClickListener(v -> finish());

        // Nickname, avatar and time text all open the same profile page.
        mBinding.timeText.setOnClickListener(this::startProfile);
        mBinding.avatarView.setOnClickListener(this::startProfile);
        mBinding.countText.setOnClickListener(this::startProfile);

        // The recorder gate returns false to block recording and open the membership page, or true
        // to let recording proceed.
        mBinding.inputView.setRecorderView(mBinding.voiceRecorder, () -> {
            // 检测VIP状态，阻止非会员操作
            if (mViewModel.isVipFunctionIntercept()) {
                MemberActivity.start(this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_VOICE);
                return false;
            } else {
                return true;
            }
        });
        mBinding.inputView.setInputCallback(new InputCallback() {
            @Override
            public void onSendText(String text) {
                if (mViewModel.isVipFunctionIntercept()) {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.MESSAGE_SEND);
                } else {
                    // Text that fails notEmptyString is dropped; otherwise it is trimmed before
                    // sending, so "  hi " goes out as "hi".
                    if (ValueUtils.notEmptyString(text)) {
                        mViewModel.sendTextMsg(text.trim());
                    }
                }
            }

            @Override
            public void onInputting(String text) {
                // Typing notices are sent only once a positive conversation id is known; fetchPage
                // falls back to 0 when the intent has none.
                if (mViewModel.conversationId > 0) {
                    MessageSender.getInstance().sendTyping(mViewModel.conversationId);
                }
            }

            @Override
            public void onSpeakFinished(String text, int seconds) {
                // Recordings with empty text or no positive length are dropped.
                if (TextUtils.isEmpty(text) || seconds <= 0) {
                    return;
                }

                mViewModel.sendVoiceMsg(text, seconds);
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    // The scroll to the newest message is delayed 200 ms after focus is gained;
                    // the post is cleared with the rest of the handler queue in onDestroy.
                    mHandler.postDelayed(() -> mBinding.messageList.scrollToLast(), 200);
                }
            }
        });
        // VIP mode is forced on for the input view; the member checks happen in the individual
        // callbacks through isVipFunctionIntercept instead.
        mBinding.inputView.setVip(true);
        mBinding.inputView.setMenuCallback(new MenuClickListener() {
            @Override
            public void onClickMenuPicture() {
                if (mViewModel.isVipFunctionIntercept()) {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_PICTURE);
                } else {
                    // 从相册选择图片
                    selectPhoto();
                }
            }

            @Override
            public void onClickMenuCamera() {
                if (mViewModel.isVipFunctionIntercept()) {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_CAMERA);
                } else {
                    // 拍照
                    takePhoto();
                }
            }

            @Override
            public void onClickMenuEmoji() {
                if (mViewModel.isVipFunctionIntercept()) {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_EMOJI);
                } else {
                    mBinding.inputView.showEmojiPanel();
                }
            }

            @Override
            public void onClickMenuGift() {
                if (mViewModel.isVipFunctionIntercept()) {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_SEND_GIFT);
                } else {
                    mBinding.inputView.setInputType(InputView.IMInputType.GIFT);
                }
            }

            @Override
            public void onClickMenuGif() {
                if (mViewModel.isVipFunctionIntercept()) {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_GIF);
                } else {
                    mBinding.inputView.showGifPanel();
                }
            }

            @Override
            public void onClickMenuVoiceCall() {

            }

            @Override
            public void onClickMenuVideoCall() {
                // Only starts the view-model flow; the call UI opens when mediaCallEvent delivers
                // a user to startMediaCall.
                mViewModel.startMediaCall();
                MobclickAgent.onEvent(VideoChatApp.get(), "chat_video_call_click");
            }
        });
        mBinding.inputView.setGiftCallback(new ShopClickListener() {
            @Override
            public void onClickBalance(IMGiftShopBean giftShopBean) {
                // 查看是否可以支付, 金币充值
                ShopProductInfo shopProductInfo = (ShopProductInfo) giftShopBean.organicData;
                // The balance item's organicData is cast to ShopProductInfo and paid without the
                // discount flag; discount items come through onClickDiscountItem with the flag
                // set.
                pay(shopProductInfo, false);
            }

            @Override
            public void onClickDiscountItem(ShopProductInfo shopProductInfo) {
                // 查看是否可以支付
                pay(shopProductInfo, true);
            }

            // Gift items go through the balance check in sendGift, not straight to doSendGift.
            @Override
            public void onClickGiftItem(int position, CommodityResponse.Data data, int type) {
                // 发送礼物
                sendGift(data);
            }
        });
        mBinding.inputView.setSendGifCallback(imGifBean -> {
            if (mViewModel.isVipFunctionIntercept()) {
                MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_SEND_GIFT);
            } else {
                // GIFs are sent through the image message path.
                mViewModel.sendImageMsg(imGifBean);
            }
        });

        // Any layout change of the input view, such as a panel opening or the text growing,
        // scrolls to the newest message.
        mBinding.inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            mBinding.messageList.scrollToLast();
        });

        // One type value routes to a backspace; every other selection inserts the emoji string at
        // the cursor.
        mBinding.inputView.setEmojiPanel(getSupportFragmentManager(), (position, emojicon, type) -> {
            if (type == 34) {
                deleteEmojiText();
            } else {
                addEmojiText(emojicon.getEmoji());
            }
        });

        mBinding.inputView.setAnswerCallback(new MsgAnswerClickListener() {
            public boolean answered = false;

            @Override
            public void onClickAnswerItem(IMMessage imMessage, String answerQuestionId, MsgAnswerInfo answer) {
                // The answer text is sent as a normal text message and reported with its question
                // and answer ids. The question is then marked answered locally and persisted
                // through ChatMessageStore.
                if (!answered) {
                    mBinding.inputView.setInputType(InputView.IMInputType.COMMON);
                    mViewModel.sendTextMsg(answer.text, true);
                    // 上报
                    mViewModel.reportAnswer(imMessage.convId, answerQuestionId, answer.answerId);
                    // 本地更新
                    MsgExtensionData data = imMessage.extensionData;
                    if (data instanceof MsgQuestionEntity) {
                        ((MsgQuestionEntity) data).isAnswered = true;
                        ChatMessageStore.getInstance().updateExtension(imMessage);
                    }
                }
            }
        });

        mBinding.giftButton.setOnClickListener(v -> showMenu());

        // Keyboard height drives the panel: a positive height resizes the panel to match, and zero
        // hides it. Callbacks arriving after the activity starts finishing are ignored, and
        // onDestroy dismisses the provider.
        mHeightProvider = new KeyboardHeightProvider(this).init();
        mHeightProvider.setHeightListener(keyboardHeight -> {
            if (IMChatActivity.this.isFinishing() || IMChatActivity.this.isDestroyed()) return;
            if (keyboardHeight > 0) {
                mBinding.inputView.updatePanelHeight(keyboardHeight);
            } else {
                mBinding.inputView.hidePanel();
            }
        });

        initBanner();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are dropped for both request codes.
        if (resultCode == RESULT_CANCELED) return;
        switch (requestCode) {
            // 1001 comes from the gallery pick in selectPhoto.
            case 1001: {
                mViewModel.handleGallerySuccess(data);
            }
            break;
            // 1000 comes from takePhoto. The picture was written to imageUri, so nothing is read
            // from data.
            case 1000: {
                if (imageUri == null) {
                    return;
                }
                mViewModel.handleCameraPictureSuccess(imageUri);
            }
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Depends on initViewObservable having set mShopViewModel.
        mShopViewModel.requestDiscountDiamond("4");
        // Clears every queued runnable, including a pending balance refresh and delayed scrolls,
        // so none runs after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (mHeightProvider != null) {
            mHeightProvider.dismiss();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application's view model provider rather than this activity's.
        mShopViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);

        // messageId
        mViewModel.messageIdEvent.observe(this, messageId -> {
            mBinding.messageList.refreshItem(messageId);
        });

        // 播放语音消息观察
        mViewModel.imageClickEvent.observe(this, part -> {
            // Each voice click creates a new player for the clicked message and its image view.
            new VoiceMessagePlayer(this, part.message, part.imageView).startPlayVoice();
        });
        // 发送消息状态观察
        mViewModel.messageStatusEvent.observe(this, ms -> {
            mBinding.messageList.onMessageStatusChanged(ms.first, ms.second, ms.third);
        });
        // 删除结果
        mViewModel.deleteFriendResultEvent.observe(this, integer -> {
            // 0 shows the effect frame; 1 hides it and shows a failure toast; 2 hides it and
            // closes the chat; other values are ignored.
            switch (integer) {
                case 0: {
                    mBinding.effectFrame.setVisibility(View.VISIBLE);
                }
                break;
                case 1: {
                    mBinding.effectFrame.setVisibility(View.GONE);
                    Toast.makeText(getApplication(), "delete fail", Toast.LENGTH_SHORT).show();
                }
                break;
                case 2: {
                    mBinding.effectFrame.setVisibility(View.GONE);
                    finish();
                }
                break;
                default:
                    break;
            }
        });
        // 钱包余额
        mViewModel.liveUserAsset.observe(this, asset -> {
            // The gift page is reopened only when the balance rises after a purchase started from
            // pay() while the gift input is showing.
            if (asset > balance) {
                if (pendingChargeAsset) {
                    if (mBinding.inputView.currentInputType() == InputView.IMInputType.GIFT) {
                        mBinding.inputView.showGiftPage();
                        pendingChargeAsset = false;
                    }
                }
            }
            // The balance is replaced only after the comparison, since the check needs the old
            // value. Example: with balance 50, a purchase sets pendingChargeAsset, then 550
            // arrives with the gift input open. The gift page reopens, the flag clears, and 550 is
            // stored and shown.
            balance = asset;
            mBinding.inputView.setGiftBalance(balance);
        });
        // 时间
        mViewModel.realTimeEvent.observe(this, timestamp -> {
            date.setTime(timestamp);
            calendar.setTimeInMillis(timestamp);
            // Hours 6 to 18 inclusive get the sun icon, so 18:59 still shows the sun and 19:00
            // shows the moon.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour >= 6 && hour <= 18) {
                mBinding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sunny_local, 0, 0, 0);
            } else {
                mBinding.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_moon_local, 0, 0, 0);
            }
            // The time stays in 24-hour HH:mm:ss form with an am or pm suffix chosen by the hour,
            // so 14:05:00 becomes "14:05:00 pm".
            if (hour < 12) {
                mBinding.countText.setText(String.format(Locale.US, "%s %s", simpleDateFormat.format(date), "am"));
            } else {
                mBinding.countText.setText(String.format(Locale.US, "%s %s", simpleDateFormat.format(date), "pm"));
            }
        });
        // 时区
        mViewModel.timeZoneEvent.observe(this, timeZone -> {
            // Affects later realTimeEvent values only; the text already shown keeps the old zone
            // until the next tick.
            simpleDateFormat.setTimeZone(timeZone);
            calendar.setTimeZone(timeZone);
        });
        mViewModel.absClickEvent.observe(this, aBoolean -> {
            // 隐藏输入区域
            if (aBoolean) {
                // A COMMON input only loses the keyboard, a GIF input only hides its panel, and
                // any other input type is reset to COMMON with its panel hidden.
                if (mBinding.inputView.currentInputType() == InputView.IMInputType.COMMON) {
                    mBinding.inputView.hideKeyboard();
                } else if (mBinding.inputView.currentInputType() == InputView.IMInputType.GIF) {
                    mBinding.inputView.hideGifPanel();
                } else {
                    resetInputType();
                }
            }
        });
        // 输入区聚焦
        mViewModel.markReadEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.inputView.requestFocus();
            }
        });
        // 检测消息翻译限制
        mViewModel.translateLimitEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                MemberActivity.start(this, true, MemberData.TRANSLATE.ordinal(), TGAConstant.PayVipFrom.IM_TRANSLATE_LIMIT);
            }
        });
        // 余额不足
        mViewModel.insufficientBalanceEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                // Same response as the local balance check in sendGift for commodity gifts.
                mBinding.inputView.showGiftShopPage(8);
                ToastUtils.showShort(VideoChatApp.get(), R.string.tip_balance_not_enough);
            }
        });
        // 用户在线状态
        mViewModel.onlineStatusEvent.observe(this, status -> {
            // -1 leaves the indicator unchanged; 1 activates it and any other value clears it.
            // setUserInfo also activates it for user type 1.
            if (status != -1) {
                mBinding.timeText.setActivated(status == 1);
            }
        });
        // 礼物消息观察
        mViewModel.giftEffectEvent.observe(this, giftMessage -> {
            if (giftMessage != null) {
                // Gift effects from the view model and from the message list share one lazily
                // created queue view.
                getIMVideoLiveGiftView().addData(giftMessage);
            }
        });
        // 展示在线提醒引导
        mViewModel.showReminderGuideEvent.observe(this, aBoolean -> {
            showOnlineReminderGuide();
        });
        // 双方的好友关系
        mViewModel.friendStatusEvent.observe(this, friendState -> {
            // Non-VIP viewers never see either friend bar.
            if (!mViewModel.isVipUser()) return;
            if (friendState != null) {
                if (friendState.friendType == 2) {
                    // 有人发来请求
                    showAgreeFriendRequest(friendState);
                } else if (friendState.friendType == -1) {
                    // 可以添加好友
                    showAddFriendGuide();
                }
            }
        });
        // 发送礼物
        mViewModel.giftEvent.observe(this, giftBean -> {
            // Gift beans from the view model use the IMGiftBean overload, which sends in the
            // give-back scene.
            sendGift(giftBean);
        });
        // 视频通话
        mViewModel.mediaCallEvent.observe(this, user -> {
            if (user != null) {
                startMediaCall(user);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_im_chat;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away.
        mBinding.inputView.hideKeyboard();
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is SINGLE_TOP, so a new chat intent can arrive here instead of creating a
        // new instance. getIntent() is read in fetchPage, so the intent is stored first for the
        // new conversation to load.
        setIntent(intent);
        fetchPage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open panel and returns to COMMON input. Only when the input is
        // already COMMON does it hide the keyboard and leave the screen.
        if (resetInputType()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public Class<IMChatViewModel> onBindViewModel() {
        return IMChatViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    private void setUserInfo() {
        IMUser targetUser = mViewModel.chatUser;
        // Does nothing until a chat user is set.
        if (targetUser == null) return;

        mBinding.timeText.setText(mViewModel.chatUser.getNickname());
        ImageLoader.with(mBinding.avatarView).load(targetUser.getAvatar())
                .transform(new AvatarTransform())
                .placeholder(R.drawable.bg_default_diamond)
                .error(R.drawable.bg_default_diamond)
                .into(mBinding.avatarView.getAvatarView());
        mBinding.avatarView.setAvatarFrameVisible(targetUser.isVip());
        // User type 1 forces the online indicator on, independent of onlineStatusEvent.
        if (targetUser.getUserType() == 1) {
            mBinding.timeText.setActivated(true);
        }
    }

    private void fetchPage() {
        // A missing conversation id falls back to 0. A missing target user leaves the page
        // unloaded, with chatFrom and the view model unchanged.
        long conversationId = getIntent().getLongExtra("conversionId", 0);
        IMUser imUser = (IMUser) getIntent().getSerializableExtra("targetUser");
        if (imUser == null) {
            return;
        }

        mChatFrom = getIntent().getIntExtra("chatFrom", 0);
        // The view model gets the conversation before the header is drawn, since setUserInfo reads
        // chatUser from it.
        mViewModel.setConversionInfo(conversationId, imUser);

        setUserInfo();

        // Clears any system notification for this conversation now that it is on screen.
        NotificationHelper2.cancelNotificationByConversation(conversationId);

        mBinding.messageList.setConversationInfo(conversationId, imUser, mBinding.inputView);
        // 设置礼物引导callback
        mBinding.messageList.setGiftGuideCallback((position, data, type) -> {
            // Quick gifts from the list go through sendGuideGift; the analytics value records the
            // balance as it was before the gift.
            sendGuideGift(data);

            Map<String, String> pVideoLiveMapValue = new HashMap<>();
            pVideoLiveMapValue.put("gift_id", String.valueOf(data.getId()));
            pVideoLiveMapValue.put("diamond", String.valueOf(balance));
            MobclickAgent.onEvent(VideoChatApp.get(), "quick_gift_click", pVideoLiveMapValue);
        });
        // 设置消息点击callback
        mBinding.messageList.setItemClickCallback(mViewModel.getMessageClickCallback());
        // 设置消息列表callback
        mBinding.messageList.setMessageListCallback(iMMessage -> {
            getIMVideoLiveGiftView().addData(iMMessage);
        });

        // Tapping the list closes panels or the keyboard.
        mBinding.messageList.setOnClickListener(v -> resetInputType());

        loadChatList(imUser);
    }

    private boolean resetInputType() {
        // Returns whether it changed the input type; onBackPressed treats true as the back press
        // being consumed.
        if (mBinding.inputView.currentInputType() == InputView.IMInputType.COMMON) {
            mBinding.inputView.hideKeyboard();
            return false;
        }
        mBinding.inputView.setInputType(InputView.IMInputType.COMMON);
        mBinding.inputView.hidePanel();
        return true;
    }

    private void loadChatList(IMUser targetUser) {
        mBinding.messageList.loadChatList(false);
    }

    private void takePhoto() {
        // Camera and storage permissions are requested together. On grant, the camera writes into
        // a freshly created imageUri, which onActivityResult reads for request code 1000. Launch
        // failures are only logged.
        PermissionHelper.with(this).
                permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean hasSuccess) {
                        try {
                            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            imageUri = ImageUriHelper.createImageUri(IMChatActivity.this);
                            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(takePhotoIntent, 1000);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean hasSuccess) {
                        Logger2.i("chat", "camera denied");
                    }
                });
        // The event is logged on each tap, whether or not permission is granted.
        MobclickAgent.onEvent(VideoChatApp.get(), "chat_camera_click");
    }

    private void selectPhoto() {
        // Requests the same three permissions as takePhoto. A denial does nothing; a grant opens
        // the gallery picker for images with request code 1001.
        PermissionHelper.with(this).
                permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).
                request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean hasSuccess) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, 1001);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean hasSuccess) {

                    }
                });
        MobclickAgent.onEvent(VideoChatApp.get(), "chat_album_click");
    }

    private void showMenu() {
        // Opens the profile menu dialog, then logs the click with the target uid; a JSON failure
        // is logged and does not affect the dialog.
        ProfileMenuDialog.create(mViewModel.chatUser, true, mViewModel.getFriendRelation(), pageNode).show(getSupportFragmentManager());
        try {
            JSONObject object = new JSONObject();
            object.put("to_uid", mViewModel.chatUser.getUid());
            AnalyticsTracker2.getInstance().sendEvent("im_more_click", object);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
    }

    private void startProfile(View view) {
        // Opens the profile inside the generic container activity, passing the friend relation and
        // the normal media-call type.
        Bundle bundle = ProfileFragment.createBundle(mViewModel.chatUser, 6, mViewModel.getFriendRelation(), pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL);
        startContainerActivity(IMOnlineProfileFragment.class.getCanonicalName(), bundle);
    }

    public static void start(Context context, long conversationId, @NonNull IMUser targetUser, int chatFrom, String pageNode) {
        Intent intent = getOpenIntent(context, conversationId, targetUser, chatFrom, pageNode);
        // The target user is written into IMUserCache before the activity starts.
        IMUserCache.getInstance().insertOrUpdate(targetUser);
        context.startActivity(intent);
    }

    // 初始化banner
    private void initBanner() {
        // An empty list hides the banner area with INVISIBLE, which keeps its layout space;
        // otherwise auto-loop is turned on only for two or more banners.
        ArrayList<BannerResponse.Data> bannerList = BannerDataManager.getInstance().getBannerData(2);
        if (bannerList.size() > 0) {
            mBinding.chatContainer.setVisibility(View.VISIBLE);
            mBinding.bannerView.isAutoLoop(bannerList.size() > 1);
            BannerAdapter bannerAdapter = new CommonBannerAdapter(bannerList);
            // A click logs the banner and then opens its jump link; if building the event throws,
            // the link is not opened either.
            bannerAdapter.setOnBannerListener((OnBannerListener<BannerResponse.Data>) (data, position) -> {
                try {
                    JSONObject object = new JSONObject();
                    object.put("banner_id", String.valueOf(data.getId()));
                    object.put("from", String.valueOf(data.getLocation()));
                    object.put("h5_url", data.getJumpLink());
                    AnalyticsTracker2.getInstance().sendEvent("banner_click", object);
                    DeepLinkHandler.get().handleMessage(IMChatActivity.this, data.getJumpLink(), data.getTitle());
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }
            });
            mBinding.bannerView.setIndicator(mBinding.bannerIndicator, false);
            mBinding.bannerView.setAdapter(bannerAdapter);
            try {
                // One show event carries every banner id and the location of the first banner.
                ArrayList<String> bannerIds = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    bannerIds.add(String.valueOf(bannerList.get(i).getId()));
                }
                JSONObject object = new JSONObject();
                object.put("banner_id_list", bannerIds);
                object.put("from", bannerList.get(0).getLocation());
                AnalyticsTracker2.getInstance().sendEvent("banner_show", object);
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }
            // The list gets 100 dp of bottom padding only when a banner is shown.
            mBinding.messageList.setContentBottomPadding(DisplayUtils.dp2px(100));
        } else {
            mBinding.chatContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void pay(ShopProductInfo shopProductInfo, boolean isDiscount) {
        // Products without channels, or ones failing the availability check, are skipped without
        // setting pendingChargeAsset.
        if (shopProductInfo.getProductChannels() == null || shopProductInfo.getProductChannels().size() <= 0) {
            return;
        }
        if (!mShopViewModel.isGooglePlayAvailable(IMChatActivity.this, shopProductInfo)) {
            return;
        }
        String buySource;
        // A single channel pays at once and reports buySource "0"; more channels open PayDialog to
        // choose one and report "1".
        if (shopProductInfo.getProductChannels().size() == 1) {
            mShopViewModel.payForDiamond(IMChatActivity.this,
                    shopProductInfo.getProductChannels().get(0), isDiscount,
                    TGAConstant.PayDiamondFrom.IM_GIFT_NOT_ENOUGH, 3, "-1", "IMGiftPanel");
            buySource = "0";
        } else {
            buySource = "1";
            PayDialog.create(shopProductInfo, isDiscount, TGAConstant.PayDiamondFrom.IM_GIFT_NOT_ENOUGH.from, 3,
                    0, shopProductInfo.getIsHot(), "-1", pageNode + "-IMGiftPanel").show(getSupportFragmentManager());
        }
        // Set in both branches, including when the dialog is closed without paying; the next
        // balance rise with the gift input open then reopens the gift page.
        pendingChargeAsset = true;
        AnalyticsEventReporter.diamondItemClickEvent(3, String.valueOf(shopProductInfo.getPackageId()), 8, "-1", buySource);
    }

    private void sendGift(CommodityResponse.Data giftInfo) {
        // Example: with balance 100, a gift worth 30 is sent and leaves 70; a gift worth 120 opens
        // the shop page with a toast instead. The send-click event is logged in both cases.
        if (balance >= giftInfo.getValue()) {
            doSendGift(giftInfo);
        } else {
            mBinding.inputView.showGiftShopPage(8);
            ToastUtils.showShort(VideoChatApp.get(), R.string.tip_balance_not_enough);
        }
        MobclickAgent.onEvent(VideoChatApp.get(), "chat_send_click");
    }

    private void sendGuideGift(CommodityResponse.Data giftInfo) {
        // 展示礼物预览引导
        if (mViewModel.showGiftGuidePreview()) {
            // When the preview is due, the dialog is shown and the preview is marked done.
            // Confirming re-enters this method, and whether that sends or shows the preview again
            // depends on what showGiftGuidePreview returns then.
            GiftGuidePreviewDialog dialog = new GiftGuidePreviewDialog(pageNode);
            dialog.setData(giftInfo, mViewModel.chatUser);
            dialog.setTransparent(true);
            dialog.setAnimStyle(R.style.bottom_sheet_animation);
            dialog.setDialogConfirmListener(v -> sendGuideGift(giftInfo));
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            dialog.show(getSupportFragmentManager(), "GiftGuidePreviewDialog");

            mViewModel.completeGiftGuidePreview();
        } else {
            // 余额足够则直接发送，否则引导充值
            if (balance >= giftInfo.getValue()) {
                doSendGift(giftInfo);
            } else {
                // Confirming the charge guide opens the shop dialog; nothing is sent.
                GiftGuideChargeGuideDialog dialog = new GiftGuideChargeGuideDialog(pageNode);
                dialog.setTransparent(true);
                dialog.setAnimStyle(R.style.bottom_sheet_animation);
                dialog.setDialogConfirmListener(v -> ShopDialog.create(TGAConstant.PayDiamondFrom.IM_GIFT_NOT_ENOUGH, 2, pageNode).show(getSupportFragmentManager()));
                dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                dialog.show(getSupportFragmentManager(), "GiftGuideChargeGuideDialog");
            }
        }
    }

    private void doSendGift(CommodityResponse.Data giftInfo) {
        // No gift is sent and no balance is deducted when the sender has no user.
        if (MessageSender.getInstance().isNullUser()) return;
        IMGiftBean imGiftBean = new IMGiftBean(giftInfo.getAnimation(), giftInfo.getId(), giftInfo.getImage(), giftInfo.getName(), MsgGiftEntity.GiftType.NORMAL.value(), giftInfo.getValue(), giftInfo.getKind(), giftInfo.isVoice());
        MessageSender.getInstance().sendGift(mViewModel.conversationId, mViewModel.chatUser, imGiftBean, GiftScene.NORMAL);
        // Deducts locally at once so the panel shows the new value before the server refresh; the
        // shown value is not updated if the result went negative.
        balance -= giftInfo.getValue();
        if (balance >= 0) mBinding.inputView.setGiftBalance(balance);
        // Re-posting restarts the 2000 ms wait, so rapid gifts trigger one refresh.
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);

        if (giftInfo.isLiveGift()) {
            MobclickAgent.onEvent(VideoChatApp.get(), "chat_gif_click");
        }
    }

    private void showVideoCallNotEnough(IMUser user, int perPrice) {
        // Used when the coins fall short of the quoted price; no confirm listener is attached
        // here, unlike showVideoCallConfirmPrice.
        VideoCallConfirmDialog.create(
                pageNode,
                TGAConstant.PayDiamondFrom.IM_CHAT_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                user,
                perPrice).show(getSupportFragmentManager(), "VideoCallConfirmDialog");
    }

    private void showVideoCallConfirmPrice(IMUser user, int perPrice, int videoDiscount) {
        BaseDialogFragment videoCallConfirmDialog = VideoCallConfirmDialog.create(
                pageNode,
                TGAConstant.PayDiamondFrom.IM_CHAT_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                user,
                perPrice);
        // Confirming starts the call with the quoted price and discount.
        videoCallConfirmDialog.setDialogConfirmListener(v -> {
            startMediaCallDirect(user, perPrice, videoDiscount);
        });
        videoCallConfirmDialog.show(getSupportFragmentManager(), "VideoCallConfirmDialog");
    }

    private void addEmojiText(String emoji) {
        // Selection ends can be reversed, so min and max pick the range; with no selection (start
        // below 0) the emoji is appended. Example: in "hey" with a selection from 3 back to 1,
        // positions 1 to 3 are replaced, giving "h" plus the emoji.
        int position = mBinding.inputView.getInput().getSelectionStart();
        int positionEnd = mBinding.inputView.getInput().getSelectionEnd();
        if (position < 0) {
            mBinding.inputView.getInput().append(emoji);
        } else {
            mBinding.inputView.getInput().getText().replace(Math.min(position, positionEnd), Math.max(position, positionEnd),
                    emoji, 0, emoji.length());
        }
    }

    private void deleteEmojiText() {
        // Only a DEL key-down is dispatched, which the EditText handles like a backspace at the
        // cursor.
        KeyEvent keyEventDown = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        mBinding.inputView.getInput().dispatchKeyEvent(keyEventDown);
    }

    private void sendGift(IMGiftBean giftBean) {
        // The last argument of the claim-click report marks the outcome: 2 here when the balance
        // is short, 0 when there is no sender user, and 1 after a send.
        if (balance >= giftBean.getValue()) {
            doSendGift(giftBean);
        } else {
            mBinding.inputView.showGiftShopPage(32);
            ToastUtils.showShort(VideoChatApp.get(), R.string.tip_balance_not_enough);
            AnalyticsEventReporter.imClaimGiftClick(mViewModel.chatUser.getUid(), giftBean.getId(), balance, 2);
        }
    }

    private void doSendGift(IMGiftBean giftBean) {
        if (MessageSender.getInstance().isNullUser()) {
            AnalyticsEventReporter.imClaimGiftClick(mViewModel.chatUser != null ? mViewModel.chatUser.getUid() : 0L, giftBean.getId(), balance, 0);
            return;
        }
        // A fresh IMGiftBean is built with the NORMAL gift type and sent in the give-back scene.
        MessageSender.getInstance().sendGift(
                mViewModel.conversationId,
                mViewModel.chatUser,
                new IMGiftBean(
                        giftBean.getAnimation(),
                        giftBean.getId(),
                        giftBean.getImage(),
                        giftBean.getName(),
                        MsgGiftEntity.GiftType.NORMAL.value(),
                        giftBean.getValue(),
                        giftBean.getKind(),
                        giftBean.isVoice()),
                GiftScene.ANCHOR_GIVE_BACK);
        balance -= giftBean.getValue();
        if (balance >= 0) mBinding.inputView.setGiftBalance(balance);
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);

        // Reported after the deduction, so the balance sent is the remaining one.
        AnalyticsEventReporter.imClaimGiftClick(mViewModel.chatUser.getUid(), giftBean.getId(), balance, 1);
    }

    /**
     * 添加好友，请求未发送
     */
    private void showAddFriendGuide() {
        // Shows the add-friend layout. The padding is posted so topBar's height is read after the
        // visibility change has been laid out.
        mBinding.inputLayout.setVisibility(View.VISIBLE);
        mBinding.recordLayout.setVisibility(View.GONE);
        mBinding.topBar.setVisibility(View.VISIBLE);
        mHandler.post(() -> {
            mBinding.messageList.setContentTopPadding(DisplayUtils.dp2px(16) + mBinding.topBar.getHeight());
        });
        // statusText acts as the add button: it sends the request, logs action "2" and hides the
        // bar, leaving the content top padding as it was.
        mBinding.statusText.setOnClickListener(v -> {
            // 添加好友
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(mViewModel.chatUser, 0, 0);

            try {
                JSONObject object = new JSONObject();
                object.put("to_uid", mViewModel.chatUser.getUid());
                object.put("action", "2");
                AnalyticsTracker2.getInstance().sendEvent("im_friend_add", object);
            } catch (Exception e) {
                LogUtils.e(e);
            }

            mBinding.inputLayout.setVisibility(View.GONE);
        });
    }

    /**
     * 对方发送请求，展示确认层
     */
    private void showAgreeFriendRequest(IMChatViewModel.FriendState friendState) {
        // Accept and reject are wired to emojiButton and moreButton. Accept hides the bar and
        // resets the top padding; reject runs RejectFriendTask on TaskExecutor.
        mBinding.inputLayout.setVisibility(View.VISIBLE);
        mHandler.post(() -> {
            mBinding.messageList.setContentTopPadding(DisplayUtils.dp2px(16) + mBinding.recordLayout.getHeight());
        });
        mBinding.emojiButton.setOnClickListener(v -> {
            // 同意好友
            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(mViewModel.chatUser, 0, 1);
            mBinding.inputLayout.setVisibility(View.GONE);
            mBinding.messageList.setContentTopPadding(0);

            try {
                JSONObject object = new JSONObject();
                object.put("to_uid", String.valueOf(friendState.friendUid));
                object.put("action", "1");
                AnalyticsTracker2.getInstance().sendEvent("im_friend_add", object);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });

        mBinding.moreButton.setOnClickListener(v -> {
            TaskExecutor.execute(new RejectFriendTask(this, friendState));

            try {
                JSONObject object = new JSONObject();
                object.put("to_uid", String.valueOf(friendState.friendUid));
                object.put("action", "0");
                AnalyticsTracker2.getInstance().sendEvent("im_friend_add", object);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        });

        // The request time is shown only when a positive timestamp is known.
        if (friendState.lastUpdateTime > 0) {
            mBinding.hintText.setText(getContext().getString(R.string.tip_request_time, TimeFormatter.getTimeString(new Date(friendState.lastUpdateTime), "yyyy-MM-dd HH:mm:ss")));
        }
    }

    /**
     * 加入喜欢引导
     */
    private void showLikeGuide(QuickMatchHistory matchHistory) {
        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot();
        // A new guide view is added on every call.
        LikeGuideView likeGuideView = LikeGuideView.createAndAddTo(viewGroup);
        likeGuideView
                .addData(matchHistory);
    }

    /**
     * @return 礼物消息队列视图
     */
    private GiftQueueView getIMVideoLiveGiftView() {
        // Created on first use inside giftFrame and reused afterwards.
        if (mGiftQueueView == null) {
            mGiftQueueView = GiftQueueView.createAndAddTo(mBinding.giftFrame, false);
        }
        return mGiftQueueView;
    }

    public void startMediaCall(IMUser friend) {
        // When isVipIntercept is false the call price is fetched first; otherwise the membership
        // page opens.
        if (!mViewModel.isVipIntercept()) {
            RequestCallPriceDialog priceDialog = RequestCallPriceDialog.create(pageNode, friend, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, 2);
            priceDialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                @Override
                public void onPriceSuccess(int vipPrice, int discount) {
                    // Example: 120 coins against a price of 100 either asks for confirmation or
                    // calls at once, depending on isVideoCallConfirmPrice; 80 coins shows the
                    // not-enough dialog. A failed price lookup does nothing.
                    if (mViewModel.getGold() >= vipPrice) {
                        if (mViewModel.isVideoCallConfirmPrice()) {
                            showVideoCallConfirmPrice(friend, vipPrice, discount);
                        } else {
                            startMediaCallDirect(friend, vipPrice, discount);
                        }
                    } else {
                        showVideoCallNotEnough(friend, vipPrice);
                    }
                }

                @Override
                public void onPriceFailure() {
                }
            });
            priceDialog.show(getSupportFragmentManager(), "RequestCallPriceDialog");
        } else {
            MemberActivity.start(this, true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.IM_CALL);
        }
    }

    public void startMediaCallDirect(IMUser user, int perPrice, int discount) {
        // Wraps the user as a normal media-call live user and attaches tracker info with the price
        // and discount before opening the call screen.
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(user, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL),
                new VideoCallTrackerInfo(2, perPrice, discount));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    private void showOnlineReminderGuide() {
        // Highlights giftButton with a transparent guide overlay.
        new NoviceGuide.Builder(this).focusView(mBinding.giftButton)
                .setRadius(1000)
                .setRelyActivity(this)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(R.layout.guide_face_match, (guide, rootView) -> {
                    // Bounces the guide image 8 dp down and back every 600 ms, repeating until
                    // cancelled.
                    mReminderGuideAnimator = ObjectAnimator.ofFloat(rootView.findViewById(R.id.iv_reminder_guide), View.TRANSLATION_Y, 0, DisplayUtils.dp2px(8));
                    mReminderGuideAnimator.setDuration(600);
                    mReminderGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    mReminderGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    mReminderGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);

                    View view = rootView.findViewById(R.id.v_reminder_guide_clicked);
                    // Places a transparent click area over giftButton using its y position and
                    // size, so tapping there acts like tapping the button.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.topMargin = (int) mBinding.giftButton.getY();
                    layoutParams.width = mBinding.giftButton.getWidth();
                    layoutParams.height = mBinding.giftButton.getHeight();

                    // Tapping the hotspot dismisses the guide, opens the menu and stops the
                    // animation. Tapping elsewhere only dismisses, and the dismiss callback then
                    // cancels the animator.
                    view.setOnClickListener(v -> {
                        guide.dismiss();
                        showMenu();
                        mReminderGuideAnimator.cancel();
                    });
                    rootView.setOnClickListener(v -> {
                        guide.dismiss();
                    });

                    mReminderGuideAnimator.start();
                }).setDismissCallBack(() -> {
            if (mReminderGuideAnimator != null) {
                mReminderGuideAnimator.cancel();
            }
        }).build().show();
    }
}
