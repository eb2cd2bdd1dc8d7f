// Stand-in for androidx ExifInterface's SeekableByteOrderedDataInputStream (package-private there): a stream read from a position.
package app.media;

import java.io.IOException;
import java.io.InputStream;

public final class MediaMetadataReader {

    public static final class SeekableInputStream {
        public final InputStream stream;
        private long position;

        /** The stream must support mark and reset, so seeking back starts it over. */
        public SeekableInputStream(InputStream stream) {
            this.stream = stream;
            stream.mark(Integer.MAX_VALUE);
        }

        public void seekTo(long target) throws IOException {
            if (target < position) {
                stream.reset();
                position = 0;
            }
            while (position < target) {
                long skipped = stream.skip(target - position);
                if (skipped <= 0) {
                    throw new IOException("cannot seek to " + target);
                }
                position += skipped;
            }
        }

        public int read(byte[] buffer, int offset, int size) throws IOException {
            int read = stream.read(buffer, offset, size);
            if (read > 0) {
                position += read;
            }
            return read;
        }
    }
}
