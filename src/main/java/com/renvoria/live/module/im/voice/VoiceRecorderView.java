/*
 * handleSpeakBtnTouched turns the key's touch stream into calls: down starts, move updates the
 * cancel zone, up finishes and sends unless in that zone, and cancel finishes without sending.
 * start records AAC into an m4a file in the cache's "voice" folder and posts tick every 100 ms. A
 * non-null recorder marks an active recording; start and finish return early on it, so repeated
 * downs or ups do nothing.
 */
package com.renvoria.live.module.im.voice;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvoria.live.R;
import com.renvoria.live.databinding.InputVoiceRecorderViewBinding;
import com.renvoria.live.module.im.widget.input.InputView;

import java.io.File;
import java.util.Locale;

import unnamed.Logger2;
import unnamed.VoiceRecordCallback;

/**
 * Hold-to-talk recorder of the chat. While the speak key is held it records the microphone into a
 * file and shows the wave and the time; releasing sends the recording through the callback.
 * Releasing after sliding up off the key, or after less than a second, drops it. Recording stops
 * by itself after 60 seconds.
 */
public class VoiceRecorderView extends FrameLayout {

    /**
     * Times in ms: a recording shorter than MIN_MILLIS is dropped, one reaching MAX_MILLIS is
     * ended and sent by tick, and TICK_MILLIS is the update period.
     */
    private static final long MIN_MILLIS = 1000L;
    private static final long MAX_MILLIS = 60_000L;
    private static final long TICK_MILLIS = 100L;

    private final InputVoiceRecorderViewBinding binding;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancelZone;
    private View speakArea;
    private TextView speakHint;
    private VoiceRecordCallback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Stops the loop once finish has cleared the recorder.
            if (recorder == null) {
                return;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >= MAX_MILLIS) {
                // Sends at the limit even if the finger is in the cancel zone; the later ACTION_UP
                // then finds no recorder and does nothing.
                finish(true);
                return;
            }
            long seconds = elapsed / 1000;
            // Example: 9,400 ms elapsed gives 9 seconds, shown as "0:09".
            binding.timer.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            // getMaxAmplitude returns the peak since its last call, 0 to 32767, so the wave gets a
            // level from 0 to 1.
            binding.micImage.addLevel(recorder.getMaxAmplitude() / 32767f);
            postDelayed(this, TICK_MILLIS);
        }
    };

    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = InputVoiceRecorderViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden until a recording actually starts.
        setVisibility(GONE);
    }

    /**
     * Handles a touch on the speak key; always consumes it.
     */
    public boolean handleSpeakBtnTouched(View speakArea, TextView speakHint, MotionEvent event, VoiceRecordCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The views and callback are kept so that later move, up and cancel events, and
                // finish, can update them.
                this.speakArea = speakArea;
                this.speakHint = speakHint;
                this.callback = callback;
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                // Above the key by more than its own height counts as "slide up to cancel".
                setCancelZone(event.getY() < -speakArea.getHeight());
                break;
            case MotionEvent.ACTION_UP:
                // Uses the cancel zone set by the last move event.
                finish(!cancelZone);
                break;
            case MotionEvent.ACTION_CANCEL:
                finish(false);
                break;
        }
        return true;
    }

    private void setCancelZone(boolean cancel) {
        cancelZone = cancel;
        binding.recordingHint.setBackgroundColor(cancel ? Color.RED : Color.TRANSPARENT);
    }

    private void start() {
        if (recorder != null) {
            return;
        }
        // The mkdirs result is ignored; if the folder is missing, the failure shows up as an
        // exception below.
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger2.i("im voice", "record start failed: " + e);
            recorder.release();
            recorder = null;
            file.delete();
            return;
        }
        startTime = System.currentTimeMillis();
        // Set only on a successful start; only the drop path of finish clears it.
        InputView.voiceRecording = true;
        speakArea.setPressed(true);
        setCancelZone(false);
        binding.micImage.reset();
        binding.timer.setText("0:00");
        setVisibility(VISIBLE);
        postDelayed(tick, TICK_MILLIS);
    }

    /**
     * Stops recording; the file is sent when send is set and it lasted long enough, else deleted.
     */
    private void finish(boolean send) {
        if (recorder == null) {
            return;
        }
        removeCallbacks(tick);
        // Elapsed time is measured before stopping, and the send decision uses it.
        long elapsed = System.currentTimeMillis() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting fails: nothing usable was recorded.
            stopped = false;
        }
        // Released even when stop failed, and the recorder cleared, so a new press can start
        // again.
        recorder.release();
        recorder = null;
        setVisibility(GONE);
        if (send && stopped && elapsed >= MIN_MILLIS) {
            // Length in whole seconds, capped at 60: 4,700 ms gives 4 and 61,000 ms gives 60.
            callback.onVoiceRecordComplete(file.getAbsolutePath(), (int) Math.min(elapsed, MAX_MILLIS) / 1000);
        } else {
            file.delete();
            InputView.voiceRecording = false;
            speakArea.setPressed(false);
            speakHint.setText(R.string.speak_hint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops any recording in progress without sending it.
        finish(false);
    }
}
