/* Stand-in for the video engine's track selection, reduced to the playback parameters it carries. */
package player;

public final class TrackSelection {
    public final PlaybackParameters parameters;

    public TrackSelection(PlaybackParameters parameters) {
        this.parameters = parameters;
    }

    public TrackSelection withParameters(PlaybackParameters parameters) {
        return new TrackSelection(parameters);
    }
}
