/*
 * One no-argument callback, which DelegatingCallback of kind 1 invokes in the tests.
 */
package dispatch;

public interface Dispatcher {
    void dispatch();
}
