package com.zallevex.topup;

import java.io.IOException;
import java.io.UncheckedIOException;
import stubs.server.TopupServer;

/** Starts the server stand-in once per JVM (or Robolectric sandbox) on a free loopback port and points ApiClient at it; never stopped. */
public final class ServerStandIn {

    private static TopupServer server;

    private ServerStandIn() {
    }

    /** Call before ApiClient is first touched; returns the running server (e.g. for markPaid). */
    public static synchronized TopupServer start() {
        // Only the first call creates the server; synchronized keeps two threads from starting two
        // servers.
        if (server == null) {
            try {
                server = new TopupServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The chosen port reaches ApiClient only through this property, which is why start()
            // must run before ApiClient is first used.
            System.setProperty("topup.server.url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /** Runs the steps with every answer held back: the stand-in answers under its own lock, so none comes before they end. */
    public static void holdingAnswers(Runnable steps) {
        synchronized (start()) {
            steps.run();
        }
    }
}
