/* Stand-in for a stream's scheduler: maps a time by a fixed offset. */
package stream;

public final class ExecutionScheduler {
    public final long offset;

    public ExecutionScheduler(long offset) {
        this.offset = offset;
    }

    public long map(long time) {
        return time + offset;
    }
}
