/* Stand-in for an engine event: its name. */
package events;

public final class EventData {
    public final String name;

    public EventData(String name) {
        this.name = name;
    }
}
