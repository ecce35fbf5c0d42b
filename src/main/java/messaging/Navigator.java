/*
 * Only nests Listener, a callback that receives a Bundle through update.
 */
package messaging;

import android.os.Bundle;

public interface Navigator {
    interface Listener {
        void update(Bundle bundle);
    }
}
