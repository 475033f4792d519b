/*
 * Preloads a fixed set of raw sound resources into one SoundPool on the voice-call stream, then
 * plays or stops them by resource id. soundIds maps each resource to its loaded sample, and
 * streamIds remembers the stream of each sound's latest play, which is what stop and looping
 * depend on.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.SparseIntArray;

import androidx.annotation.RawRes;

public class SoundPlayer {

    public AudioManager audioManager;
    public SoundPool.Builder soundPoolBuilder;
    public SoundPool soundPool;
    public SparseIntArray soundIds;
    public SoundPool.OnLoadCompleteListener loadCompleteListener;
    /**
     * Only the most recent stream per sound is kept, so stop can end only the latest playback of
     * that sound.
     */
    private final SparseIntArray streamIds = new SparseIntArray();

    public static SoundPlayer create(Context context, @RawRes int... soundIds) {
        return new SoundPlayer(context, soundIds);
    }

    public SoundPlayer(Context context, @RawRes int... soundIds) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.soundPoolBuilder == null) {
                this.soundPoolBuilder = new SoundPool.Builder();
                AudioAttributes.Builder abuilder = new AudioAttributes.Builder();
                // The voice-call stream makes playback follow the call volume rather than the
                // media volume.
                abuilder.setLegacyStreamType(AudioManager.STREAM_VOICE_CALL);
                this.soundPoolBuilder.setAudioAttributes(abuilder.build());
                // 最多支持的并行播放音频数
                this.soundPoolBuilder.setMaxStreams(10);
            }
            if (this.soundPool == null) {
                this.soundPool = this.soundPoolBuilder.build();
            }
        } else {
            if (this.soundPool == null) {
                this.soundPool = new SoundPool(10, AudioManager.STREAM_VOICE_CALL, 10);
            }
        }

        // The listener is installed before any load starts and reads the field when each event
        // arrives. A listener set later through setOnLoadCompleteListener still hears loads that
        // are in progress.
        this.soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (loadCompleteListener != null) {
                loadCompleteListener.onLoadComplete(soundPool, sampleId, status);
            }
        });

        if (this.soundPool != null) {
            if (this.soundIds == null) {
                this.soundIds = new SparseIntArray();
            }
            for (@RawRes int soundId : soundIds) {
                // Loading is asynchronous, so a play issued before the load completes may produce
                // no sound.
                this.soundIds.put(soundId, this.soundPool.load(context, soundId, 1));
            }
        }
    }

    public void play(@RawRes int soundId) {
        play(soundId, false);
    }

    public void play(@RawRes int soundId, boolean loop) {
        // An id not passed to the constructor reads as 0 from the SparseIntArray and is ignored.
        if (this.soundIds.get(soundId) == 0) {
            return;
        }
        // loop为false时，不循环播放
        int loopCount = loop ? -1 : 0;
        float streamVolumeCurrent = this.audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        float streamVolumeMax = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        // With a current volume of 3 and a maximum of 5, both channels play at 0.6.
        float volume = streamVolumeCurrent / streamVolumeMax;
        // 设置左、右音量，优先级，是否循环播放，播放速度
        this.streamIds.put(soundId, this.soundPool.play(this.soundIds.get(soundId), volume, volume, 1, loopCount, 1f));
    }

    public void stop(@RawRes int soundId) {
        this.soundPool.stop(this.streamIds.get(soundId));
    }

    public void release() {
        // After release, the pool cannot play or stop anything.
        this.soundPool.release();
    }

    public void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
        loadCompleteListener = listener;
    }

}
