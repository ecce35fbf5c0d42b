/*
 * A single-method consumer of any object, separate from the lifecycle Observer.
 */
package observers;

public interface Observer {
    void accept(Object object);
}
