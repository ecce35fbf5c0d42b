/* Stand-in for the event store's logger: a tag, nothing else is read. */
package logging;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
