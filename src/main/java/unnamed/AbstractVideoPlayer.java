/*
 * Base video player that keeps the listener slots, the display view, a play state and an autoPlay
 * flag shared with subclasses. Subclasses report engine events through the notify methods, and
 * each one forwards to the matching listener only when that slot is set; notifyError and
 * notifyInfo return false when it is not. Rendering begins in startRender, which runs when
 * setDisplay is given a view with autoStart, or when notifyPlayStart fires while autoPlay is true
 * and a display is set. stop clears autoPlay so a later play start does not render, and
 * prepareAsync or setDisplay turns it back on.
 */
package unnamed;

import android.view.TextureView;
import android.view.ViewGroup;

import com.renvoria.live.player.PlayStateEnum;

public abstract class AbstractVideoPlayer implements VideoPlayer {

	/**
	 * Gates startRender in notifyPlayStart; only stop clears it, and prepareAsync and setDisplay
	 * with a non-null view set it again.
	 */
	public boolean autoPlay = true;

	public VideoPlayer.OnPreparedListener onPreparedListener;
	public VideoPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
	public VideoPlayer.OnCompletionListener onCompletionListener;
	public VideoPlayer.OnSeekCompleteListener onSeekCompleteListener;
	public VideoPlayer.OnErrorListener onErrorListener;
	public VideoPlayer.OnInfoListener onInfoListener;
	public VideoPlayer.OnPublishListener onPublishListener;
	public VideoPlayer.OnPlayStartListener onPlayStartListener;
	public VideoPlayer.OnPauseListener onPauseListener;

	/**
	 * Starts idle; the only change made here is to preparing in prepareAsync, so every other state
	 * change comes from subclasses.
	 */
	public PlayStateEnum playState = PlayStateEnum.STATE_IDLE;

	public boolean needVideoView;

	public ViewGroup display;

	public TextureView.SurfaceTextureListener surfaceTextureListener;

	public ViewGroup getDisPlay() {
		return display;
	}

	public boolean getNeedVideoView() {
		return needVideoView;
	}

	@Override
	public PlayStateEnum getPlayState(){
		return playState;
	}

	@Override
	public void prepareAsync() throws IllegalStateException {
		// Either way autoPlay is true after this, so an earlier stop no longer blocks rendering
		// when playback starts after a new prepare.
		if (!autoPlay) {
			autoPlay = true;
		}
		playState = PlayStateEnum.STATE_PREPARING;
	}

	@Override
	public void resetListeners() {
		onPreparedListener = null;
		onBufferingUpdateListener = null;
		onCompletionListener = null;
		onSeekCompleteListener = null;
		onErrorListener = null;
		onInfoListener = null;
		onPublishListener = null;
		onPlayStartListener = null;
		onPauseListener = null;
		// Also drops the surface texture listener, so a reset player keeps no callbacks at all.
		surfaceTextureListener = null;
	}

	/**
	 * Can run more than once for one view: once from setDisplay with autoStart, and again from
	 * notifyPlayStart.
	 */
	public abstract void startRender();

	@Override
	public void setDisplay(ViewGroup viewGroup) {
		// Delegates with autoStart true, so a non-null view starts rendering at once.
		setDisplay(viewGroup, true);
	}

	@Override
	public void setNeedVideoView(boolean needVideoView) {
		this.needVideoView = needVideoView;
	}

	@Override
	public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		onBufferingUpdateListener = listener;
	}

	@Override
	public final void setOnCompletionListener(OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	@Override
	public final void setOnErrorListener(OnErrorListener listener) {
		onErrorListener = listener;
	}

	@Override
	public final void setOnInfoListener(OnInfoListener listener) {
		onInfoListener = listener;
	}

	@Override
	public final void setOnPauseListener(OnPauseListener listener) {
		onPauseListener = listener;
	}

	@Override
	public final void setOnPlayStartListener(OnPlayStartListener listener) {
		onPlayStartListener = listener;
	}

	@Override
	public final void setOnPreparedListener(OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	@Override
	public final void setOnPublishListener(OnPublishListener listener) {
		onPublishListener = listener;
	}

	@Override
	public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		onSeekCompleteListener = listener;
	}

	@Override
	public void setSurfaceTextureListener(TextureView.SurfaceTextureListener textureListener){
		surfaceTextureListener = textureListener;
	}

	@Override
	public void stop() throws IllegalStateException {
		// Only clears autoPlay here, so a later notifyPlayStart still calls the listener but skips
		// startRender until prepareAsync or setDisplay sets the flag again.
		autoPlay = false;
	}

	/**
	 * 回调状态
	 */
	public final boolean notifyError(int framework_err, int impl_err) {
		// Short-circuits to false when no error listener is set; otherwise it returns the
		// listener's own result.
		return onErrorListener != null && onErrorListener.onError(this, framework_err, impl_err);
	}

	public final boolean notifyInfo(int code, int extra) {
		return onInfoListener != null && onInfoListener.onInfo(this, code, extra);
	}

	public final void notifyPublish(int code) {
		if (onPublishListener != null) {
			onPublishListener.onPublish(code);
		}
	}

	public final void notifyBufferingUpdate(int percent) {
		if (onBufferingUpdateListener != null) {
			onBufferingUpdateListener.onBufferingUpdate(this, percent);
		}
	}

	public final void notifyCompletion() {
		if (onCompletionListener != null) {
			onCompletionListener.onCompletion(this);
		}
	}

	public final void notifyPrepared() {
		if (onPreparedListener != null) {
			onPreparedListener.onPrepared(this);
		}
	}

	public final void notifySeekComplete() {
		if (onSeekCompleteListener != null) {
			onSeekCompleteListener.onSeekComplete(this);
		}
	}

	public final void notifyPlayPause() {
		if (onPauseListener != null) {
			onPauseListener.onPlayPause();
		}
	}

	public final void notifyPlayStart() {
		if (onPlayStartListener != null) {
			onPlayStartListener.onPlayStart();
		}

		// Needs both the flag and a view; with no view yet, a later setDisplay with autoStart true
		// starts rendering instead.
		if (autoPlay && display != null) {
			startRender();
		}
	}


	@Override
	public void setDisplay(ViewGroup display, boolean autoStart) {

		// A null view is ignored, leaving the earlier display, autoPlay and rendering as they
		// were.
		if (display == null){
			return;
		}

		this.display = display;
		// Set even when autoStart is false, so the next notifyPlayStart renders into this view.
		autoPlay = true;
		if (autoStart){
			startRender();
		}
	}
}
