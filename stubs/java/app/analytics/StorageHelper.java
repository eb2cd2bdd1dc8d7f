// Stand-in for play-services-measurement's worker (zzhz, not served): runs posted work on one background thread.
package app.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StorageHelper {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void ensureLoaded() {
    }

    public void ensureStarted() {
    }

    public void checkOnWorker() {
    }

    public void post(Runnable runnable) {
        worker.execute(runnable);
    }
}
