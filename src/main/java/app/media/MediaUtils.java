/*
 * Static helpers for media code: thin pass-throughs to MediaMetadataRetriever and the
 * android.system.Os descriptor calls, plus conversion of byte arrays to lowercase hex and of int
 * or long arrays to long arrays. None of these helpers holds any state.
 */
package app.media;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {

    public static final class MediaRetrieverHelper {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }

    public static final class FileDescriptorOs {
        /**
         * Returns the resulting file offset from lseek, with whence choosing the base the offset
         * is measured from; errors surface as ErrnoException.
         */
        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return android.system.Os.lseek(fd, offset, whence);
        }

        public static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
            return android.system.Os.dup(fd);
        }

        public static void close(FileDescriptor fd) throws ErrnoException {
            android.system.Os.close(fd);
        }
    }

    /**
     * Each byte becomes exactly two lowercase digits, negatives included: 10 gives "0a" and -1
     * gives "ff", so the result is twice the array length.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            hex.append(String.format("%02x", bytes[i]));
        }
        return hex.toString();
    }

    /**
     * An int[] is widened into a new long array, a long[] is returned as the same array rather
     * than a copy, and anything else, null included, yields null.
     */
    public static long[] toLongArray(Serializable object) {
        long[] array = null;
        if (object instanceof int[]) {
            long[] longs = new long[((int[]) object).length];
            for (int i = 0; i < longs.length; i++) {
                longs[i] = ((int[]) object)[i];
            }
            array = longs;
        } else if (object instanceof long[]) {
            array = (long[]) object;
        }
        return array;
    }
}
