/*
 * Runs under Robolectric with a real in-memory SQLite database, a MatrixCursor and Tasks objects.
 * Each test wraps a target in a DelegatingCallback with a kind number, calls the method its caller
 * would call, and checks the effect on the target. CourseFileUrlHandler is checked for which
 * Dispatcher method each kind reaches.
 */
package app.raltero.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import app.bundle.BundleBinderKt;
import app.bundle.BundleSizeKt;
import app.course.CourseFileUrlHandler;
import events.EventData;
import holder.ActivityHolder;
import player.PlaybackEngine;
import player.ResultSink;
import services.ServiceHolder;
import storage.LogEventStore;
import stream.ExecutionScheduler;

/** The bundle helpers, DelegatingCallback and CourseFileUrlHandler, called as their callers call them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    @Test
    public void bundleHelpersPutTheValueAndRefuseNulls() {
        Bundle bundle = new Bundle();
        Binder binder = new Binder();
        BundleBinderKt.putBinder(bundle, "binder", binder);
        BundleSizeKt.putSize(bundle, "size", new Size(3, 4));
        BundleSizeKt.putSizeF(bundle, "sizeF", new SizeF(1.5f, 2f));
        assertSame(binder, bundle.getBinder("binder"));
        assertEquals(new Size(3, 4), bundle.getSize("size"));
        assertEquals(new SizeF(1.5f, 2f), bundle.getSizeF("sizeF"));
        // The test expects NullPointerException for a null bundle, and for a null key together
        // with a null value.
        assertThrows(NullPointerException.class, () -> BundleBinderKt.putBinder(null, "binder", binder));
        assertThrows(NullPointerException.class, () -> BundleSizeKt.putSize(bundle, null, null));
        assertThrows(NullPointerException.class, () -> BundleSizeKt.putSizeF(null, "sizeF", null));
    }

    @Test
    public void applyClearsDroppedEventsAndStampsTheUploadTime() {
        // create(null) opens an in-memory database, so each run starts with only the two tables
        // made here.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE log_event_dropped (reason INTEGER)");
        database.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        database.execSQL("INSERT INTO log_event_dropped VALUES (1), (2)");
        database.execSQL("INSERT INTO global_log_event_state VALUES (0)");
        // Kind 3 with a LogEventStore whose supplier returns 1234: both dropped rows are deleted,
        // and the state row's upload time becomes 1234.
        new DelegatingCallback(new LogEventStore(() -> 1234L), 3).apply(database);
        assertEquals(0, DatabaseUtils.queryNumEntries(database, "log_event_dropped"));
        assertEquals(1234L, DatabaseUtils.longForQuery(database, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void applyGroupsCursorRowsByTheirFirstColumn() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"id", "name", "value"});
        cursor.addRow(new Object[] {7L, "a", "1"});
        cursor.addRow(new Object[] {8L, "b", "2"});
        cursor.addRow(new Object[] {7L, "c", "3"});
        Map<Long, Set<LogEventStore.EventRecord>> groups = new HashMap<>();
        // Kind 0 over a map groups the rows by their first column and returns null. The rows 7, 8,
        // 7 give key 7 two records and key 8 one record, named by the second column.
        assertNull(new DelegatingCallback(groups, 0).apply(cursor));
        assertEquals(2, groups.get(7L).size());
        assertEquals("b", groups.get(8L).iterator().next().name);
        assertEquals(2, groups.size());
        cursor.close();
    }

    @Test
    public void otherRolesReachTheirTargets() throws Exception {
        List<Object> calls = new ArrayList<>();
        ResultSink.ResultListener listener = new ResultSink.ResultListener() {
            @Override
            public void onStateChanged(int state) {
                calls.add(state);
            }

            @Override
            public void onEvent(EventData event) {
                calls.add(event.name);
            }
        };
        PlaybackEngine engine = new PlaybackEngine("http://h/v");
        // Kind 5 passes the engine's currentState to onStateChanged, kind 6 passes the wrapped
        // event to onEvent, and kind 1 with no target calls dispatch; the list records them in
        // that order.
        new DelegatingCallback(new PlaybackEngine.EngineCallbackHolder(engine), 5).accept(listener);
        new DelegatingCallback(new EventData("seek"), 6).accept(listener);
        new DelegatingCallback(null, 1).accept((dispatch.Dispatcher) () -> calls.add("dispatched"));
        assertEquals(List.of(engine.currentState, "seek", "dispatched"), calls);
        // The engine is released at the end so it does not outlive the test.
        engine.release();

        // With 500 given to the scheduler, 1000 converts to 1500.
        assertEquals(1500L, new DelegatingCallback(new ExecutionScheduler(500L), 0).convert(1000L));

        ServiceHolder holder = new ServiceHolder();
        holder.delegate.add("service");
        // execute empties the holder's delegate and returns null.
        assertNull(new DelegatingCallback(holder, 0).execute());
        assertEquals(0, holder.delegate.size());

        CountDownLatch latch = new CountDownLatch(1);
        // Tasks.forException gives an already failed task, so the latch reaching zero shows that
        // then counts down on failure too.
        new DelegatingCallback(latch, 0).then(Tasks.forException(new Exception("failed")));
        assertEquals(0, latch.getCount());

        Bundle bundle = new Bundle();
        new DelegatingCallback(new ActivityHolder(calls::add), 0).update(bundle);
        // update hands the very same bundle to the holder's consumer, which here appends it to
        // calls.
        assertSame(bundle, calls.get(calls.size() - 1));
    }

    @Test
    public void fileUrlHandlerRoutesSheetEventsByKind() {
        List<String> events = new ArrayList<>();
        playback.Dispatcher dispatcher = new playback.Dispatcher() {
            @Override
            public void onPrimaryEvent() {
                events.add("primary");
            }

            @Override
            public void onSecondaryEvent() {
                events.add("secondary");
            }
        };
        // Kind 1 reaches onSecondaryEvent and kinds 0 and 2 reach onPrimaryEvent, with both other
        // arguments null.
        new CourseFileUrlHandler(null, null, 1).onSheetEvent(dispatcher);
        new CourseFileUrlHandler(null, null, 0).onSheetEvent(dispatcher);
        new CourseFileUrlHandler(null, null, 2).onSheetEvent(dispatcher);
        assertEquals(List.of("secondary", "primary", "primary"), events);
    }
}
