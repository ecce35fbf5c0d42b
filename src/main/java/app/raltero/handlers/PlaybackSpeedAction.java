/*
 * Applies a speed picked in the playback sheet to the activity's player and then closes the sheet.
 * The number is turned into a float and paired with a fixed 1.0f in new parameters. Those
 * parameters reach the engine only when they differ from the current ones.
 */
package app.raltero.handlers;

import androidx.fragment.app.Fragment;

import player.PlaybackEngine;
import player.PlaybackParameters;
import player.TrackSelection;

import app.course.PlaybackSpeedSheet;

import com.telrario.mutazacademy.VideoControlActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybackSpeedAction extends Lambda implements Function1 {
    public final VideoControlActivity activity;

    public PlaybackSpeedAction(VideoControlActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        float speed = ((Number) obj).floatValue();
        VideoControlActivity videoControlActivity = this.activity;
        Objects.requireNonNull(videoControlActivity);
        PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1.0f);
        PlaybackEngine playbackEngine = videoControlActivity.player;
        // With no player the speed is dropped, but the sheet is still dismissed below.
        if (playbackEngine != null) {
            playbackEngine.verifyThread();
            // Equal parameters skip the update, so picking the current speed again sends no
            // message to the worker.
            if (!playbackEngine.trackSelection.parameters.equals(playbackParameters)) {
                TrackSelection trackSelection = playbackEngine.trackSelection.withParameters(playbackParameters);
                // The pending count is raised before the worker message is sent, keeping it in
                // step with the queued operation.
                playbackEngine.pendingOperations++;
                playbackEngine.worker.handler.obtainMessage(4, playbackParameters).send();
                playbackEngine.applySelection(trackSelection, 0, 1, false, false, 5, -9223372036854775807L, -1);
            }
        }
        // This lookup only succeeds because the click listener shows the sheet under this same
        // tag.
        Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("play_back");
        if (fragment != null && fragment.isAdded()) {
            ((PlaybackSpeedSheet) fragment).dismiss();
        }
        return Unit.INSTANCE;
    }
}
