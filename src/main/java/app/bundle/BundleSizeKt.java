/*
 * Puts a Size or a SizeF into a Bundle under a key. The bundle and key must be non-null or the
 * checks throw before anything is stored; the size value is passed on unchecked.
 */
package app.bundle;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import kotlin.jvm.internal.Intrinsics;

public final class BundleSizeKt {
	public static final void putSize(Bundle bundle, String key, Size size) {
		Intrinsics.checkNotNullParameter(bundle, "bundle");
		Intrinsics.checkNotNullParameter(key, "key");
		bundle.putSize(key, size);
	}

	public static final void putSizeF(Bundle bundle, String key, SizeF sizeF) {
		Intrinsics.checkNotNullParameter(bundle, "bundle");
		Intrinsics.checkNotNullParameter(key, "key");
		bundle.putSizeF(key, sizeF);
	}
}
