/*
 * Drives the app from system properties and prints each screen as text. start builds MainActivity,
 * answers any permission request, then taps texts one by one. settle waits, prints toasts, follows
 * started activities of this app and prints the view tree. find locates a tap target by its exact
 * text, and the activity field holds the screen being driven.
 */
package com.telrario.mutazacademy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: starts MainActivity from -Dfile_type, -Dmedia_url and -Dcall (a tel: URI),
 * answers the call permission with -Dgrant (default true), taps each text of -Dtap (comma
 * separated) in turn, follows the activities of this app that get started, and prints what each
 * screen shows. Run with: mvn -q test -Dtest=AppStart -D...
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private Activity activity;

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("file_type", System.getProperty("file_type"));
        intent.putExtra("media_url", System.getProperty("media_url"));
        // Without -Dcall the intent has no data, so MainActivity asks for no permission.
        if (System.getProperty("call") != null) {
            intent.setData(Uri.parse(System.getProperty("call")));
        }
        // setup runs create, start and resume, so the fragment and any permission request exist
        // afterwards.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Any value except exactly false grants, including a missing property.
            boolean granted = !"false".equals(System.getProperty("grant"));
            System.out.println("Permission asked: " + String.join(", ", request.requestedPermissions) + (granted ? " (granted)" : " (denied)"));
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            // Every requested permission gets the same answer, delivered straight to the activity
            // under the request's code.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        settle();
        // A missing -Dtap splits into one empty piece, which the loop skips, so nothing is tapped.
        for (String text : System.getProperty("tap", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            View view = find(text);
            System.out.println("== tap \"" + text + "\"" + (view == null ? ": not on the screen" : ""));
            if (view == null) {
                // A text that is not found ends the run at once, without tapping the rest.
                return;
            }
            // A row of an AdapterView, such as an alert dialog's option list, reacts to an item
            // click rather than to performClick, so its position and id are looked up and passed
            // on.
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
            settle();
        }
    }

    /** Lets the network and the main looper settle, then prints the screen and what was started. */
    private void settle() throws Exception {
        // 150 rounds of a 10 ms sleep plus 10 ms of looper time give about 1.5 seconds of wall
        // time for network threads, and as much main-looper time for posted work.
        for (int i = 0; i < 150; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Resetting means the next settle reports only new toasts.
        ShadowToast.reset();
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Started: " + started.getAction() + " " + started.getData() + " " + started.getComponent() + " " + started.getExtras());
            // Only an activity of this app is followed: it is built and settled, and the return
            // skips printing the old screen; an intent for another app is only printed.
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                Class<? extends Activity> next = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(next, started).setup().get();
                settle();
                return;
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        for (View root : roots()) {
            print(root, "  ");
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // The activity's decor comes first, so a text present on both the activity and a dialog is
        // found on the activity.
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private void print(View view, String indent) {
        // Skips hidden views together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An id above zero may still lack a resource name; such a view prints without an id.
        String id = view.getId() > 0 && view.getResources() != null ? safeName(view) : "";
        if (view instanceof TextView) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"" + id);
        } else if (!id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            return "";
        }
    }

    private View find(String text) {
        for (View root : roots()) {
            View found = find(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches depth-first, takes the first match and skips hidden subtrees; it is static and
     * package-visible so CourseScreenTest can reuse it.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text still matches a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
