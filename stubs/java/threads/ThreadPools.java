/* Stand-in for the shared thread pools: the one executor that DelegatingCallback reads. */
package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
