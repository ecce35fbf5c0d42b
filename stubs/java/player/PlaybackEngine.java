/*
 * Stand-in for the video engine, which this machine cannot run: it keeps its media URL, a state and
 * its track selection, and its worker thread takes message 4 to apply new playback parameters. It
 * decodes and draws nothing.
 */
package player;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import messaging.ActionSender;

public final class PlaybackEngine {
    public static final int STATE_IDLE = 1;

    public static final class EngineCallbackHolder {
        public final PlaybackEngine engine;

        public EngineCallbackHolder(PlaybackEngine engine) {
            this.engine = engine;
        }
    }

    public static final class Worker implements Handler.Callback {
        public final HandlerThread thread = new HandlerThread("playback");
        public final ActionSender handler;
        public volatile PlaybackParameters parameters = PlaybackParameters.DEFAULT;

        Worker() {
            thread.start();
            handler = new ActionSender(new Handler(thread.getLooper(), this));
        }

        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 4) {
                return false;
            }
            parameters = (PlaybackParameters) message.obj;
            return true;
        }
    }

    public final String mediaUrl;
    public final Looper applicationLooper = Looper.myLooper();
    public final Worker worker = new Worker();
    public TrackSelection trackSelection = new TrackSelection(PlaybackParameters.DEFAULT);
    public int currentState = STATE_IDLE;
    public int pendingOperations;

    public PlaybackEngine(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /**
     * Only the selection is stored: in this stub the acknowledgement count, reasons, flags and
     * position are ignored and no listener is told of the change, unlike the engine, which uses
     * them to notify its listeners.
     */
    public void applySelection(TrackSelection selection, int operationAcks, int changeReason, boolean positionDiscontinuity,
            boolean seekProcessed, int discontinuityReason, long discontinuityPositionMs, int mediaItemTransitionReason) {
        this.trackSelection = selection;
    }

    public void release() {
        worker.thread.quit();
    }
}
