/*
 * Creates a PlaybackEngine for the video_url extra when the activity is created and releases it
 * when the activity is destroyed; the speed button's click handler is given this activity.
 */
package com.telrario.mutazacademy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.raltero.handlers.PlaybackDialogClickListener;
import player.PlaybackEngine;

/**
 * Plays the "video_url" extra; its speed button opens the playback speed sheet.
 */
public class VideoControlActivity extends AppCompatActivity {
    public PlaybackEngine player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_control);
        player = new PlaybackEngine(getIntent().getStringExtra("video_url"));
        findViewById(R.id.speed_button).setOnClickListener(new PlaybackDialogClickListener(this));
    }

    @Override
    protected void onDestroy() {
        player.release();
        // The field is cleared after release, so code that reads it later finds null rather than a
        // released engine.
        player = null;
        super.onDestroy();
    }
}
