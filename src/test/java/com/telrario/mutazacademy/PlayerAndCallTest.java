/*
 * Robolectric tests for two flows. One launches VideoControlActivity with a video URL, opens the
 * speed sheet through openSheet and picks 1.5x. It then runs both the main looper and the engine
 * worker's looper, because the new parameters reach the worker as a message and only its handler
 * stores them. Picking the same speed a second time must add no further engine operation. The
 * other flow launches MainActivity with a tel: URI, and answerCall feeds it a CALL_PHONE
 * permission result so each test can check the toast and whether an ACTION_CALL intent was
 * started.
 */
package com.telrario.mutazacademy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.course.PlaybackSpeedSheet;
import app.raltero.handlers.DelegatingCallback;

/** The player's speed sheet, and the phone call behind CALL_PHONE. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAndCallTest {
    private static PlaybackSpeedSheet openSheet(VideoControlActivity activity) {
        activity.findViewById(R.id.speed_button).performClick();
        // Showing the dialog fragment is committed through the main looper, so without this idle
        // the tag lookup finds no fragment and the method returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return (PlaybackSpeedSheet) activity.getSupportFragmentManager().findFragmentByTag("play_back");
    }

    @Test
    public void pickedSpeedReachesTheEngineOnce() {
        Intent intent = new Intent().putExtra("video_url", "http://h/720");
        VideoControlActivity activity = Robolectric.buildActivity(VideoControlActivity.class, intent).setup().get();
        PlaybackSpeedSheet sheet = openSheet(activity);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ((BottomSheetDialog) sheet.getDialog()).getBehavior().getState());
        int[] speeds = {R.id.speed_25, R.id.speed_5, R.id.speed_75, R.id.speed_normal, R.id.speed_1_25, R.id.speed_1_5, R.id.speed_1_75, R.id.speed_2x_normal};
        for (int id : speeds) {
            assertNotNull(sheet.getDialog().findViewById(id));
        }
        sheet.getDialog().findViewById(R.id.speed_1_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The speed change reaches the worker as a message on its own thread's looper; until that
        // looper runs, worker.parameters still holds DEFAULT and the speed check below fails.
        shadowOf(activity.player.worker.thread.getLooper()).idle();
        assertEquals(1.5f, activity.player.worker.parameters.speed, 0f);
        // Pitch must stay at 1.0, so the pick changes only the speed.
        assertEquals(1.0f, activity.player.worker.parameters.pitch, 0f);
        assertEquals(1.5f, activity.player.trackSelection.parameters.speed, 0f);
        // Exactly one engine operation is counted for the 1.5x pick.
        assertEquals(1, activity.player.pendingOperations);
        assertFalse(sheet.isAdded());

        PlaybackSpeedSheet again = openSheet(activity);
        again.getDialog().findViewById(R.id.speed_1_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the speed already in effect must leave the count at 1, so the test expects an
        // unchanged speed not to produce another engine operation.
        assertEquals(1, activity.player.pendingOperations);
        assertFalse(again.isAdded());
    }

    private static MainActivity answerCall(boolean granted) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:5551234"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The request code and permission array are read back from the shadow so that the same
        // values can be passed to onRequestPermissionsResult below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Takes off the queue whatever activity the launch itself started, so that later
        // getNextStartedActivity checks see only what the permission result starts.
        shadowOf(activity).getNextStartedActivity();
        if (granted) {
            // The grant is also recorded on the application's shadow, so any permission check made
            // while handling the result sees CALL_PHONE as held.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        return activity;
    }

    @Test
    public void grantedPermissionPlacesTheCall() {
        MainActivity activity = answerCall(true);
        assertEquals(activity.getString(R.string.granted), ShadowToast.getTextOfLatestToast());
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5551234", call.getDataString());

        // With callUri emptied, a granted result through DelegatingCallback is expected to start
        // no activity at all.
        activity.callUri = "";
        new DelegatingCallback(activity, 0).onActivityResult(true);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionPlacesNoCall() {
        MainActivity activity = answerCall(false);
        assertEquals(activity.getString(R.string.denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
