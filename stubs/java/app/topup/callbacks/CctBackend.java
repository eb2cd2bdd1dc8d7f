// Stand-in for datatransport-cct's CctTransportBackend (not served): its settings, one request and one answer.
package app.topup.callbacks;

import cct.BatchedLogRequest;
import encoding.DataEncoder;

import java.net.URL;

public class CctBackend {
    public int readTimeout = 40000;
    public DataEncoder encoder;

    public static final class Request {
        public URL url;
        public String apiKey;
        public BatchedLogRequest payload;
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
