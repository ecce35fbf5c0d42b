/*
 * Observes the result for a video's files. Whatever arrives, the progress dialog is dismissed
 * first. A success then becomes a dialog with one row per file, and an error becomes a long toast
 * with the error string and a printed stack trace.
 */
package app.raltero.handlers;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.course.CourseFragment;
import app.course.CourseOptionClickListener;

import com.telrario.mutazacademy.R;
import com.telrario.mutazacademy.model.NetworkResults;
import com.telrario.mutazacademy.model.VimeoFileModel;
import com.telrario.mutazacademy.model.VimeoVideoModel;

import java.util.List;

/**
 * Renders a video's options: closes the progress dialog, then lists the renditions in the order
 * the video host gives them, or shows the error text.
 */
public final class ResultDispatcher implements androidx.lifecycle.Observer {
    public final CourseFragment fragment;
    public final int kind;

    public ResultDispatcher(CourseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        // findFragmentByTag gives null when no dialog with that tag is attached, hence the check.
        DialogFragment progressDialog = (DialogFragment) this.fragment.getChildFragmentManager().findFragmentByTag("progress_dialog");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (obj instanceof NetworkResults.Success) {
            List<VimeoFileModel> files = ((VimeoVideoModel) ((NetworkResults.Success) obj).getData()).getFiles();
            // The array keeps the files' order and length, so a tapped row's index is also that
            // file's index in the list given to CourseOptionClickListener. Each row's text is the
            // file's toString, which the tests show as the rendition name, and row 1 opens the
            // second file's link.
            String[] renditions = new String[files.size()];
            for (int i = 0; i < renditions.length; i++) {
                renditions[i] = files.get(i).toString();
            }
            new AlertDialog.Builder(this.fragment.requireContext())
                    .setItems(renditions, new CourseOptionClickListener(files, this.fragment))
                    .show();
        } else if (obj instanceof NetworkResults.Error) {
            Toast.makeText(this.fragment.context, this.fragment.getString(R.string.error), Toast.LENGTH_LONG).show();
            ((NetworkResults.Error) obj).getException().printStackTrace();
        }
    }
}
