/*
 * Only nests the EventHandler callback type; the class has no members of its own.
 */
package events;

public final class ListenerRegistry {
    /** Handles an event raised by a sheet; what the argument is depends on the implementation. */
    public interface EventHandler {
        void onSheetEvent(Object obj);
    }
}
