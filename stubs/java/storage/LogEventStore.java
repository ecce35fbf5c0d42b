/* Stand-in for the event store: only the members that DelegatingCallback reads. */
package storage;

public final class LogEventStore {
    public interface Clock {
        long getTime();
    }

    public interface StoreCallback {
        Object apply(Object input);
    }

    public static final class EventRecord {
        public final String name;
        public final String value;

        public EventRecord(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public final Clock clock;

    public LogEventStore(Clock clock) {
        this.clock = clock;
    }
}
