/*
 * Opens the playback speed sheet on click. It passes the sheet an action bound to this activity
 * and shows it under the tag "play_back", which lets that action find and dismiss the sheet later.
 */
package app.raltero.handlers;

import android.view.View;

import app.course.PlaybackSpeedSheet;

import com.telrario.mutazacademy.VideoControlActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackDialogClickListener implements View.OnClickListener {
    public final VideoControlActivity activity;

    public PlaybackDialogClickListener(VideoControlActivity videoControlActivity) {
        this.activity = videoControlActivity;
    }

    @Override
    public void onClick(View view) {
        VideoControlActivity videoControlActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoControlActivity, "this$0");
        new PlaybackSpeedSheet(new PlaybackSpeedAction(videoControlActivity)).show(videoControlActivity.getSupportFragmentManager(), "play_back");
    }
}
