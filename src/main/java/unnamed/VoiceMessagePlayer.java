/*
 * Plays the local audio file of one voice chat message on the voice-call stream and animates the
 * message's bubble icon while it plays. The proximity sensor switches output between speaker and
 * earpiece. The sensor, the audio manager, the speaker choice and the playing flags are static, so
 * one clip at a time is tracked through currentPlayer and playingMsgId. A tap calls
 * startPlayVoice, which stops whatever is playing if anything is, and otherwise starts this
 * message. Playback ends in stopPlayVoice, either on completion or on a later tap.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgVoiceEntity;
import com.renvoria.live.R;

import java.io.File;

public class VoiceMessagePlayer implements SensorEventListener
{
    public MsgVoiceEntity voiceEntity;
    public MediaPlayer mediaPlayer;
    /**
     * Last output choice, kept across instances. Proximity events update it and each new instance
     * applies it.
     */
    public static boolean speakerOn = true;
    public AnimationDrawable animation;
    public ImageView imageView;
    public Activity activity;
    public IMMessage message;

    /**
     * Static accessors used by the anonymous completion listener to reach this instance's player.
     */
    public static MediaPlayer getMediaPlayer(VoiceMessagePlayer voiceMessagePlayer)
    {
        return voiceMessagePlayer.mediaPlayer;
    }

    public static MediaPlayer setMediaPlayer(VoiceMessagePlayer voiceMessagePlayer, MediaPlayer mediaPlayer)
    {
        voiceMessagePlayer.mediaPlayer = mediaPlayer;
        return mediaPlayer;
    }

    /**
     * Filled lazily by the first constructor and shared by every instance afterwards.
     */
    public static SensorManager sensorManager = null;
    public static Sensor proximitySensor = null;
    public static AudioManager audioManager = null;

    /**
     * Set just before the player starts and cleared in stopPlayVoice.
     */
    public static boolean isPlaying = false;

    /**
     * Instance whose clip is playing, so a tap on any message can stop it.
     */
    public static VoiceMessagePlayer currentPlayer;

    /**
     * Set as soon as a file is found, before it loads, and cleared when playback stops.
     */
    public static String playingMsgId;

    public VoiceMessagePlayer(Activity activity, IMMessage message, ImageView imageView)
    {
        this.activity = activity;
        this.message = message;
        // Null when the message carries no voice data. In that case startPlayVoice only logs and
        // plays nothing.
        voiceEntity = message.extensionData instanceof MsgVoiceEntity ? (MsgVoiceEntity)message.extensionData : null;
        this.imageView = imageView;

        if (sensorManager == null)
        {
            sensorManager = (SensorManager) activity.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        }

        if (proximitySensor == null)
        {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }

        if (proximitySensor == null)
        {
            Logger2.i("im voice", "设备不支持是否靠近脸部的感知");
        }

        if (audioManager == null)
        {
            audioManager = (AudioManager) activity.getSystemService(activity.AUDIO_SERVICE);
        }
        // Each construction routes the activity's volume keys to the voice-call stream, switches
        // audio to communication mode and applies the stored speaker choice.
        activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        if (speakerOn)
        {
            audioManager.setSpeakerphoneOn(true);
        } else
        {
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Received messages use the left-facing animation and sent ones the right-facing one. The
     * drawable is cast, so the resource has to be an AnimationDrawable.
     */
    private void showAnimation()
    {
        if (message.direction == ChatDirection.RECV)
        {
            imageView.setImageResource(R.drawable.im_anim_play_left);
        } else
        {
            imageView.setImageResource(R.drawable.im_anim_play_right);
        }
        animation = (AnimationDrawable) imageView.getDrawable();
        animation.start();
    }


    private void startPlayVoiceInternal(String path)
    {
        // A missing file returns at once and leaves all playing state untouched.
        File file = new File(path);
        if (!file.exists())
            return;

        playingMsgId = message.msgId;
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);

        try
        {
            mediaPlayer.setDataSource(path);
            // Prepared synchronously on the calling thread. If setDataSource or prepare throws,
            // the catch below runs before anything is marked as playing.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    Logger2.i("im voice", "onCompletion");
                    // Releases and nulls the player first, so stopPlayVoice skips calling stop()
                    // on a player that has already been released.
                    getMediaPlayer(VoiceMessagePlayer.this).release();
                    setMediaPlayer(VoiceMessagePlayer.this, null);
                    stopPlayVoice();

                }
            });
            isPlaying = true;
            currentPlayer = this;
            mediaPlayer.start();
            showAnimation();
            // The sensor is only listened to during playback, and stopPlayVoice unregisters it.
            sensorManager.registerListener(this, proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY)
        {
            // A reading of exactly 0 counts as near and any other value as far. For example, a
            // reading of 5.0 turns the speaker back on.
            boolean isClose = (event.values[0] == 0.0);
            if (isClose)
            {
                //贴近手机
                speakerOn = false;
                VoiceMessagePlayer.audioManager.setSpeakerphoneOn(false);
            } else
            {
                //离开手机事件
                speakerOn = true;
                VoiceMessagePlayer.audioManager.setSpeakerphoneOn(true);

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    public void startPlayVoice()
    {
        Logger2.i("im voice", "startPlayVoice");
        if (isPlaying)
        {
            // Both branches stop the current clip. Tapping the playing message stops it, and
            // tapping another message also only stops, so a second tap is needed to play it.
            if (!(playingMsgId != null && playingMsgId.equals(message.msgId)))
            {
                currentPlayer.stopPlayVoice();
            } else
            {
                currentPlayer.stopPlayVoice();
            }
        } else
        {
            // Playback needs voice data with a non-empty local path.
            if (ValueUtils.notNull(voiceEntity) && ValueUtils.notEmptyString(voiceEntity.localPath))
            {
                startPlayVoiceInternal(voiceEntity.localPath);
            } else
            {
                Logger2.i("im voice", "file not existed");
            }
        }
    }


    public void stopPlayVoice()
    {
        // An instance that never started playback has no animation and returns here, leaving the
        // shared state alone.
        if (animation == null)
        {
            return;
        }

        Logger2.i("im voice", "stopPlayVoice");
        animation.stop();
        // Restores the static icon matching the message direction.
        if (message.direction == ChatDirection.RECV)
        {
            imageView.setImageResource(R.drawable.v_left);
        } else
        {
            imageView.setImageResource(R.drawable.v_right);
        }
        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Clears the shared flags so the next tap on any message starts playback instead of
        // stopping.
        isPlaying = false;
        playingMsgId = null;
        sensorManager.unregisterListener(this);
    }


}
