// Stand-in for datatransport-cct's BatchedLogRequest (not served): the body of one upload.
package cct;

public class BatchedLogRequest {
}
