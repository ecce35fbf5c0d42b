/*
 * Starts MainActivity with a file_type and a media_url that points at MockWebServer, queues the
 * server's answers, and waits on the network thread and the main looper until the screen shows the
 * expected result. Each test then reads the recorded requests and the views; the server is shut
 * down after each test.
 */
package com.telrario.mutazacademy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/** The course screen as MainActivity shows it, against a server played by MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreenTest {
    /**
     * JUnit makes one instance per test, so each test gets its own server and queued answers never
     * leak between tests.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void start(String fileType, String mediaUrl) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("file_type", fileType).putExtra("media_url", mediaUrl);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus 10 ms of looper time, about 5 seconds, stopping
        // as soon as done holds; the final assert fails the test if it never does.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    private View text(String text) {
        return AppStart.find(activity.getWindow().getDecorView(), text);
    }

    private TextView message() {
        return activity.findViewById(R.id.message_course);
    }

    private String courseJson(int status, String videoUrl) {
        // Only the status and the video url vary between tests; the token field is what
        // pickedQualityStartsThePlayer later expects in the Authorization header.
        return "{\"msg\":{\"status\":" + status + ",\"message\":\"Course closed\",\"run_status\":0},\"token\":\"tok\","
                + "\"data\":[{\"unitName\":\"Unit 1\",\"videos\":[{\"title\":\"Intro\",\"url\":\"" + videoUrl + "\"}]}]}";
    }

    @Test
    public void listsVideosByUnit() throws Exception {
        server.enqueue(new MockResponse().setBody(courseJson(1, "http://127.0.0.1/v")));
        // With this file_type, the screen lists the course's videos by unit.
        start("mobile-app-view-video", server.url("/course/1/videos").toString());
        await(() -> text("Intro") != null);
        assertNotNull(text("Unit 1"));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The media request is expected to be a POST whose body is exactly 1.
        assertEquals("1", request.getBody().readUtf8());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCourse).getVisibility());
    }

    @Test
    public void otherStatusShowsTheServersMessage() throws Exception {
        server.enqueue(new MockResponse().setBody(courseJson(0, "http://127.0.0.1/v")));
        start("mobile-app-view-video", server.url("/course/1/videos").toString());
        // With status 0, the test expects the server's message to be shown and no video to be
        // listed.
        await(() -> message().getVisibility() == View.VISIBLE);
        assertEquals("Course closed", message().getText().toString());
        assertNull(text("Intro"));
    }

    @Test
    public void networkErrorShowsTheMessageView() throws Exception {
        // The connection drops before any answer, so the request fails, and the error path must
        // still hide the progress bar and show the message view.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        start("mobile-app-view-video", server.url("/course/1/videos").toString());
        await(() -> message().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarCourse).getVisibility());
    }

    @Test
    public void listsDocumentsAndOpensOne() throws Exception {
        String pdf = "http://127.0.0.1/syllabus.pdf";
        server.enqueue(new MockResponse().setBody("{\"msg\":{\"status\":1,\"message\":\"ok\",\"run_status\":1},\"data\":[{\"title\":\"Syllabus\",\"url\":\"" + pdf + "\"}]}"));
        // The media_url is the same as for videos, yet the test expects a GET on the course's
        // document path instead.
        start("mobile-app-view-file", server.url("/course/1/videos").toString());
        await(() -> text("Syllabus") != null);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET /course/1/document", request.getMethod() + " " + request.getPath());

        // No activity can view the file yet, so the tap shows the error toast and starts nothing.
        text("Syllabus").performClick();
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(pdf));
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        // Registering a viewer for exactly this ACTION_VIEW intent lets the second tap start it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, viewer);
        text("Syllabus").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(pdf, started.getDataString());
    }

    @Test
    public void pickedQualityStartsThePlayer() throws Exception {
        server.enqueue(new MockResponse().setBody(courseJson(1, server.url("/video/7").toString())));
        // Answers are served in queue order, the course first and then the video's files, because
        // the course's video url points at this server.
        server.enqueue(new MockResponse().setBody("{\"files\":[{\"rendition\":\"360p\",\"link\":\"http://h/360\"},{\"rendition\":\"720p\",\"link\":\"http://h/720\"}]}"));
        start("mobile-app-view-video", server.url("/course/1/videos").toString());
        await(() -> text("Intro") != null);
        text("Intro").performClick();
        // The options dialog appears only after the second answer has arrived and been observed.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The first recorded request is the course POST; the second must carry Bearer plus the
        // course's token.
        server.takeRequest();
        assertEquals("Bearer tok", server.takeRequest().getHeader("Authorization"));
        // The progress dialog, looked up by its tag in the course fragment's child manager, is
        // gone once the options show.
        assertNull(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("progress_dialog"));

        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("360p", options.getAdapter().getItem(0).toString());
        assertEquals("720p", options.getAdapter().getItem(1).toString());
        // Clicks row 1 with id 1 and no view; the second rendition's link must reach the player as
        // video_url.
        options.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoControlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://h/720", started.getStringExtra("video_url"));
    }
}
