/*
 * Keeps one shared instance that runs each registration on the network executor. The blocking
 * server call is made there, and the caller's callback runs only on a true answer.
 */
package w0;

import s0.AppExecutors;
import x0.ServerFunctions;

/**
 * Calls the subscription backend off the main thread.
 */
public class WebDataSource {
    private static volatile WebDataSource instance;

    private final AppExecutors executors;
    private final ServerFunctions serverFunctions;

    private WebDataSource(AppExecutors executors, ServerFunctions serverFunctions) {
        this.executors = executors;
        this.serverFunctions = serverFunctions;
    }

    /**
     * Later calls return the instance built first and ignore their own arguments.
     */
    public static WebDataSource getInstance(AppExecutors executors, ServerFunctions serverFunctions) {
        if (instance == null) {
            synchronized (WebDataSource.class) {
                if (instance == null) {
                    instance = new WebDataSource(executors, serverFunctions);
                }
            }
        }
        return instance;
    }

    /** onRegistered runs (on the network thread) only when the backend confirms the purchase. */
    public void registerSubscription(String sku, String purchaseToken, Runnable onRegistered) {
        // A false answer is dropped without any signal: the callback simply does not run and the
        // caller is not told.
        executors.networkIO().execute(() -> {
            if (serverFunctions.registerSubscription(sku, purchaseToken)) {
                onRegistered.run();
            }
        });
    }
}
