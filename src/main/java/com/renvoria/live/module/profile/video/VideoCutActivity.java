/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package com.renvoria.live.module.profile.video;

import androidx.appcompat.app.AppCompatActivity;

public class VideoCutActivity extends AppCompatActivity {
}
