package s0;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background threads of the legacy billing data layer: one for the database, a few for the network.
 */
public class AppExecutors {
    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor networkIO = Executors.newFixedThreadPool(3);

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }
}
