/*
 * Static helpers: thin wrappers over Os file descriptor calls and the retriever's data source
 * setter, plus conversions to hex text and to long arrays.
 */
package app.media2;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {
    public static final class FileDescriptorOs {
        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }

        public static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }

        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }
    }

    public static final class MediaRetrieverHelper {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }
    
    /**
     * Appends two lowercase hex digits per byte; a Byte formats as unsigned, so {0x0a, (byte)
     * 0xff} gives "0aff", and an empty array gives "".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            hexString.append(String.format("%02x", bytes[i]));
        }
        return hexString.toString();
    }

    /**
     * An int[] is widened into a new array, e.g. {1, -2} to {1L, -2L}; a long[] is returned as the
     * same instance; anything else, null included, yields null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] values = (int[]) serializable;
            long[] result = new long[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = (long) values[i];
            }
            return result;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }
}
