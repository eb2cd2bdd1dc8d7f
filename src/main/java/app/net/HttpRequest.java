/*
 * Builds a GET URL by appending URL-encoded parameters to a base URL, then sends it over HTTPS and
 * reads the whole response body as UTF-8 text. execute first calls buildQueryUrl, then adds
 * whatever entries callers put into the headers map beforehand, and finally wraps the status code
 * and body in an HttpResponse. On any failure the stream and connection are released before the
 * exception is rethrown.
 */
package app.net;

import text.TextFormatter;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
    public final String url;
    public final HashMap<String, String> params;
    public final HashMap<String, String> headers;

    public HttpRequest(String url, HashMap<String, String> params) {
        this.url = url;
        this.params = params;
        // Starts empty and is only read by execute, so callers must fill it before calling
        // execute.
        this.headers = new HashMap<>();
    }

    public static String buildQueryUrl(String baseUrl, HashMap<String, String> params) throws UnsupportedEncodingException {
        if (params.isEmpty()) {
            return baseUrl;
        }
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = params.entrySet().iterator();
        // The first pair is written outside the loop so that "&" is only placed between pairs,
        // never in front of the first one.
        Map.Entry pair = (Map.Entry) it.next();
        stringBuilder.append((String) pair.getKey()).append("=").append(pair.getValue() != null ? URLEncoder.encode((String) pair.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            stringBuilder.append("&").append((String) entry.getKey()).append("=").append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        String query = stringBuilder.toString();
        if (query.isEmpty()) {
            return baseUrl;
        }
        // A base URL that already has a query gets "&" before the new pairs, unless it already
        // ends with "&".
        if (baseUrl.contains("?")) {
            if (!baseUrl.endsWith("&")) {
                query = "&".concat(query);
            }
            return TextFormatter.concat(baseUrl, query);
        }
        return baseUrl + "?" + query;
    }

    public HttpResponse execute() throws IOException {
        String responseString;
        HttpsURLConnection urlConnection = null;
        int resultCode = 0;
        InputStream inputStream = null;

        try {
            String url = buildQueryUrl(this.url, this.params);
            // The full URL, including parameter values, is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "GET Request URL: " + url, null);
            }
            // The cast makes a non-HTTPS URL fail with ClassCastException, which the catch below
            // rethrows after cleanup.
            urlConnection = (HttpsURLConnection) new URL(url).openConnection();
            // Both the read and connect timeouts are 10000 milliseconds, which is 10 seconds.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            urlConnection.connect();
            resultCode = urlConnection.getResponseCode();
            inputStream = urlConnection.getInputStream();
            responseString = null;
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder result = new StringBuilder();
                while (true) {
                    // Reads in chunks of up to 8192 characters until read returns -1 at end of
                    // stream.
                    int lengthRead = reader.read(buffer);
                    if (lengthRead == -1) {
                        break;
                    }
                    result.append(buffer, 0, lengthRead);
                }
                responseString = result.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            throw th;
        }

        // This is the success path; it repeats the cleanup that the catch block does on failure.
        if (inputStream != null) {
            inputStream.close();
        }
        urlConnection.disconnect();

        return new HttpResponse(resultCode, responseString);
    }
}
