// Stand-in for play-services-cloud-messaging's MessengerIpcClient connection (not served): its state, service and failure.
package app.measurement;

import java.util.concurrent.Executor;

public final class ConnectionState {
    public final Client owner;
    public ServiceProxy service;
    public int status;

    public ConnectionState(Client owner) {
        this.owner = owner;
    }

    /** Drops the service; status 4 is disconnected. */
    public void fail(int code, String message) {
        status = 4;
        service = null;
    }

    /** The messenger client that owns the connection. */
    public static final class Client {
        public final Executor executor;

        public Client(Executor executor) {
            this.executor = executor;
        }
    }
}
