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

/**
 * Bottom sheet offering fixed playback speeds; the chosen speed goes to speedListener as a float
 * multiplier.
 */
public final class PlaybackSpeedSheet extends BottomSheetDialogFragment implements View.OnClickListener {
	public PlaybackSheetBinding binding;
	public final Function1<Float, Unit> speedListener;

	public PlaybackSpeedSheet(Function1<? super Float, Unit> speedListener) {
		this.speedListener = (Function1<Float, Unit>) speedListener;
	}

	@Override
	public void onClick(View view) {
		Integer num;
		if (view != null) {
			num = Integer.valueOf(view.getId());
		} else {
			num = null;
		}
		float f = 1.0f;
		if (num == null || num.intValue() != R.id.speed_25) {
			if (num == null || num.intValue() != R.id.speed_5) {
				if (num == null || num.intValue() != R.id.speed_75) {
					if (num == null || num.intValue() != R.id.speed_normal) {
						if (num == null || num.intValue() != R.id.speed_1_25) {
							if (num == null || num.intValue() != R.id.speed_1_5) {
								if (num == null || num.intValue() != R.id.speed_1_75) {
									if (num != null && num.intValue() == R.id.speed_2x_normal) {
										f = 2.0f;
									}
								} else {
									f = 1.75f;
								}
							} else {
								f = 1.5f;
							}
						} else {
							f = 1.25f;
						}
					}
				} else {
					f = 0.75f;
				}
			} else {
				f = 0.5f;
			}
		} else {
			f = 0.25f;
		}
		this.speedListener.invoke(Float.valueOf(f));
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		// Attaches a listener that runs once the dialog is shown, on top of the default bottom
		// sheet dialog.
		Dialog onCreateDialog = super.onCreateDialog(bundle);
		onCreateDialog.setOnShowListener(new BottomSheetShowListener(this));
		return onCreateDialog;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		View inflate = layoutInflater.inflate(R.layout.playback_bottom_sheet, viewGroup, false);
		// missingId tracks the view being looked up, so a failed lookup reports exactly that ID.
		// All eight speed views must exist in the layout.
		int missingId = R.id.speed_1_25;
		TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.speed_1_25);
		if (textView != null) {
			missingId = R.id.speed_1_5;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.speed_1_5);
			if (textView2 != null) {
				missingId = R.id.speed_1_75;
				TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.speed_1_75);
				if (textView3 != null) {
					missingId = R.id.speed_25;
					TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.speed_25);
					if (textView4 != null) {
						missingId = R.id.speed_2x_normal;
						TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.speed_2x_normal);
						if (textView5 != null) {
							missingId = R.id.speed_5;
							TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.speed_5);
							if (textView6 != null) {
								missingId = R.id.speed_75;
								TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.speed_75);
								if (textView7 != null) {
									missingId = R.id.speed_normal;
									TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.speed_normal);
									if (textView8 != null) {
										// The root must be a LinearLayout, or this cast throws.
										this.binding = new PlaybackSheetBinding((LinearLayout) inflate, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
										return (LinearLayout) inflate;
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}

	@Override
	public void onDestroyView() {
		// Cleared before super so the views are not kept after the hierarchy is torn down.
		this.binding = null;
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		// Every speed option shares this sheet as its click handler; onClick tells them apart by
		// view ID.
		PlaybackSheetBinding binding2 = this.binding;
		View view2;
		if (!(binding2 == null || (view2 = binding2.speed25) == null)) {
			view2.setOnClickListener(this);
		}
		PlaybackSheetBinding binding3 = this.binding;
		View view3;
		if (!(binding3 == null || (view3 = binding3.speed5) == null)) {
			view3.setOnClickListener(this);
		}
		PlaybackSheetBinding binding4 = this.binding;
		View view4;
		if (!(binding4 == null || (view4 = binding4.speed75) == null)) {
			view4.setOnClickListener(this);
		}
		PlaybackSheetBinding binding5 = this.binding;
		View view5;
		if (!(binding5 == null || (view5 = binding5.speedNormal) == null)) {
			view5.setOnClickListener(this);
		}
		PlaybackSheetBinding binding6 = this.binding;
		View view6;
		if (!(binding6 == null || (view6 = binding6.speed125) == null)) {
			view6.setOnClickListener(this);
		}
		PlaybackSheetBinding binding7 = this.binding;
		View view7;
		if (!(binding7 == null || (view7 = binding7.speed15) == null)) {
			view7.setOnClickListener(this);
		}
		PlaybackSheetBinding binding8 = this.binding;
		View view8;
		if (!(binding8 == null || (view8 = binding8.speed175) == null)) {
			view8.setOnClickListener(this);
		}
		PlaybackSheetBinding binding9 = this.binding;
		View view9;
		if (!(binding9 == null || (view9 = binding9.speed2xNormal) == null)) {
			view9.setOnClickListener(this);
		}
	}
}
