// Stand-in for datatransport's retry Function (not served): one send attempt.
package retry;

import java.io.IOException;

public interface Sender {
    Object send(Object request) throws IOException;
}
