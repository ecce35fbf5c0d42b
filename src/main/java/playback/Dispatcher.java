/*
 * Two event callbacks; in the tests, CourseFileUrlHandler calls the secondary one for kind 1 and
 * the primary one for kinds 0 and 2.
 */
package playback;

public interface Dispatcher {
    void onPrimaryEvent();

    void onSecondaryEvent();
}
