/*
 * Gives typed access to the three views of the input_voice_recorder_view layout: a wave view and
 * two text views under a RelativeLayout root. inflate builds the layout and delegates to bind,
 * which finds each view by id in order and throws on the first one missing.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.im.widget.voicewaveview.VoiceWaveView;

public final class InputVoiceRecorderViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VoiceWaveView micImage;

  @NonNull
  public final TextView recordingHint;

  @NonNull
  public final TextView timer;

  public InputVoiceRecorderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VoiceWaveView micImage, @NonNull TextView recordingHint, @NonNull TextView timer) {
    this.rootView = rootView;
    this.micImage = micImage;
    this.recordingHint = recordingHint;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputVoiceRecorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputVoiceRecorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the attach happens below, and a true
    // attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.input_voice_recorder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputVoiceRecorderViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    int id;
    String missingName;
    // A break leaves the block with missingName naming the failed view. If R.id.timer is absent
    // after the first two lookups succeed, the exception message ends in "timer".
    missingId: {
      id = R.id.mic_image;
      missingName = "micImage";
      VoiceWaveView micImage = rootView.findViewById(id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.recording_hint;
      missingName = "recordingHint";
      TextView recordingHint = rootView.findViewById(id);
      if (recordingHint == null) {
        break missingId;
      }

      id = R.id.timer;
      missingName = "timer";
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the given view is not a RelativeLayout.
      return new InputVoiceRecorderViewBinding((RelativeLayout) rootView, micImage, recordingHint,
          timer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
