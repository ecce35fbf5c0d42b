/*
 * Stores an IBinder in a Bundle under a key after null-checking the bundle and key; the binder
 * itself is not checked.
 */
package app.bundle;

import android.os.Bundle;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public final class BundleBinderKt {
	public static final void putBinder(Bundle bundle, String key, IBinder binder) {
		Intrinsics.checkNotNullParameter(bundle, "bundle");
		Intrinsics.checkNotNullParameter(key, "key");
		bundle.putBinder(key, binder);
	}
}
