/*
 * Only nests TimeSource, which maps one long time value to another.
 */
package stream;

public interface Stream {
    interface TimeSource {
        long convert(long time);
    }
}
