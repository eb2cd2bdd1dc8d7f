// Stand-in for play-services-measurement's component base (obfuscated, not served): its thread check and its worker.
package app.analytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerComponent {
    private static final Worker WORKER = new Worker();

    public void e() {
    }

    public Worker b() {
        return WORKER;
    }

    // The measurement worker thread.
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private volatile Thread thread;

        public void o(Runnable runnable) {
            executor.execute(() -> {
                thread = Thread.currentThread();
                runnable.run();
            });
        }

        public void g() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }
}
