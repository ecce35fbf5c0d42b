/*
 * Only nests ResultListener, which receives player state numbers and named events.
 */
package player;

import events.EventData;

public interface ResultSink {
    interface ResultListener {
        void onStateChanged(int state);

        void onEvent(EventData event);
    }
}
