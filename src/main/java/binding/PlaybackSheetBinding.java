/*
 * Holds the root layout and the eight speed TextViews of the playback speed sheet as final fields,
 * so callers reach each option without a view lookup.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The speed views of playback_bottom_sheet. */
public final class PlaybackSheetBinding {
	public final LinearLayout rootView;
	public final TextView speed125;
	public final TextView speed15;
	public final TextView speed175;
	public final TextView speed25;
	public final TextView speed2xNormal;
	public final TextView speed5;
	public final TextView speed75;
	public final TextView speedNormal;

	/**
	 * The constructor only stores what it is given: the caller finds the views first, and nothing
	 * here checks them for null.
	 */
	public PlaybackSheetBinding(LinearLayout rootView, TextView speed125, TextView speed15, TextView speed175, TextView speed25, TextView speed2xNormal, TextView speed5, TextView speed75, TextView speedNormal) {
		this.rootView = rootView;
		this.speed125 = speed125;
		this.speed15 = speed15;
		this.speed175 = speed175;
		this.speed25 = speed25;
		this.speed2xNormal = speed2xNormal;
		this.speed5 = speed5;
		this.speed75 = speed75;
		this.speedNormal = speedNormal;
	}
}
