/*
 * Offers eight playback speeds in a bottom sheet and reports the tapped one to the callback given
 * at construction. The view lookup in onCreateView fills the binding, onViewCreated makes this
 * sheet the click listener of every speed view, and onClick maps the clicked view's id to a float.
 * The binding is cleared in onDestroyView, so the wiring is redone each time a view is created.
 */
package app.course;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telrario.mutazacademy.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import binding.PlaybackSheetBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackSpeedSheet extends BottomSheetDialogFragment implements View.OnClickListener {
	public PlaybackSheetBinding binding;
	/**
	 * Receives the chosen speed as a Float for every tap; the sheet itself does nothing else with
	 * the value.
	 */
	public final Function1<Float, Unit> speedListener;

	public PlaybackSpeedSheet(Function1<? super Float, Unit> speedListener) {
		// The unchecked cast narrows the wildcard type; the callback only ever receives Float
		// values.
		this.speedListener = (Function1<Float, Unit>) speedListener;
	}

	@Override
	public void onClick(View view) {
		Integer viewId;
		if (view != null) {
			viewId = Integer.valueOf(view.getId());
		} else {
			viewId = null;
		}
		// Also the result for speed_normal, for a null view and for any id not listed, so these
		// all report 1.0.
		float speed = 1.0f;
		// The id chain maps speed_25 to 0.25, speed_5 to 0.5 and speed_75 to 0.75; for example, a
		// tap on speed_75 fails the first two tests and sets 0.75.
		if (viewId == null || viewId.intValue() != R.id.speed_25) {
			if (viewId == null || viewId.intValue() != R.id.speed_5) {
				if (viewId == null || viewId.intValue() != R.id.speed_75) {
					if (viewId == null || viewId.intValue() != R.id.speed_normal) {
						// Ids past speed_normal map speed_1_25 to 1.25, speed_1_5 to 1.5,
						// speed_1_75 to 1.75 and speed_2x_normal to 2.0.
						if (viewId == null || viewId.intValue() != R.id.speed_1_25) {
							if (viewId == null || viewId.intValue() != R.id.speed_1_5) {
								if (viewId == null || viewId.intValue() != R.id.speed_1_75) {
									if (viewId != null && viewId.intValue() == R.id.speed_2x_normal) {
										speed = 2.0f;
									}
								} else {
									speed = 1.75f;
								}
							} else {
								speed = 1.5f;
							}
						} else {
							speed = 1.25f;
						}
					}
				} else {
					speed = 0.75f;
				}
			} else {
				speed = 0.5f;
			}
		} else {
			speed = 0.25f;
		}
		// Invoked for every click, including unrecognised ids, which report the default 1.0.
		this.speedListener.invoke(Float.valueOf(speed));
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		Dialog onCreateDialog = super.onCreateDialog(bundle);
		// The show listener is given this sheet, so it can act on the sheet once the dialog is
		// displayed.
		onCreateDialog.setOnShowListener(new BottomSheetShowListener(this));
		return onCreateDialog;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		// The root must be a LinearLayout, because both the binding and the return cast assume it.
		View rootView = layoutInflater.inflate(R.layout.playback_bottom_sheet, viewGroup, false);
		// missingId is advanced before each lookup, so the exception below names the first speed
		// view that is absent.
		int missingId = R.id.speed_1_25;
		TextView speed125 = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_1_25);
		if (speed125 != null) {
			missingId = R.id.speed_1_5;
			TextView speed15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_1_5);
			if (speed15 != null) {
				missingId = R.id.speed_1_75;
				TextView speed175 = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_1_75);
				if (speed175 != null) {
					missingId = R.id.speed_25;
					TextView speed25 = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_25);
					if (speed25 != null) {
						missingId = R.id.speed_2x_normal;
						TextView speed2xNormal = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_2x_normal);
						if (speed2xNormal != null) {
							missingId = R.id.speed_5;
							TextView speed5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_5);
							if (speed5 != null) {
								missingId = R.id.speed_75;
								TextView speed75 = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_75);
								if (speed75 != null) {
									missingId = R.id.speed_normal;
									TextView speedNormal = (TextView) ViewBindings.findChildViewById(rootView, R.id.speed_normal);
									if (speedNormal != null) {
										// The binding is stored only when all eight views were
										// found.
										this.binding = new PlaybackSheetBinding((LinearLayout) rootView, speed125, speed15, speed175, speed25, speed2xNormal, speed5, speed75, speedNormal);
										return (LinearLayout) rootView;
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the eight speed views is missing from the inflated layout.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
	}

	@Override
	public void onDestroyView() {
		// Dropping the binding avoids holding views after the sheet's view is destroyed.
		this.binding = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		// Every speed view shares this sheet as its listener, so onClick tells them apart only by
		// view id.
		PlaybackSheetBinding binding2 = this.binding;
		View speed25;
		if (!(binding2 == null || (speed25 = binding2.speed25) == null)) {
			speed25.setOnClickListener(this);
		}
		PlaybackSheetBinding binding3 = this.binding;
		View speed5;
		if (!(binding3 == null || (speed5 = binding3.speed5) == null)) {
			speed5.setOnClickListener(this);
		}
		PlaybackSheetBinding binding4 = this.binding;
		View speed75;
		if (!(binding4 == null || (speed75 = binding4.speed75) == null)) {
			speed75.setOnClickListener(this);
		}
		PlaybackSheetBinding binding5 = this.binding;
		View speedNormal;
		if (!(binding5 == null || (speedNormal = binding5.speedNormal) == null)) {
			speedNormal.setOnClickListener(this);
		}
		PlaybackSheetBinding binding6 = this.binding;
		View speed125;
		if (!(binding6 == null || (speed125 = binding6.speed125) == null)) {
			speed125.setOnClickListener(this);
		}
		PlaybackSheetBinding binding7 = this.binding;
		View speed15;
		if (!(binding7 == null || (speed15 = binding7.speed15) == null)) {
			speed15.setOnClickListener(this);
		}
		PlaybackSheetBinding binding8 = this.binding;
		View speed175;
		if (!(binding8 == null || (speed175 = binding8.speed175) == null)) {
			speed175.setOnClickListener(this);
		}
		PlaybackSheetBinding binding9 = this.binding;
		View speed2xNormal;
		if (!(binding9 == null || (speed2xNormal = binding9.speed2xNormal) == null)) {
			speed2xNormal.setOnClickListener(this);
		}
	}
}
