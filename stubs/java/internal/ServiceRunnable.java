// Stand-in for play-services-cloud-messaging's queued-send runnable (not served): the messenger client behind it is absent.
package internal;

import app.measurement.ConnectionState;

public final class ServiceRunnable implements Runnable {
    public final int kind;
    public final ConnectionState state;

    public ServiceRunnable(int kind, ConnectionState state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Empty here, so nothing queued is ever sent.
     */
    @Override
    public void run() {
    }
}
