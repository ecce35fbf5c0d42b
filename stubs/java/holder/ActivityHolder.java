/* Stand-in for an activity holder: the control that takes the bundles handed to it. */
package holder;

import android.os.Bundle;

public final class ActivityHolder {
    public interface Control {
        void handle(Bundle bundle);
    }

    public final Control control;

    public ActivityHolder(Control control) {
        this.control = control;
    }
}
