/*
 * Runs the waiting screen of a one-to-one video call before it connects. It plays a looping
 * connecting tone and listens to media-call signalling; on an error or a remote end it shows a
 * toast and runs a finish action 1.5 s later. Once the other side accepts or connects, it starts a
 * preload publish through PreloadPublisher. The success, failure and timeout callbacks from that
 * publish either hand over to a VideoCallFragment or cancel the call. The fields connected,
 * closeReason, preloadStart and callStarted carry state from those callbacks to onDestroyView,
 * which sends the failure and preload reports.
 */
package com.renvoria.live.module.match.connect;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.common.architecture.base.BaseFragment;
import com.common.architecture.base.ContainerActivity;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.videocall.VideoCallFragment;
import com.renvoria.live.module.pay.TransparentDialogActivity;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.AnalyticsEvent;
import unnamed.ChatSessionManager;
import unnamed.Clock;
import unnamed.AnalyticsTracker2;
import unnamed.FloatMediaCallManager;
import unnamed.LogUtils;
import unnamed.Logger2;
import unnamed.MediaCallHandler;
import unnamed.MessageSender;
import unnamed.PreloadPublisher;
import unnamed.SoundPlayer;
import unnamed.ToastUtils;

public abstract class BaseCallConnectFragment<V extends ViewDataBinding, VM extends CallConnectViewModel>
    extends CommonMvvmFragment<V, VM> implements PreloadPublisher.PreloadController {

  /**
   * All delayed work goes through this handler: exit actions, the auto hang-up and the hand-over
   * to the call fragment. onDestroyView clears every pending message at the end.
   */
  public Handler mHandler = new Handler();
  /**
   * Replaced in initView from the argument; its source value goes with every cancel or decline
   * message.
   */
  public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
  public MediaCallHandler mediaCallHandler;

  /**
   * Loaded in onCreate and released in onDestroyView; the signalling callbacks play the end tone
   * through it without a null check.
   */
  public volatile SoundPlayer mSoundPoolManager;

  /**
   * Captured at construction, so the failure report's duration covers the whole life of the page.
   */
  public long pageStartTime = Clock.get().getRealTime();
  /**
   * Filled by onPrepared and forced to 2 on OTHER_BUSY; sent as online_status in the failure
   * report.
   */
  public int userOnlineStatus;
  /**
   * Stays -1 until a failure reason is recorded, and at -1 sendCallFailReport sends nothing. The
   * shown code sets 1 for low balance, 2 for busy, 3 for cancel, 4 for timeout, 5 for the hang-up
   * button in the subclass and 6 for a preload failure.
   */
  public int closeReason = -1;

  public final PreloadPublisher mZgPreloadHelper = new PreloadPublisher();
  /**
   * preloadStart gates both video_connect_result reports. callStarted blocks a second hand-over
   * and keeps onDestroyView from stopping the publish.
   */
  public boolean preloadStart;
  public boolean callStarted;
  /**
   * Overwritten by onAccepted and onConnected; preloadCompat turns true only when this drops to 1
   * or below.
   */
  public int connectUserProtoVersion = 2;
  public boolean lockBack = true;

  public BaseCallConnectFragment(String pageNode) {
    super(pageNode);
  }

  @Override
  public void initListener() {
    super.initListener();

    // Registered with ChatSessionManager at the end of initListener and removed in onDestroyView.
    // Every branch that ends the call goes through exit, so the toast shows at once and the action
    // runs 1.5 s later.
    mediaCallHandler =
        new MediaCallHandler() {
          @Override
          public void onError(IMMediaCallErrorInfo errorInfo) {
            Logger2.i("media", "onError" + errorInfo.error.value());
            // Low balance opens the recharge dialog after the delay, and that dialog path also
            // finishes the page.
            if (errorInfo.error == IMMediaCallError.INSUFFICIENT_BALANCE) {
              // 挂断原因：余额不足
              mSoundPoolManager.play(R.raw.webrtc_call_end_record);
              closeReason = 1;
              exit(
                  () -> showGoldEnoughDialog(),
                  R.string.toast_call_fail_tips_on_video_connect_caller_gold_not_enough);
            } else if (errorInfo.error == IMMediaCallError.OTHER_BUSY) {
              // 挂断原因：用户繁忙
              userOnlineStatus = 2;
              closeReason = 2;
              mSoundPoolManager.play(R.raw.webrtc_call_end_record);
              Logger2.i("media call", "finish: onError type = OTHER_BUSY");
              exit(() -> finishActivity(), R.string.toast_call_fail_tips_on_video_connect_callee_busy);
            } else if (errorInfo.error == IMMediaCallError.MEDIA_CALL_CANCEL) {
              // 挂断原因：对方取消了通话
              mSoundPoolManager.play(R.raw.webrtc_call_end_record);
              Logger2.i("media call", "finish: onError type = MEDIA_CALL_CANCEL");
              exit(
                  () -> finishActivity(),
                  R.string.toast_call_fail_tips_on_video_connect_cancelled);
            } else if (errorInfo.error == IMMediaCallError.CONNECT_TIMEOUT) {
              // 挂断原因：超时
              Logger2.i("media call", "finish: onError type = " + errorInfo.error);
              closeReason = 4;
              // The timeout text depends on direction: the caller is told the callee did not
              // respond, the callee is told the call was cancelled.
              if (isUserCall()) {
                exit(
                    () -> finishActivity(),
                    R.string.toast_call_fail_tips_on_video_connect_callee_not_responding);
              } else {
                exit(
                    () -> finishActivity(),
                    R.string.toast_call_fail_tips_on_video_connect_cancelled);
              }
            } else if (errorInfo.error == IMMediaCallError.MEDIA_CALL_END) {
              // 挂断原因：对方挂断
              exit(
                  () -> finishActivity(),
                  connected
                      ? R.string.toast_call_fail_tips_on_video_connect_callee_terminated_the_call
                      : R.string.toast_call_fail_tips_on_video_connect_callee_not_responding);
            } else {
              Logger2.i("media call", "finish: onError type = " + errorInfo.error);
              // Any other error uses the one-argument exit and its default message id.
              exit(() -> finishActivity());
            }
          }

          @Override
          public void onPermission(IMMediaCallPermissionInfo info) {
            Logger2.i("media chatting", "onPermission" + info.leftTime);
            // A permission result while already connected calls onUserConnected again, which runs
            // preloadZGPublish once more.
            if (info.error == IMMediaCallError.INSUFFICIENT_BALANCE) {
              mSoundPoolManager.play(R.raw.webrtc_call_end_record);
              exit(
                  () -> showGoldEnoughDialog(),
                  R.string.toast_call_fail_tips_on_video_connect_caller_gold_not_enough);
            } else {
              if (connected) {
                onUserConnected();
              }
            }
          }

          @Override
          public void onAccepted(IMMediaCallAcceptedInfo info) {
            Logger2.i("media chatting", "onAccepted");
            // Acts only when the acceptance names the local user's uid. The protocol version is
            // stored before onUserConnected so that preloadCompat sees it during the preload.
            if (info.uid == LocalDataSourceImpl.getInstance().getUserInfo().getUid()) {
              connectUserProtoVersion = info.protoVersion;
              connected = true;
              onUserConnected();
            }
          }

          @Override
          public void onPrepared(IMMediaCallPreparedInfo prepared) {
            super.onPrepared(prepared);
            userOnlineStatus = prepared.onlineStatus;
          }

          @Override
          public void onConnected(IMMediaCallConnectInfo info) {
            Logger2.i("media chatting", "onConnected");
            connectUserProtoVersion = info.protoVersion;
            connected = true;
            onUserConnected();
          }

          @Override
          public void onFinished(IMMediaCallFinishInfo info) {
            IMLiveUserWrapper value = mViewModel.matchUserLive.getValue();
            // Ignores finish events for any other user, or when no match user has been set.
            if (value == null || info.uid != value.getImUser().getUid()) {
              return;
            }

            Logger2.i("media chatting", "onFinished");
            if (info.msgType == IMMediaCallMsgType.DECLINE_BY) {
              // 挂断原因：对方拒绝了通话
              mSoundPoolManager.play(R.raw.webrtc_call_end_record);
              Logger2.i("media call", "finish: onFinished type = DECLINE_BY");
              exit(
                  () -> finishActivity(),
                  R.string.toast_call_fail_tips_on_video_connect_callee_not_responding);
            } else if (info.msgType == IMMediaCallMsgType.CANCEL
                || info.msgType == IMMediaCallMsgType.CANCEL_BY) {
              // 挂断原因：通话被取消
              mSoundPoolManager.play(R.raw.webrtc_call_end_record);
              Logger2.i("media call", "finish: onFinished type = CANCEL|CANCEL_BY");
              closeReason = 3;
              // CANCEL shows the caller-cancel text; CANCEL_BY shows the generic cancelled text.
              if (info.msgType == IMMediaCallMsgType.CANCEL) {
                exit(() -> finishActivity(), R.string.toast_call_fail_tips_on_video_connect_caller_cancel);
              } else {
                exit(
                    () -> finishActivity(),
                    R.string.toast_call_fail_tips_on_video_connect_cancelled);
              }
            } else if (info.msgType == IMMediaCallMsgType.END) {
              // 挂断原因：挂断通话
              Logger2.i("media call", "finish: onFinished type = END");
              exit(
                  () -> finishActivity(),
                  R.string.toast_call_fail_tips_on_video_connect_callee_terminated_the_call);
            }
          }
        };
    ChatSessionManager.getInstance().addMediaCallHandler(mediaCallHandler);
  }

  @Override
  public void initView() {
    super.initView();
    // The "bundle_data" argument carries the match user. Setting it on the view model triggers
    // setUserInfo through the observer in initViewObservable; without it, matchUserLive stays
    // unset and the source keeps its default.
    Bundle arguments = getArguments();
    if (arguments != null) {
      final IMLiveUserWrapper matchUserInfo =
          (IMLiveUserWrapper) arguments.getSerializable("bundle_data");
      if (matchUserInfo != null) {
        mViewModel.setMatchUserLive(matchUserInfo);
        this.source = matchUserInfo.getSource();
      }
    }
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    mViewModel.matchUserLive.observe(this, this::setUserInfo);
  }

  /**
   * Empty hook that subclasses override to fill the UI each time matchUserLive changes.
   */
  public void setUserInfo(IMLiveUserWrapper user) {}

  /**
   * 对方接通后开始预连接
   */
  private void onUserConnected() {
    // The preload publish starts only after the remote side has accepted or connected.
    preloadZGPublish();
  }

  @Override
  public ViewModelProvider.Factory onBindViewModelFactory() {
    return AppViewModelFactory.getInstance(mActivity.getApplication());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSoundPoolManager();
  }

  private void initSoundPoolManager() {
    // Both tones are loaded at once. Only the load completion that reports sample id 1 starts the
    // looping connecting tone; the end tone is played on demand.
    mSoundPoolManager = SoundPlayer.create(getContext(), R.raw.webrtc_call_connecting_record, R.raw.webrtc_call_end_record);
    mSoundPoolManager.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
          int rtcCallConnectingRecord = R.raw.webrtc_call_connecting_record;
          if (sampleId == 1) {
            mSoundPoolManager.play(rtcCallConnectingRecord, true);
          }
        });
  }

  @Override
  public void onPause() {
    super.onPause();
    // The connecting tone is stopped only when the activity is finishing, so a plain pause keeps
    // it playing.
    if (mActivity.isFinishing()) {
      resetSoundAndVibrator();
    }
  }

  @Override
  public boolean handleOnBackPressed() {
    return lockBack;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleanup order matters: pending work and the signalling handler are dropped first, so no
    // callback runs into released sound. The failure report follows, and it is skipped while
    // closeReason is -1.
    mHandler.removeCallbacks(autoHung);
    if (mediaCallHandler != null) {
      ChatSessionManager.getInstance().removeMediaCallHandler(mediaCallHandler);
    }
    if (mSoundPoolManager != null) {
      mSoundPoolManager.release();
    }
    sendCallFailReport();
    // The publish is stopped only if the call never started.
    if (!callStarted) {
      mZgPreloadHelper.stopPreloadPublish();
    }
    // Reports status "2" when a preload began but no call started within 30000 of the helper's
    // load duration.
    if (preloadStart && !callStarted && mZgPreloadHelper.getLoadDuration() < 30000) {
      // 如果视频没有正常播放并且时间小于30秒上报后台
      sendVideoConnectResult("2");
    }
    // Clears every pending post, including an exit action that has not run yet and the delayed
    // hand-over.
    mHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Records reason 4 and cancels the call; onDestroyView removes any pending post of it.
   */
  public Runnable autoHung =
      () -> {
        closeReason = 4;
        cancelAndFinish();
      };

  @Override
  public void finishActivity() {
    // Finishing also stops the looping connecting tone.
    super.finishActivity();
    resetSoundAndVibrator();
  }

  public abstract boolean isUserCall();

  /**
   * The caller sends a cancel and the callee sends a decline, both with the match user, VIDEO,
   * room id and source. Nothing is sent when no match user is set.
   */
  private void endCall() {
    IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
    if (userWrapper == null) {
      return;
    }
    if (isUserCall()) {
      MessageSender.getInstance()
          .cancelMediaCall(
              userWrapper.getImUser().getUid(),
              userWrapper.getImUser(),
              IMMediaCallType.VIDEO,
              userWrapper.getRoomId(),
              source.source);
    } else {
      MessageSender.getInstance()
          .declineMediaCall(
              userWrapper.getImUser().getUid(),
              userWrapper.getImUser(),
              IMMediaCallType.VIDEO,
              userWrapper.getRoomId(),
              source.source);
    }
  }

  /**
   * The end tone plays and the cancel or decline is sent before the delayed finish is scheduled.
   */
  public void cancelAndFinish() {
    mSoundPoolManager.play(R.raw.webrtc_call_end_record);
    endCall();
    if (isUserCall()) {
      exit(() -> finishActivity(), R.string.toast_call_fail_tips_on_video_connect_caller_cancel);
    } else {
      exit(
          () -> finishActivity(),
          2131821734);
    }
  }

  /**
   * The finish is scheduled before any message is sent, so the page still closes when no match
   * user is set. callCancel picks a cancel; otherwise a decline is sent with the extra true flag.
   */
  public void cancelSimulationCall(boolean callCancel) {
    mSoundPoolManager.play(R.raw.webrtc_call_end_record);
    exit(() -> finishActivity(), R.string.toast_call_fail_tips_on_video_connect_caller_cancel);
    if (callCancel) {
      IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
      if (userWrapper == null) {
        return;
      }
      MessageSender.getInstance()
          .cancelMediaCall(
              userWrapper.getImUser().getUid(),
              userWrapper.getImUser(),
              IMMediaCallType.VIDEO,
              userWrapper.getRoomId(),
              source.source);
    } else {
      IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
      if (userWrapper == null) {
        return;
      }
      MessageSender.getInstance()
          .declineMediaCall(
              userWrapper.getImUser().getUid(),
              userWrapper.getImUser(),
              IMMediaCallType.VIDEO,
              userWrapper.getRoomId(),
              source.source,
              true);
    }
  }

  /**
   * Set by onAccepted and onConnected and cleared by every exit. startVideoLiving refuses to start
   * while it is false, so a preload success that arrives after an exit is ignored.
   */
  public boolean connected;

  private void exit(Runnable action) {
    exit(action, 2131821725);
  }

  /**
   * The toast uses the application context, so it shows even as the fragment goes away. Each call
   * posts its own action 1500 ms later, so two exits post two actions.
   */
  private void exit(Runnable action, @StringRes int msgId) {
    Logger2.i("media call", "exit msg = " + getString(msgId));
    ToastUtils.showShort(VideoChatApp.get(), msgId);
    mHandler.postDelayed(action, 1500);
    connected = false;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Increased here and decreased in onStop with the same runtime class as key, so the count
    // stays balanced per visible page.
    FloatMediaCallManager.getInstance().increaseSimulationCallDisableScene(getClass());
  }

  @Override
  public void onStop() {
    super.onStop();
    FloatMediaCallManager.getInstance().decreaseSimulationCallDisableScene(getClass());
  }

  public void resetSoundAndVibrator() {
    if (mSoundPoolManager != null) {
      mSoundPoolManager.stop(R.raw.webrtc_call_connecting_record);
    }
  }

  /**
   * 发送上报视频连接失败
   */
  public void sendCallFailReport() {
    try {
      if (closeReason < 0) {
        return;
      }
      // When no match user is set, the exception raised here is caught below and the report is
      // dropped with a debug log.
      IMUser imUser = mViewModel.matchUserLive.getValue().getImUser();
      VideoCallTrackerInfo info = getVideoCallTrackerInfo();
      JSONObject param =
          new AnalyticsEvent(
              String.valueOf(imUser.getUid()),
              String.valueOf(imUser.getUserType()),
              mViewModel.getGold(),
              String.valueOf(info.from),
              String.valueOf(info.profileFrom),
              info.callPrice,
              info.priceType);
      param.put("reason_char", String.valueOf(closeReason));
      // Elapsed since pageStartTime on the same Clock; call_type is "1" for the caller and "2" for
      // the callee.
      param.put("duration", Clock.get().getRealTime() - pageStartTime);
      param.put("call_type", String.valueOf(isUserCall() ? 1 : 2));
      param.put("online_status", String.valueOf(userOnlineStatus));
      AnalyticsTracker2.getInstance().sendEvent("video_connect_failed", param);
    } catch (Exception e) {
      LogUtils.d(AnalyticsTracker2.TAG, e);
    }
  }

  @NonNull
  public abstract VideoCallTrackerInfo getVideoCallTrackerInfo();

  /**
   * 是否使用兼容的preload流程
   */
  @Override
  public boolean preloadCompat() {
    // Protocol versions 0 and 1 use the compatible preload; the default 2 does not until a peer
    // reports an older version.
    return connectUserProtoVersion <= 1;
  }

  /**
   * 连接上报
   * status：状态，0-ZG超时，1-成功，2-连接过程中断，3-ZG失败
   */
  private void sendVideoConnectResult(String status) {
    if (!preloadStart) {
      return;
    }

    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(
          "reason_char", String.format(Locale.US, "%03d", mZgPreloadHelper.getLoadStatus()));
      jsonObject.put("duration", mZgPreloadHelper.getLoadDuration());
      jsonObject.put("status", status);
      jsonObject.put("call_type", isUserCall() ? "1" : "2");
      IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
      jsonObject.put("to_uid", userWrapper.getImUser().getUid());
      jsonObject.put("room_id", userWrapper.getRoomId());

      if (mZgPreloadHelper.getErrorMessage() != null) {
        jsonObject.put("message", mZgPreloadHelper.getErrorMessage().toString());
      }
      AnalyticsTracker2.getInstance().sendEvent("video_connect_result", jsonObject);
    } catch (Exception e) {
      LogUtils.e(e);
    }
  }

  /**
   * 推流遇到异常, 结束推流
   */
  @Override
  public void onPreloadPublishFailure() {
    // Failure records reason 6 and reports status "3" before cancelling; a timeout reports "0" and
    // leaves closeReason untouched.
    closeReason = 6;
    sendVideoConnectResult("3");
    LogUtils.i(BaseFragment.TAG, "onPreloadPublishFailure");
    finishByZGError();
  }

  @Override
  public void onPreloadPublishSuccess(long currentDuration) {
    LogUtils.i(BaseFragment.TAG, "onPreloadPublishSuccess");
    // On success, startVideoLiving hands over to the call and reports status "1".
    startVideoLiving();
  }

  @Override
  public void onPreloadPublishTimeOut() {
    // 推流超时, 结束推流
    sendVideoConnectResult("0");
    finishByZGError();
  }

  /**
   * 开始预连接
   */
  public void preloadZGPublish() {
    // Registers this fragment as controller before starting, so the publish callbacks land here.
    // The room id comes from the match user and the stream user id is the local uid as a string.
    IMLiveUserWrapper matchUser = mViewModel.matchUserLive.getValue();
    BaseUserInfoEntity selfUser = mViewModel.getUserInfo();
    mZgPreloadHelper.setController(this);
    mZgPreloadHelper.startPreloadPublish(
        matchUser.getRoomId(), String.valueOf(selfUser.getUid()));
    preloadStart = true;
  }

  private void startVideoLiving() {
    // Won't start after an exit has cleared connected, or a second time.
    if (!connected) {
      return;
    }
    if (callStarted) {
      return;
    }
    callStarted = true;
    IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();

    if (userWrapper != null) {
      try {
        Bundle bundle =
            VideoCallFragment.createBundle(userWrapper, isUserCall(), getVideoCallTrackerInfo());
        VideoCallFragment fragment = new VideoCallFragment(pageNode);
        fragment.setArguments(bundle);
        // The call fragment is added hidden over android.R.id.content. After 1000 ms it is shown
        // and this fragment removed, and a ContainerActivity host is told to replace its current
        // fragment. commitAllowingStateLoss keeps these commits from throwing after state is
        // saved; any exception finishes the activity.
        getFragmentManager()
            .beginTransaction()
            .add(android.R.id.content, fragment)
            .hide(fragment)
            .commitAllowingStateLoss();
        mHandler.postDelayed(
            () -> {
              getFragmentManager()
                  .beginTransaction()
                  .show(fragment)
                  .remove(BaseCallConnectFragment.this)
                  .commitAllowingStateLoss();
              if (getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).replaceFragment(fragment);
              }
            },
            1000);
      } catch (Exception e) {
        mActivity.finish();
      }
    }
    // Status "1" is reported even when the match user is null or the transaction threw.
    sendVideoConnectResult("1");
  }

  /**
   * Always sends a cancel, whichever side started the call, then exits with the default message
   * id.
   */
  private void finishByZGError() {
    IMLiveUserWrapper userWrapper = mViewModel.matchUserLive.getValue();
    if (userWrapper != null) {
      MessageSender.getInstance()
          .cancelMediaCall(
              userWrapper.getImUser().getUid(),
              userWrapper.getImUser(),
              IMMediaCallType.VIDEO,
              userWrapper.getRoomId(),
              source.source);
    }
    exit(this::finishActivity, 2131821725);
  }

  private void showGoldEnoughDialog() {
    VideoCallTrackerInfo info = getVideoCallTrackerInfo();
    if (info != null) {
      int from = info.from;
    }

    // The recharge page opens with the FULL_ACCEPT_CALL source, and this page finishes right away
    // instead of waiting.
    TransparentDialogActivity.start(
        getContext(),
        0,
        TGAConstant.PayDiamondFrom.FULL_ACCEPT_CALL.from,
        "-1",
        pageNode);
    finishActivity();
  }
}
