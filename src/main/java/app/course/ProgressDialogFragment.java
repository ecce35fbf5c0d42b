/*
 * Shows a modal dialog holding a progress bar. It is opened by CourseFileUrlHandler with the tag
 * "progress_dialog". The view is inflated and checked but not kept, so there is nothing to clear
 * when it is destroyed.
 */
package app.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.DialogFragment;

import com.telrario.mutazacademy.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogFragment extends DialogFragment {
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		// The root must be a RelativeLayout for the return cast to succeed.
		View rootView = layoutInflater.inflate(R.layout.progress_dialog, viewGroup, false);
		// The progress bar is only checked for presence; when it is absent, the exception names
		// its resource id.
		if (((ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar)) != null) {
			return (RelativeLayout) rootView;
		}
		String resourceName = rootView.getResources().getResourceName(R.id.progress_bar);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onDestroy() {
		// Adds no behaviour of its own; all teardown is left to DialogFragment.
		super.onDestroy();
	}
}
