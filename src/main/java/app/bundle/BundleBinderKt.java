package app.bundle;

import android.os.Bundle;
import android.os.IBinder;

import checks.NullChecks;

public final class BundleBinderKt {
	/**
	 * Fails fast on a null bundle or key; a null binder is passed through unchecked.
	 */
	public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
		NullChecks.checkParameter(bundle, "bundle");
		NullChecks.checkParameter(str, "key");
		bundle.putBinder(str, iBinder);
	}
}
