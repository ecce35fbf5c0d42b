/*
 * Reads the fragment's binding on every change and does nothing without one. The progress bar is
 * hidden before branching, so it ends up hidden whatever arrives; a value that is neither Success
 * nor Error changes nothing else.
 */
package observers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrario.mutazacademy.model.CourseDocumentModel;
import com.telrario.mutazacademy.model.NetworkResults;

import adapter.FileLinkAdapter;
import app.course.CourseFragment;
import app.course.CourseResultObserver;
import layouts.CourseLayoutBinding;

/**
 * Renders the course documents result: their titles in the list on status 1, the server's message
 * otherwise. A tapped document opens through CourseResultObserver.openFileUrl.
 */
public final class FragmentEventObserver implements androidx.lifecycle.Observer {
	public final CourseFragment fragment;
	public final int kind;

	public FragmentEventObserver(CourseFragment fragment, int kind) {
		this.fragment = fragment;
		this.kind = kind;
	}

	@Override
	public final void onChanged(Object obj) {
		CourseLayoutBinding binding = this.fragment.binding;
		if (binding == null) {
			return;
		}
		binding.progressView.setVisibility(View.GONE);
		TextView messageView = binding.messageView;
		if (obj instanceof NetworkResults.Success) {
			CourseDocumentModel documents = (CourseDocumentModel) ((NetworkResults.Success) obj).getData();
			if (documents.getMsg().getStatus() == 1) {
				RecyclerView listView = binding.listView;
				listView.setLayoutManager(new LinearLayoutManager(this.fragment.context));
				// A fresh layout manager and adapter replace any earlier ones each time a status 1
				// result arrives, and the rows follow the documents in the order the server sent
				// them.
				listView.setAdapter(new FileLinkAdapter(documents.getData(), new CourseResultObserver(this.fragment)));
			} else {
				messageView.setVisibility(View.VISIBLE);
				messageView.setText(documents.getMsg().getMessage());
			}
		} else if (obj instanceof NetworkResults.Error) {
			// The text is not set here, so the view shows whatever it already holds.
			messageView.setVisibility(View.VISIBLE);
			((NetworkResults.Error) obj).getException().printStackTrace();
		}
	}
}
