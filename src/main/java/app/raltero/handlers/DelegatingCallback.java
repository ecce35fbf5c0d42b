/*
 * Bundles several unrelated callbacks into one object; each constructor call pairs a target object
 * with a caseId, and only that pairing decides what a callback does. accept and apply switch on
 * caseId, while convert, execute, onActivityResult, then and update ignore it and cast target to
 * one fixed type each. accept uses case 5 to push an engine state to a listener and case 6 to
 * forward event data. Any other case dispatches its argument. apply uses case 3 to clear dropped
 * log events and stamp an upload time, and any other case groups cursor rows into a map.
 */
package app.raltero.handlers;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import player.PlaybackEngine;
import player.ResultSink;

import com.telrario.mutazacademy.MainActivity;
import com.telrario.mutazacademy.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import stream.ExecutionScheduler;
import stream.Stream;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import holder.ActivityHolder;
import kotlin.jvm.internal.Intrinsics;
import observers.Observer;
import messaging.Navigator;
import services.ServiceHolder;
import storage.LogEventStore;
import events.EventData;
import dispatch.Dispatcher;
import session.Session;

public final class DelegatingCallback
implements ActivityResultCallback,
Session.Action,
LogEventStore.StoreCallback,
Navigator.Listener,
Stream.TimeSource,
Observer,
Continuation {
    // Selects which callback body runs for the shared interface methods.
    public final int caseId;
    /**
     * Its runtime type must match whichever callback method is invoked; a wrong pairing fails with
     * ClassCastException at that method's cast.
     */
    public final Object target;

    public DelegatingCallback(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public long convert(long time) {
        // Requires target to be an ExecutionScheduler whatever caseId is, and returns its mapped
        // time unchanged.
        return ((ExecutionScheduler)this.target).map(time);
    }

    @Override
    public void accept(Object object) {
        // Only 5 and 6 have bodies here; every other caseId falls through to treating the argument
        // as a Dispatcher.
        switch (this.caseId) {
            case 5: {
                // The listener receives the engine's state as read at the moment accept runs, not
                // a stored copy.
                PlaybackEngine.EngineCallbackHolder engineCallbackHolder = (PlaybackEngine.EngineCallbackHolder)this.target;
                ((ResultSink.ResultListener)object).onStateChanged(engineCallbackHolder.engine.currentState);
                return;
            }
            case 6: {
                EventData eventData = (EventData)this.target;
                ((ResultSink.ResultListener)object).onEvent(eventData);
                return;
            }
        }
        ((Dispatcher)object).dispatch();
    }

    @Override
    public Object apply(Object input) {
        switch (this.caseId) {
            case 3: {
                LogEventStore logEventStore = (LogEventStore)this.target;
                SQLiteDatabase database = (SQLiteDatabase)input;
                Objects.requireNonNull(logEventStore);
                // All dropped-event rows are removed before the upload time is written, so the two
                // statements run in that order on the same database.
                SQLiteStatement deleteStatement = database.compileStatement("DELETE FROM log_event_dropped");
                deleteStatement.execute();
                // The clock's long value is concatenated straight into the SQL text, for example
                // 1500 gives "...last_metrics_upload_ms=1500".
                SQLiteStatement updateStatement = database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logEventStore.clock.getTime());
                updateStatement.execute();
                return null;
            }
            default: {
                Map map = (Map)this.target;
                Cursor cursor = (Cursor)input;
                // Column 0 is the grouping key and columns 1 and 2 become one EventRecord; the
                // cursor is only advanced here, never closed.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(0);
                    Set<Object> set = (Set<Object>)map.get(key);
                    // A set is created the first time a key appears, so rows (7,a,b) and (7,c,d)
                    // end up as two records under key 7.
                    if (set == null) {
                        HashSet<Object> hashSet = new HashSet<Object>();
                        map.put(key, hashSet);
                        set = hashSet;
                    }
                    set.add(new LogEventStore.EventRecord(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
        }
    }

    @Override
    public Object execute() {
        ((ServiceHolder)this.target).delegate.clear();
        return null;
    }

    @Override
    public void onActivityResult(Object object) {
        MainActivity activity = (MainActivity)this.target;
        Boolean granted = (Boolean)object;
        // These Kotlin checks throw immediately if the activity or the permission result is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(granted, "isGranted");
        boolean isGranted = granted;
        if (isGranted) {
            Toast.makeText(activity, activity.getString(R.string.granted), Toast.LENGTH_LONG).show();
            String uriString = activity.callUri;
            int uriState = 1;
            if (uriString != null && uriString.length() != 0) {
                uriState = 0;

            }
            // Trace: a null or empty callUri keeps uriState at 1 and the XOR gives 0, so no call
            // is placed; a non-empty one gives 0, then 1, and the call starts.
            uriState ^= 1;
            if (uriState != 0) {
                String callUri = activity.callUri;
                Intrinsics.checkNotNull(callUri);
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(callUri));
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.denied), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch)this.target;
        // Releases one waiter on the latch whether the task succeeded or failed, since the task is
        // never inspected.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public void update(Bundle bundle) {
        ActivityHolder activityHolder = (ActivityHolder)this.target;
        // Passes the bundle unchanged to the holder's control.
        activityHolder.control.handle(bundle);
    }
}
