// Stand-in for play-services-measurement's service client (zzls, not served): the bound service, under both names the files use, and the calls waiting for it.
package app.analytics;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AppMeasurementConnection {
    public final MeasurementContext measurement;
    public final MeasurementContext context;
    public volatile RemoteService service;
    public volatile RemoteService remoteService;
    private final List<Runnable> pendingCalls = new ArrayList<>();

    public AppMeasurementConnection(MeasurementContext measurement) {
        this.measurement = measurement;
        this.context = measurement;
    }

    public void initialize() {
    }

    public void checkThread() {
    }

    public void checkMainThread() {
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }

    public boolean isConnected() {
        return service != null || remoteService != null;
    }

    public void disconnect() {
        service = null;
        remoteService = null;
    }

    public void stop() {
        disconnect();
    }

    public void restart() {
    }

    /** The engine's service calls are absent, so nothing is sent. */
    public void send(RemoteService service, AbstractSafeParcelable payload, EventOptions options) {
    }

    public void sendConditionalProperty(PendingRecord record) {
    }

    public void requestValue(AtomicReference<String> value) {
    }

    public void onServiceUsed() {
    }

    public void afterSend() {
    }

    public void scheduleCheck() {
    }

    public EventOptions buildRequest(boolean forUpload) {
        // The stub fills in only the package name and ignores forUpload, while the library's
        // request also carries the app's identity and settings.
        return new EventOptions(measurement.context.getPackageName());
    }

    /** Runs the call now when connected, otherwise keeps it for flushPendingCalls. */
    public void post(Runnable call) {
        // The stub never starts a connection and keeps no limit on waiting calls, while the
        // library's client begins connecting and caps that queue.
        if (isConnected()) {
            call.run();
        } else {
            synchronized (pendingCalls) {
                pendingCalls.add(call);
            }
        }
    }

    public void flushPendingCalls() {
        List<Runnable> calls;
        synchronized (pendingCalls) {
            calls = new ArrayList<>(pendingCalls);
            pendingCalls.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
