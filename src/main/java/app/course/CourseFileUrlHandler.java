/*
 * Serves two callback roles, depending on which interface calls it. As a file-link listener, it
 * opens a tapped file URL for a CourseFragment, using the auth token it was built with. As an
 * event handler, it forwards a sheet event to a Dispatcher. The owner and token are typed as
 * Object and cast only when a method runs, so each must have the runtime type that method expects.
 */
package app.course;

import androidx.lifecycle.ViewModelKt;

import com.telrario.mutazacademy.viewmodel.CourseViewModel;

import java.util.Objects;

import adapter.FileLinkAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import events.ListenerRegistry;
import playback.Dispatcher;
import viewmodel.RetrieveVideoOptionContinuation;

public final class CourseFileUrlHandler implements FileLinkAdapter.FileUrlListener, ListenerRegistry.EventHandler {
	public final Object authToken;
	public final Object owner;
	/**
	 * Used only by onSheetEvent: 1 selects the secondary event, and any other value selects the
	 * primary one.
	 */
	public final int kind;

	public CourseFileUrlHandler(Object owner, Object authToken, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.authToken = authToken;
	}

	@Override
	public final void onSheetEvent(Object dispatcher) {
		// For example, kind 0 (the value CourseResultObserver passes) reaches the default branch
		// and calls onPrimaryEvent.
		switch (this.kind) {
			case 1:
				((Dispatcher) dispatcher).onSecondaryEvent();
				return;
			default:
				((Dispatcher) dispatcher).onPrimaryEvent();
				return;
		}
	}

	@Override
	public final void openFileUrl(String fileUrl) {
		// These casts throw ClassCastException if the handler was built with an owner that is not
		// a CourseFragment or a token that is not a String.
		CourseFragment courseFragment = (CourseFragment) this.owner;
		String token = (String) this.authToken;
		Intrinsics.checkNotNullParameter(courseFragment, "this$0");
		Intrinsics.checkNotNullParameter(token, "$authToken");
		Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
		// The progress dialog is shown before the coroutine starts, so it is already up while the
		// request runs.
		new ProgressDialogFragment().show(courseFragment.getChildFragmentManager(), "progress_dialog");
		CourseViewModel viewModel = courseFragment.getViewModel();
		Objects.requireNonNull(viewModel);
		// The coroutine runs in the view model's scope, so it is cancelled when the view model is
		// cleared, not when this fragment's view goes away.
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetrieveVideoOptionContinuation(token, viewModel, fileUrl, null));
	}
}
