/*
 * Drives one heart-match card: it shows the matched user's video, or for a locked match a blurred
 * avatar with an unlock panel, runs a countdown bar, and reports the next step through a
 * HeartMatchEvent on the event bus. setUserInfo starts a card; video preparation or the avatar
 * load then starts the countdown. The countdown's end, a tap on the countdown text, a playback
 * error or a delayed fallback runnable calls next with a numeric action. onPause and onResume gate
 * the timer through the resumed flag, and a like level of 3 or more opens the fragment's success
 * page.
 */
package unnamed;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.renvoria.live.R;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.eventbus.HeartMatchEvent;
import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.LayoutHeartMatchingBinding;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.match.heart.HeartConnectFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.module.common.analytics.constant.TGAConstant;
import com.zego.helper.ZGBaseHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class HeartMatchView implements VideoPlayer.OnPreparedListener, VideoPlayer.OnPauseListener,
		VideoPlayer.OnPlayStartListener, OnlineStatusListener {

	public HeartConnectFragment fragment;
	public LayoutHeartMatchingBinding binding;
	public VideoPlayer2 videoPlayer;
	public ObjectAnimator scaleAnimator;
	public ValueAnimator timerAnimator;

	/**
	 * Created with no Looper argument, so it is bound to the thread that builds the view, and
	 * every posted callback runs there.
	 */
	public Handler handler = new Handler();
	/**
	 * Countdown length in ms. setUserInfo sets it to 20000 for a locked match and 15000 otherwise,
	 * and onPrepared replaces it with a value derived from the video duration.
	 */
	public long timerDuration = 15000L;
	public boolean timerActive = true;

	/**
	 * Mirrors the entity's lock flag and decides whether the countdown waits for the avatar image
	 * (imageLoaded) or for the video (prepared).
	 */
	public boolean locked;
	public boolean prepared;
	public boolean imageLoaded;

	public boolean resumed;
	public HeartMatchEntity matchEntity;
	public BlurHelper blurHelper;

	public boolean onlineStatus;

	/**
	 * Real-time stamps around the video load. A value of -1 means it has not been recorded yet,
	 * and getLoadTime stays -1 until both are set.
	 */
	public long loadStartTime = -1;
	public long loadEndTime = -1;

	public Context context;

	public HeartMatchView(HeartConnectFragment fragment, LayoutHeartMatchingBinding binding) {
		this.fragment = fragment;
		this.binding = binding;
		context = binding.getRoot().getContext();
		initView();
	}

	private void initView() {
		blurHelper = new BlurHelper(binding.getRoot().getContext());

		videoPlayer = new VideoPlayer2();
		videoPlayer.setOnPreparedListener(this);
		videoPlayer.setOnPauseListener(this);
		videoPlayer.setOnPlayStartListener(this);
		videoPlayer.setLooping(false);

		// Any playback error skips to the next match with action 5, the same action the delayed
		// fallback sends.
		videoPlayer.setOnErrorListener((player, extra, errorCode) -> {
			next(5);
			return false;
		});

		// The avatar pulses between 1.2x and 1.1x scale over 1.5 s and repeats until onDestroy
		// cancels it.
		float[] scaleXY = new float[]{1.2f, 1.1f, 1.2f};
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, scaleXY);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleXY);
		scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.rightAvatar, pvhX, pvhY);
		scaleAnimator.setInterpolator(new LinearInterpolator());
		scaleAnimator.setDuration(1500);
		scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		scaleAnimator.start();
		binding.leftOverlay.setOnClickListener(v -> clickLike());
		binding.rightOverlay.setOnClickListener(v -> clickLike());
		binding.matchLottie.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				binding.matchLottie.setVisibility(View.INVISIBLE);
			}
		});

		binding.countdownText.setOnClickListener(v -> next(1));

		// Once the like-limit event arrives, both panels show and a tap on the left frame opens
		// the membership screen.
		EventBus.getDefault().register(this, "token_heart_match_limit", () -> {
			binding.rightPanel.setVisibility(View.VISIBLE);
			binding.leftPanel.setVisibility(View.VISIBLE);
			binding.rightAvatar.setVisibility(View.GONE);
			binding.leftFrame.setOnClickListener(v -> {
				MemberActivity.start(fragment.getActivity(), true, 0, TGAConstant.PayVipFrom.DEFAULT);
			});
		});
	}

	public void pauseTimer() {
		timerActive = false;
		if (timerAnimator != null) {
			timerAnimator.pause();
		}
	}

	/**
	 * Resumes an existing countdown, or starts one if none exists yet, but only while
	 * isTimerEnable holds.
	 */
	public void resumeTimer() {
		timerActive = true;
		if (isTimerEnable()) {
			if (timerAnimator != null) {
				timerAnimator.resume();
			} else {
				startTimerAnim();
			}
		}
	}

	/**
	 * The countdown may run only while the view is resumed and not held by pauseTimer, and its
	 * content is ready: the avatar image for a locked match, the prepared video otherwise.
	 */
	private boolean isTimerEnable() {
		boolean isPrepared = locked ? imageLoaded : prepared;
		return resumed && isPrepared && timerActive;
	}

	/**
	 * The two guards make repeat calls harmless: while a countdown exists nothing happens, so
	 * onPrepared and both image-load callbacks can all call this.
	 */
	private void startTimerAnim() {
		if (!isTimerEnable()) return;
		if (timerAnimator != null) return;
		// Counts 100 down to 0 over timerDuration. For example, at 15000 ms the bars lose one
		// point every 150 ms.
		timerAnimator = ValueAnimator.ofInt(100, 0);
		timerAnimator.setDuration(this.timerDuration);
		timerAnimator.setInterpolator(new LinearInterpolator());

		timerAnimator.addUpdateListener(animation -> {
			int value = (int) animation.getAnimatedValue();
			binding.rightProgress.setProgress(value);
			binding.leftProgress.setProgress(value);
		});
		timerAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Runs when the countdown finishes and sends action 2 after 50 ms.
				handler.postDelayed(() -> next(2), 50);
			}
		});
		timerAnimator.start();
	}

	private void cancelTimerAnim() {
		if (timerAnimator != null) {
			// ValueAnimator.cancel also calls onAnimationEnd. The listeners are therefore removed
			// first, or a cancel would post next(2).
			timerAnimator.removeAllListeners();
			timerAnimator.removeAllUpdateListeners();
			timerAnimator.cancel();
			// Clearing the reference lets startTimerAnim build a fresh countdown later.
			timerAnimator = null;
		}
	}

	private void pauseTimerAnim() {
		if (timerAnimator != null) {
			timerAnimator.pause();
		}
	}

	private void resumeTimerAnim() {
		if (timerAnimator != null && timerAnimator.isPaused()) {
			timerAnimator.resume();
		}
	}

	private void next(int action) {
		// Drops any pending fallback, so the fallback cannot add a second event for this card. The
		// event also carries whether the load time is still unknown, that is whether getLoadTime
		// is below 0.
		handler.removeCallbacks(nextRunnable);
		EventBus.getDefault().send(new HeartMatchEvent(action, getLoadTime() < 0), HeartMatchEvent.class);
	}

	/**
	 * Posted by onPrepared with a delay of timerDuration ms; it sends action 5 unless next has
	 * removed it first.
	 */
	public Runnable nextRunnable = () -> next(5);

	private void startPlayVideo(String url) {
		videoPlayer.startPlayVideo(binding.contentFrame, url);
		// onPrepared sets the matching end stamp, so getLoadTime measures the time from the play
		// request to preparation.
		loadStartTime = Clock.get().getRealTime();
	}

	private void pauseVideo() {
		videoPlayer.activityPause();
	}

	private void resumeVideo() {
		videoPlayer.activityResume();
	}

	private void releaseMediaPlayer() {
		videoPlayer.release();
		clearScreenOn();
	}

	/**
	 * Does nothing once the fragment or its activity is gone, so it can be called after detach.
	 */
	private void keepScreenOn() {
		if (fragment == null) return;
		Activity activity = fragment.getActivity();
		if (activity == null) return;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void clearScreenOn() {
		if (fragment == null) return;
		Activity activity = fragment.getActivity();
		if (activity == null) return;
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void show() {
		binding.getRoot().setVisibility(View.VISIBLE);
	}

	/**
	 * For example, a start of 1000 and an end of 1350 give 350; if either stamp is still -1 the
	 * result is -1.
	 */
	public long getLoadTime() {
		if (loadEndTime != -1 && loadStartTime != -1) {
			return loadEndTime - loadStartTime;
		}
		return -1;
	}

	/**
	 * Being visible is not enough; the view must also be resumed, so this is false after onPause.
	 */
	public boolean isShow() {
		return binding.getRoot().getVisibility() == View.VISIBLE && resumed;
	}

	public void onStart() {

	}

	/**
	 * Called by the host and also by hide. It stops both animators and the player, unregisters
	 * from the event bus and the online-status manager, and removes the pending fallback.
	 */
	public void onDestroy() {
		scaleAnimator.cancel();
		cancelTimerAnim();
		releaseMediaPlayer();
		EventBus.getDefault().unregister(this);
		if (blurHelper != null) {
			blurHelper.release();
		}

		UserOnlineStatusManager.get().unSubscribeByScene(this);

		if (handler != null) {
			handler.removeCallbacks(nextRunnable);
		}
	}

	public void onStop() {

	}

	/**
	 * isShow is checked before resumed is cleared. Clearing it first would make isShow false and
	 * skip pausing the animator and the video.
	 */
	public void onPause() {
		if (isShow()) {
			pauseTimerAnim();
			pauseVideo();
		}
		resumed = false;
		pauseTimer();
	}

	/**
	 * resumed is set first so that isShow can become true; resumeTimer then starts or resumes the
	 * countdown if the content is ready.
	 */
	public void onResume() {
		resumed = true;
		if (isShow()) {
			resumeTimerAnim();
			resumeVideo();
			ZGBaseHelper.sharedInstance().startPreview(binding.textureView);
			resumeTimer();
		}
	}

	@Override
	public void onPrepared(VideoPlayer videoPlayer) {
		prepared = true;
		this.videoPlayer.resume();
		timerDuration = HeartDurations.getEndDuration(this.videoPlayer.getDuration(),
				LocalDataSourceImpl.getInstance().getUserConfig().getHeartPlayRange());
		// The fallback and the countdown share this duration; if the countdown reports first, next
		// removes the fallback.
		handler.postDelayed(nextRunnable, timerDuration);
		binding.sparkleLottie.setVisibility(View.GONE);

		keepScreenOn();
		startTimerAnim();
		fragment.calculateLike();

		if (locked) {
			binding.leftFrame.setVisibility(View.VISIBLE);
		}
		loadEndTime = Clock.get().getRealTime();

		if (LocalDataSourceImpl.getInstance().isShowHeartLikeGuide()) {
			binding.heartLottie.setVisibility(View.VISIBLE);
			binding.heartLottie.playAnimation();
			binding.heartLottie.addAnimatorListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					binding.heartLottie.animate().alpha(0f).start();
				}
			});
		}

		final int duration = LocalDataSourceImpl.getInstance().getHeartLikeGuideDuration();
		// The subtitle guide shows only for a positive duration that is no longer than the video.
		// It fades in, then fades out after that many ms.
		if (duration > 0 && duration <= this.videoPlayer.getDuration()) {
			binding.subtitleText.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					binding.subtitleText.animate().alpha(0f).setStartDelay(duration).start();
				}
			}).start();
		}
	}

	@Override
	public void onPlayPause() {
		// Lets the screen sleep again while playback is paused; onPlayStart sets the flag back.
		fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onPlayStart() {
		fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Besides pausing, this calls onDestroy, so the player, animators and subscriptions are all
	 * released.
	 */
	public void hide() {
		binding.getRoot().setVisibility(View.GONE);
		onPause();
		onDestroy();
	}

	/**
	 * Ignored unless the card is shown. It sets the avatar's drawable level and plays the match
	 * animation. A level of 3 or more counts as a match: the fallback and the countdown stop, the
	 * bars hide, and after 1 s the success page opens.
	 */
	public void setLike(int level) {
		if (!isShow()) return;

		binding.rightAvatar.setImageLevel(level);
		binding.matchLottie.setVisibility(View.VISIBLE);
		binding.matchLottie.playAnimation();

		final boolean matched = level >= 3;
		if (matched) {
			handler.removeCallbacks(nextRunnable);
			cancelTimerAnim();
			binding.rightProgress.setVisibility(View.INVISIBLE);
			binding.leftProgress.setVisibility(View.INVISIBLE);
			handler.postDelayed(() -> {
				// Reads the status fresh from the manager instead of using the onlineStatus field;
				// a status of 1 counts as online.
				onlineStatus = UserOnlineStatusManager.get().getUserStatus(matchEntity.getMatchedUid()) == 1;
				LogUtils.d("HeartMatching, onlineState =  " + onlineStatus);
				fragment.startSuccessPage(onlineStatus);
				pauseVideo();
			}, 1000);
		}
	}

	/**
	 * Binds a new match and subscribes to its online status. It picks the countdown length from
	 * the lock flag and fills the name, country and price hint. It then loads the blurred avatar
	 * for a locked match or starts the video otherwise, and sends a receive analytics event.
	 */
	public void setUserInfo(HeartMatchEntity entity) {
		this.matchEntity = entity;
		onlineStatus = false;
		UserOnlineStatusManager.get().subscribe(entity.getMatchedUid(), this);

		locked = entity.isLock();
		timerDuration = locked ? 20000 : 15000;
		binding.statusText.setText(entity.getName());
		String countryCode = entity.getCountry();
		binding.titleText.setText(CountryUtils.getCountryNameSafety(binding.getRoot().getContext(), countryCode));
		binding.leftAvatar.setImageBitmap(CountryUtils.getCountryBitmapSafety(binding.getRoot().getContext(), countryCode));
		// The placeholder text is formatted into the string so that its position can be found and
		// covered by the diamond icon. If the text is absent, start is -1 and no spans are added.
		String hintString = context.getString(R.string.layout_heart_matching_hits_2,
				"R.drawable.ic_shop_toolbar_diamond", LocalDataSourceImpl.getInstance().getHeartUserUnlockPrice());
		int start = hintString.indexOf("R.drawable.ic_shop_toolbar_diamond");
		SpannableString span = new SpannableString(hintString);
		if (start >= 0) {
			// 34 is the length of the diamond placeholder
			CenteredImageSpan imageSpan = new CenteredImageSpan(context, R.mipmap.ic_diamond2, DynamicDrawableSpan.ALIGN_BASELINE);
			span.setSpan(imageSpan, start, start + 34,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			ClickableSpan clickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {

				}
			};
			span.setSpan(clickableSpan, start, start + 34,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		binding.hintText.setText(span);

		if (locked) {
			if (!LocalDataSourceImpl.getInstance().isAutoUnlockHeartbeatUser()) {
				binding.leftPanel.setVisibility(View.VISIBLE);
			}
			binding.leftFrame.setVisibility(View.GONE);
			binding.rightPanel.setVisibility(View.VISIBLE);
			binding.rightAvatar.setVisibility(View.GONE);
			binding.leftPanel.setOnClickListener(v -> {
				fragment.unLockUser(entity);
			});


			// For a locked match the countdown waits on this load. Success and failure both set
			// imageLoaded and start the timer, so a failed load still lets the card count down.
			ImageLoader.with(binding.cornerImage)
					.asBitmap().load(entity.getAvatar())
					.listener(new RequestListener<Bitmap>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
													boolean isFirstResource) {
							imageLoaded = true;
							// View changes are posted to the handler, so they run on the handler's
							// thread rather than inside the callback.
							handler.post(() -> {
								startTimerAnim();
								binding.sparkleLottie.setVisibility(View.GONE);
								binding.leftFrame.setVisibility(View.VISIBLE);
							});
							return false;
						}

						@Override
						public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
													   boolean isFirstResource) {
							imageLoaded = true;
							handler.post(() -> {
								if (resource != null) {
									binding.cornerImage.setImageBitmap(blurHelper.scaleAndBlur(resource, 0.4f));
									binding.sparkleLottie.setVisibility(View.GONE);
								}
								startTimerAnim();
								binding.leftFrame.setVisibility(View.VISIBLE);
							});
							return false;
						}
					})
					.submit();

		} else {
			startPlayVideo(entity.getVideo());
		}

		// A failure while building or sending the analytics event is only logged and does not
		// interrupt binding the match.
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("diamond", LocalDataSourceImpl.getInstance().getUserAsset());
			jsonObject.put("status", locked ? "1" : "0");
			jsonObject.put("auto_unlock_status", LocalDataSourceImpl.getInstance().isAutoUnlockHeartbeatUser() ? "1" : "0");
			jsonObject.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());
			jsonObject.put("online_status", String.valueOf(UserOnlineStatusManager.get().getUserStatus(entity.getMatchedUid())));
			jsonObject.put("to_uid", String.valueOf(entity.getMatchedUid()));
			AnalyticsTracker2.getInstance().sendEvent("heartbeat_receive", jsonObject);
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	/**
	 * Acts only while the locked right panel is visible. On success it moves to the video path: it
	 * hides the lock panels, starts the video, fills the bars, cancels any avatar-driven countdown
	 * and clears the lock. The next countdown then waits for onPrepared. On failure the unlock
	 * panel shows again, and the spinner replaces the hint only while the status is RUNNING.
	 */
	public void setUnLockStatus(LoadStatus status, HeartMatchEntity entity) {
		if (binding.rightPanel.getVisibility() == View.VISIBLE) {
			if (status == LoadStatus.SUCCESS) {
				binding.rightPanel.setVisibility(View.GONE);
				binding.leftPanel.setVisibility(View.GONE);
				binding.rightAvatar.setVisibility(View.VISIBLE);
				binding.sparkleLottie.setVisibility(View.VISIBLE);
				startPlayVideo(entity.getVideo());
				binding.leftProgress.setProgress(100);
				binding.rightProgress.setProgress(100);
				cancelTimerAnim();
				matchEntity.setLock(false);
				locked = false;
			} else if (status == LoadStatus.FAILURE) {
				binding.leftPanel.setVisibility(View.VISIBLE);
			}

			if (status == LoadStatus.RUNNING) {
				binding.loadingProgress.setVisibility(View.VISIBLE);
				binding.hintText.setVisibility(View.GONE);
			} else {
				binding.loadingProgress.setVisibility(View.GONE);
				binding.hintText.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Only an unlocked match can be liked. Both overlays are disabled after the first like, and
	 * the like guide is marked as complete.
	 */
	private void clickLike() {
		if (matchEntity != null && !matchEntity.isLock()) {
			fragment.setLike(1);
			fragment.sendTGALikeEvent();
			binding.matchLottie.setVisibility(View.VISIBLE);
			binding.matchLottie.playAnimation();
			binding.leftOverlay.setEnabled(false);
			binding.rightOverlay.setEnabled(false);
			if (binding.heartLottie.getVisibility() == View.VISIBLE) {
				binding.heartLottie.setVisibility(View.GONE);
			}

			LocalDataSourceImpl.getInstance().completeHeartLikeGuide();
			binding.subtitleText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> statusList) {
		if (matchEntity == null) return;
		for (SubOnlineStatusInfo onlineStatusInfo : statusList) {
			if (onlineStatusInfo.uid == matchEntity.getMatchedUid()) {
				onlineStatus = onlineStatusInfo.getType() == 1;
				break;
			}
		}
	}
}
