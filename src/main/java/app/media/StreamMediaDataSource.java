/*
 * Adapts a seekable input stream to MediaDataSource. The position field records where the stream
 * currently sits, so a read only seeks when the caller asks for a different offset. After any
 * failure position becomes -1, meaning unknown, and the next read seeks without the reachability
 * check.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public final MediaMetadataReader.SeekableInputStream source;
    public long position;

    public StreamMediaDataSource(MediaMetadataReader.SeekableInputStream source) {
        this.source = source;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) return 0;
        try {
            if (position < 0) return -1;
            if (this.position != position) {
                // A position beyond the data still available cannot be reached.
                if (this.position >= 0 && position >= this.position + this.source.stream.available()) {
                    return -1;
                }
                source.seekTo(position);
                this.position = position;
            }
            // Reads are clamped to what is available, so a request for 4096 bytes with 1000
            // available asks the stream for only 1000.
            if (size > source.stream.available()) {
                size = source.stream.available();
            }
            int result = source.read(buffer, offset, size);
            if (result >= 0) {
                this.position += result;
                return result;
            }
        } catch (IOException ignored) {
        }
        this.position = -1;
        return -1;
    }

    @Override
    public long getSize() {
        // Returning -1 tells the media framework that the total size is unknown.
        return -1;
    }

    @Override
    public void close() {
    }
}
