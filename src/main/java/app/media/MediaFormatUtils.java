/*
 * Helpers that fill an Android MediaFormat. One sets an integer key unless it holds the -1
 * sentinel; the other stores each codec-specific byte array as a buffer under a key built from its
 * list index.
 */
package app.media;

import android.media.MediaFormat;

import app.util.BufferKeys;

import java.nio.ByteBuffer;
import java.util.List;

public final class MediaFormatUtils {
    public static MediaFormatUtils instance;

    // A value of -1 means "not set" and leaves the format untouched.
    public static void setOptionalInteger(MediaFormat mediaFormat, String key, int value) {
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    public static void setCodecSpecificData(MediaFormat mediaFormat, List<byte[]> list) {
        for (int i = 0; i < list.size(); i++) {
            // The list position decides which key each array gets; an empty list sets nothing.
            mediaFormat.setByteBuffer(BufferKeys.indexedKey(15, i, "csd-"), ByteBuffer.wrap(list.get(i)));
        }
    }
}
