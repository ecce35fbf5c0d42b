/*
 * Reacts to the course-resources result of CourseFragment. On any result it hides the progress
 * bar. On a success with status 1, it fills the list with a file adapter whose taps go to a
 * CourseFileUrlHandler carrying the result's Vimeo auth token. A success with another status shows
 * the server message, and an error reveals the message view. As a file-link listener it can also
 * open a URL in an external app.
 */
package app.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrario.mutazacademy.R;
import com.telrario.mutazacademy.model.CourseResourceModel;
import com.telrario.mutazacademy.model.FileData;
import com.telrario.mutazacademy.model.NetworkResults;

import java.util.List;

import adapter.CourseFileAdapter;
import adapter.FileLinkAdapter;
import kotlin.jvm.internal.Intrinsics;
import layouts.CourseLayoutBinding;

public final class CourseResultObserver implements Observer, FileLinkAdapter.FileUrlListener {
	public final CourseFragment fragment;

	public CourseResultObserver(CourseFragment courseFragment) {
		this.fragment = courseFragment;
	}

	@Override
	public final void openFileUrl(String url) {
		CourseFragment courseFragment = this.fragment;
		Intrinsics.checkNotNullParameter(courseFragment, "this$0");
		Intrinsics.checkNotNullParameter(url, "url");
		// The URL is parsed without validation; whether any app can open it is decided by
		// resolveActivity below.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		Context context = courseFragment.context;
		PackageManager packageManager;
		if (context != null) {
			packageManager = context.getPackageManager();
		} else {
			packageManager = null;
		}
		// Throws if the fragment's context field was never set, which happens when this runs
		// before onAttach.
		Intrinsics.checkNotNull(packageManager);
		// Checking first avoids ActivityNotFoundException when no installed app handles the URL; a
		// toast is shown instead.
		if (intent.resolveActivity(packageManager) != null) {
			courseFragment.startActivity(intent);
		} else {
			Toast.makeText(courseFragment.context, courseFragment.getString(R.string.error), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onChanged(Object obj) {
		CourseFragment courseFragment = this.fragment;
		NetworkResults networkResults = (NetworkResults) obj;
		Intrinsics.checkNotNullParameter(courseFragment, "this$0");
		// The binding is read again before each use and null-checked, so each step does nothing
		// once the view is gone.
		CourseLayoutBinding binding = courseFragment.binding;
		if (binding != null) {
			ProgressBar progressBar = binding.progressView;
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		}
		// A result that is neither Success nor Error only hides the progress bar.
		boolean isSuccess = networkResults instanceof NetworkResults.Success;
		RecyclerView recyclerView = null;
		TextView textView = null;
		if (isSuccess) {
			NetworkResults.Success success = (NetworkResults.Success) networkResults;
			// Status 1 counts as success; any other value means the message from the server is
			// shown instead of a list.
			if (((CourseResourceModel) success.getData()).getMsg().getStatus() == 1) {
				List<FileData> data = ((CourseResourceModel) success.getData()).getData();
				String vimeoAuthToken = ((CourseResourceModel) success.getData()).getVimeoAuthToken();
				// Kind 0 makes the handler's sheet events go to onPrimaryEvent; taps on file links
				// show a progress dialog and fetch video options with this token.
				CourseFileAdapter fileAdapter = new CourseFileAdapter(data, new CourseFileUrlHandler(courseFragment, vimeoAuthToken, 0));
				CourseLayoutBinding binding2 = courseFragment.binding;
				RecyclerView recyclerView2;
				if (binding2 != null) {
					recyclerView2 = binding2.listView;
				} else {
					recyclerView2 = null;
				}
				if (recyclerView2 != null) {
					recyclerView2.setLayoutManager(new LinearLayoutManager(courseFragment.context));
				}
				CourseLayoutBinding binding3 = courseFragment.binding;
				if (binding3 != null) {
					recyclerView = binding3.listView;
				}
				if (recyclerView != null) {
					recyclerView.setAdapter(fileAdapter);
				}
			} else {
				CourseLayoutBinding binding4 = courseFragment.binding;
				if (binding4 != null) {
					TextView textView2 = binding4.messageView;
					if (textView2 != null) {
						// The message view is only revealed when there is something to say.
						textView2.setVisibility(View.VISIBLE);
					}
				}
				CourseLayoutBinding binding5 = courseFragment.binding;
				if (binding5 != null) {
					textView = binding5.messageView;
				}
				if (textView != null) {
					textView.setText(((CourseResourceModel) success.getData()).getMsg().getMessage());
				}
			}
		} else if (networkResults instanceof NetworkResults.Error) {
			// The message view is shown with whatever text it already holds; the exception is only
			// printed.
			CourseLayoutBinding binding6 = courseFragment.binding;
			if (binding6 != null) {
				TextView textView3 = binding6.messageView;
				if (textView3 != null) {
					textView3.setVisibility(View.VISIBLE);
				}
			}
			((NetworkResults.Error) networkResults).getException().printStackTrace();
		}
	}
}
