/*
 * Only nests Action, a call that produces a result of any type.
 */
package session;

public interface Session {
    interface Action {
        Object execute();
    }
}
