package com.zallevex.topup;

import java.io.IOException;
import java.io.UncheckedIOException;
import stubs.server.TopupServer;

/** Starts the server stand-in once per JVM on a free loopback port and points ApiClient at it; it is never stopped. */
public final class ServerStandIn {

    private static TopupServer server;

    private ServerStandIn() {
    }

    /** Call before ApiClient is first touched. */
    public static synchronized void start() {
        if (server == null) {
            try {
                server = new TopupServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("topup.server.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    public static TopupServer server() {
        start();
        return server;
    }

    /** For Kotlin tests, whose compiler does not see stubs/server. */
    public static void markPaid(String phone) {
        server().markPaid(phone);
    }
}
