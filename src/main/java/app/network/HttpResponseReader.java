/*
 * Wraps an HttpURLConnection, turning a non-2xx response into a readable message and disconnecting
 * the connection when closed.
 */
package app.network;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

/**
 * Helper class that reads HTTP response.
 */
public final class HttpResponseReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns null for any 2xx code (204/100 is 2); otherwise it returns "Unable to fetch <url>.
     * Failed with <code>\n" followed by each error-body line and a newline, so a 404 with body
     * "Not found" ends "Failed with 404\nNot found\n".
     */
    public String readErrorMessage() {
        boolean isSuccessful = false;
        try {
            isSuccessful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            // Treated as an unsuccessful response.
        }
        // If reading the code failed above, the call below may throw again, and that exception's
        // message becomes the result.
        try {
            String errorMsg = null;
            if (!isSuccessful) {
                StringBuilder errorMessageBuilder =
                    new StringBuilder()
                        .append("Unable to fetch ")
                        .append(connection.getURL())
                        .append(". Failed with ")
                        .append(connection.getResponseCode())
                        .append("\n");
                // A response without an error body reads as an empty one.
                BufferedReader errorReader =
                        new BufferedReader(new InputStreamReader(connection.getErrorStream() == null ? new ByteArrayInputStream(new byte[0]) : connection.getErrorStream()));
                StringBuilder errorBuilder = new StringBuilder();
                try {
                    String line;
                    while ((line = errorReader.readLine()) != null) {
                        errorBuilder.append(line).append('\n');
                    }
                } finally {
                    try {
                        errorReader.close();
                    } catch (Exception e) {
                        // Ignored.
                    }
                }
                errorMessageBuilder.append(errorBuilder.toString());
                errorMsg = errorMessageBuilder.toString();
            }
            return errorMsg;
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        // The error stream is already closed inside readErrorMessage, so closing only has to
        // disconnect.
        connection.disconnect();
    }
}
