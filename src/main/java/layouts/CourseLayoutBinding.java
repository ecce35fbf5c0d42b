/*
 * Bundles views that were already found as final fields, which the constructor only stores.
 * FragmentEventObserver hides progressView, fills listView or shows messageView, and skips all of
 * this while the fragment's binding is null.
 */
package layouts;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_course that CourseFragment and its observers use. */
public final class CourseLayoutBinding {
	public final ConstraintLayout rootView;
	public final TextView messageView;
	public final ProgressBar progressView;
	public final RecyclerView listView;

	public CourseLayoutBinding(ConstraintLayout rootView, TextView messageView, ProgressBar progressView, RecyclerView listView) {
		this.rootView = rootView;
		this.messageView = messageView;
		this.progressView = progressView;
		this.listView = listView;
	}
}
