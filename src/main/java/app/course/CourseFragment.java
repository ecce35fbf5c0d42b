/*
 * Shows the files of a course. The fragment picks its loading path from its "media_url" and
 * "file_type" arguments and shows the results in a list. A lazily created CourseViewModel starts
 * the coroutines that fetch the data. Three LiveData observers, tied to the view lifecycle, turn
 * the resource, video and file results into UI. The binding exists only between onCreateView and
 * onDestroyView, and the helpers that touch it check it for null. The context saved in onAttach is
 * read by the click and result helpers in this package.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.telrario.mutazacademy.R;
import com.telrario.mutazacademy.viewmodel.CourseViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import app.raltero.handlers.ResultDispatcher;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import layouts.CourseLayoutBinding;
import observers.FragmentEventObserver;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import viewmodel.RetrieveCoursesContinuation;
import viewmodel.RetrieveDocumentsContinuation;

import java.util.Objects;

public final class CourseFragment extends Fragment {
	/**
	 * Null before onCreateView and after onDestroyView; observers must check it before touching
	 * views.
	 */
	public CourseLayoutBinding binding;
	/**
	 * Set in onAttach and never cleared here; the option listener and the result observer read it
	 * to build intents, the layout manager and toasts.
	 */
	public Context context;
	/**
	 * Resolves the CourseViewModel on its first getValue and caches it; the owner, store, factory
	 * and extras all come from the suppliers below.
	 */
	public final ViewModelLazy viewModelDelegate;

	/**
	 * Returns the fragment itself, so the fragment is the ViewModelStoreOwner and the view model
	 * is scoped to this fragment.
	 */
	public static final class FragmentProvider extends Lambda implements Function0 {
		public final Fragment fragment;

		public FragmentProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public final Object invoke() {
			return this.fragment;
		}
	}

	/**
	 * Casts the provided object to ViewModelStoreOwner; it is wrapped in a Lazy so the owner is
	 * resolved once and shared by the three suppliers.
	 */
	public static final class StoreOwnerSupplier extends Lambda implements Function0 {
		public final Function0 provider;

		public StoreOwnerSupplier(Function0 provider) {
			super(0);
			this.provider = provider;
		}

		@Override
		public final Object invoke() {
			return (ViewModelStoreOwner) this.provider.invoke();
		}
	}

	/**
	 * Supplies the owner's ViewModelStore, which holds the view model across configuration
	 * changes.
	 */
	public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
		public final Lazy ownerLazy;

		public ViewModelStoreSupplier(Lazy ownerLazy) {
			super(0);
			this.ownerLazy = ownerLazy;
		}

		@Override
		public final Object invoke() {
			ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
			return viewModelStore;
		}
	}

	public static final class CreationExtrasSupplier extends Lambda implements Function0 {
		public final Lazy ownerLazy;

		public CreationExtrasSupplier(Lazy ownerLazy) {
			super(0);
			this.ownerLazy = ownerLazy;
		}

		@Override
		public final Object invoke() {
			ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
			// When the owner does not offer default creation extras, CreationExtras.Empty is used
			// instead of null.
			HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
			CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
			return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
		}
	}

	/**
	 * Chooses the factory the view model is built with.
	 */
	public static final class ViewModelFactorySupplier extends Lambda implements Function0 {
		public final Fragment fragment;
		public final Lazy ownerLazy;

		public ViewModelFactorySupplier(Fragment fragment, Lazy ownerLazy) {
			super(0);
			this.fragment = fragment;
			this.ownerLazy = ownerLazy;
		}

		@Override
		public final Object invoke() {
			HasDefaultViewModelProviderFactory factoryOwner;
			ViewModelProvider.Factory defaultViewModelProviderFactory;
			ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
			if (owner instanceof HasDefaultViewModelProviderFactory) {
				factoryOwner = (HasDefaultViewModelProviderFactory) owner;
			} else {
				factoryOwner = null;
			}
			// Uses the owner's default factory when it has one and falls back to the fragment's
			// own; here both are the same fragment.
			if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
				defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
			}
			Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
			return defaultViewModelProviderFactory;
		}
	}

	/**
	 * Only wires up suppliers; no view model is created until getViewModel is first called.
	 */
	public CourseFragment() {
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		StoreOwnerSupplier storeOwnerSupplier = new StoreOwnerSupplier(fragmentProvider);
		Lazy ownerLazy = LazyKt.lazy(storeOwnerSupplier);
		KClass viewModelClass = Reflection.getOrCreateKotlinClass(CourseViewModel.class);
		ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(ownerLazy);
		CreationExtrasSupplier creationExtrasSupplier = new CreationExtrasSupplier(ownerLazy);
		ViewModelFactorySupplier viewModelFactorySupplier = new ViewModelFactorySupplier(this, ownerLazy);
		this.viewModelDelegate = new ViewModelLazy<>(viewModelClass, viewModelStoreSupplier, viewModelFactorySupplier, creationExtrasSupplier);
	}

	/**
	 * Reaching the store needs the fragment to be attached, so this should be called from onAttach
	 * onward.
	 */
	public final CourseViewModel getViewModel() {
		return (CourseViewModel) this.viewModelDelegate.getValue();
	}

	@Override
	public void onAttach(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		// The root must be a ConstraintLayout, because the cast below assumes it.
		View rootView = layoutInflater.inflate(R.layout.fragment_course, viewGroup, false);
		// missingId tracks the child being looked up, so the exception names the first one that is
		// absent.
		int missingId = R.id.message_course;
		TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_course);
		if (textView != null) {
			missingId = R.id.progressBarCourse;
			ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBarCourse);
			if (progressBar != null) {
				missingId = R.id.recyclerView;
				RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
				if (recyclerView != null) {
					this.binding = new CourseLayoutBinding((ConstraintLayout) rootView, textView, progressBar, recyclerView);
					return (ConstraintLayout) rootView;
				}
			}
		}
		// Reached only if one of the three children is missing from the inflated layout.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
	}

	@Override
	public void onDestroyView() {
		// Clearing the binding lets later result callbacks skip their view work instead of
		// touching a dead view.
		this.binding = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		// Arguments may be absent; then both values stay null and no load is started below.
		Bundle arguments = getArguments();
		String mediaUrl;
		if (arguments != null) {
			mediaUrl = arguments.getString("media_url");
		} else {
			mediaUrl = null;
		}
		Bundle typeArguments = getArguments();
		String fileType;
		if (typeArguments != null) {
			fileType = typeArguments.getString("file_type");
		} else {
			fileType = null;
		}
		// Observers are tied to the view lifecycle owner, so they stop when the view is destroyed
		// and are added again when it is recreated.
		getViewModel().resourcesResult.observe(getViewLifecycleOwner(), new CourseResultObserver(this));
		getViewModel().videoResult.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 2));
		getViewModel().fileResult.observe(getViewLifecycleOwner(), new FragmentEventObserver(this, 2));
		// The video path passes the URL as given; a missing "media_url" makes checkNotNull throw a
		// NullPointerException.
		if (Intrinsics.areEqual(fileType, "mobile-app-view-video")) {
			CourseViewModel viewModel = getViewModel();
			Intrinsics.checkNotNull(mediaUrl);
			Objects.requireNonNull(viewModel);
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetrieveCoursesContinuation(viewModel, mediaUrl, null));
			return;
		}
		// Any file_type other than these two strings only registers the observers.
		if (Intrinsics.areEqual(fileType, "mobile-app-view-file")) {
			if (mediaUrl != null) {
				// Replaces every "videos" in the URL with "document"
				int index = StringsKt.indexOf(mediaUrl, "videos", 0, false);
				// For example, "a/videos/b" (length 10) has its first match at index 2.
				if (index >= 0) {
					// The output grows by 2 per replacement, so the example's buffer gets capacity
					// 12; later matches may grow it further.
					int length = (mediaUrl.length() - 6) + 8;
					int start = 0;
					// A negative capacity can only come from int overflow when the length is near
					// Integer.MAX_VALUE.
					if (length < 0) {
						throw new OutOfMemoryError();
					}
					StringBuilder builder = new StringBuilder(length);
					do {
						builder.append(mediaUrl, start, index).append("document");
						// Skips past the 6 matched characters; in the example, start becomes 8.
						start = index + 6;
						if (index >= mediaUrl.length()) {
							break;
						}
						// The next search starts after the replaced word; in the example it finds
						// nothing and returns -1, which ends the loop.
						index = StringsKt.indexOf(mediaUrl, "videos", start, false);
					} while (index > 0);
					// Appends the tail after the last match, giving "a/document/b" in the example;
					// a URL with no match keeps its original string.
					builder.append(mediaUrl, start, mediaUrl.length());
					mediaUrl = builder.toString();
					Intrinsics.checkNotNullExpressionValue(mediaUrl, "stringBuilder.append(this, i, length).toString()");
				}
			} else {
				mediaUrl = null;
			}
			CourseViewModel viewModel = getViewModel();
			// Throws if "media_url" was missing, because the null branch above leaves mediaUrl
			// null.
			Intrinsics.checkNotNull(mediaUrl);
			Objects.requireNonNull(viewModel);
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetrieveDocumentsContinuation(viewModel, mediaUrl, null));
		}
	}
}
