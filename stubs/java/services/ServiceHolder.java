/* Stand-in for a service holder: the delegates it keeps, which a session's end clears. */
package services;

import java.util.ArrayList;
import java.util.List;

public final class ServiceHolder {
    public final List<Object> delegate = new ArrayList<>();
}
