/*
 * Handles a tap on one entry of a video-option dialog by starting VideoControlActivity with that
 * option's link. The list and the fragment are fixed when the listener is built.
 */
package app.course;

import android.content.DialogInterface;
import android.content.Intent;

import com.telrario.mutazacademy.VideoControlActivity;
import com.telrario.mutazacademy.model.VimeoFileModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CourseOptionClickListener implements DialogInterface.OnClickListener {
	public final CourseFragment fragment;
	public final List options;

	public CourseOptionClickListener(List options, CourseFragment fragment) {
		this.options = options;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		List list = this.options;
		CourseFragment courseFragment = this.fragment;
		Intrinsics.checkNotNullParameter(list, "$optionList");
		Intrinsics.checkNotNullParameter(courseFragment, "this$0");
		// which must be a valid index into options, otherwise list.get throws; each element must
		// be a VimeoFileModel.
		String link = ((VimeoFileModel) list.get(which)).getLink();
		// Uses the context saved in CourseFragment.onAttach.
		Intent intent = new Intent(courseFragment.context, VideoControlActivity.class);
		intent.putExtra("video_url", link);
		courseFragment.startActivity(intent);
	}
}
