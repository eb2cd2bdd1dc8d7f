// Stand-in for play-services-measurement's zzdf (not served): the measurement client that runs each task on its worker.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeasurementClient {
    /** null when no measurement service is there: its tasks then go unanswered. */
    final InMemoryMeasurementService measurement;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    public int d;

    public MeasurementClient(InMemoryMeasurementService measurement) {
        this.measurement = measurement;
    }

    public void b(Runnable task) {
        worker.execute(() -> {
            if (measurement != null) {
                task.run();
            }
        });
    }
}
