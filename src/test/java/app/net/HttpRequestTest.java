/*
 * Runs HttpRequest against a real HTTPS server on the loopback interface and checks that it
 * encodes the query and sends a custom header. The server's handler answers with the raw query and
 * the X-Key header joined by a semicolon, so the body shows exactly what the request sent. One
 * PKCS12 store serves as both key and trust material, which lets the client accept the server's
 * self-signed certificate.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    @Test
    public void getsTheBodyWithQueryAndHeaders() throws Exception {
        // localhost.p12: a self-signed certificate for 127.0.0.1, password "changeit"
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("localhost.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        // Port 0 lets the system pick a free port, which getAddress reads back when the URL is
        // built; a backlog of 0 means the default.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/settings", exchange -> {
            byte[] body = (exchange.getRequestURI().getRawQuery() + ";" + exchange.getRequestHeaders().getFirst("X-Key"))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The default socket factory applies to the whole JVM, so the old one is saved here and
        // restored in finally, and other tests keep their normal trust settings even if this one
        // fails.
        SSLSocketFactory previous = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("name", "a b");
            HttpRequest request = new HttpRequest("https://127.0.0.1:" + server.getAddress().getPort() + "/settings", params);
            request.headers.put("X-Key", "k1");

            HttpResponse response = request.execute();

            assertEquals(200, response.statusCode);
            // The handler sees the raw query, so the space in "a b" must arrive encoded as a plus,
            // and the header value follows after the semicolon.
            assertEquals("name=a+b;k1", response.body);
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(previous);
            server.stop(0);
        }
    }
}
