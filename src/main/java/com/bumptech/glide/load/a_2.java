package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    public static int a(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        InputStream bufferedStream;
        if (is == null) {
            return -1;
        } else {
            if (!is.markSupported()) {
                bufferedStream = new RecyclableBufferedInputStream(is, byteArrayPool);
            } else {
                bufferedStream = is;
            }

            bufferedStream.mark(5242880);
            int result = -1;
            int i = 0;

            for(int size = parsers.size(); i < size; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

                try {
                    int current = parser.getOrientation(bufferedStream, byteArrayPool);
                    if (current != -1) {
                        result = current;
                        break;
                    }
                } finally {
                    bufferedStream.reset();
                }
            }

            return result;
        }
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream toUse = is;
            if (!is.markSupported()) {
                toUse = new RecyclableBufferedInputStream(is, byteArrayPool);
            }

            ((InputStream)toUse).mark(5242880);
            int i = 0;

            for(int size = parsers.size(); i < size; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

                try {
                    ImageHeaderParser.ImageType type = parser.getType((InputStream)toUse);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    ((InputStream)toUse).reset();
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buf) throws IOException {
        if (buf == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            int i = 0;

            for(int size = parsers.size(); i < size; ++i) {
                ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);

                try {
                    ImageHeaderParser.ImageType type = parser.getType(buf);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    com.bumptech.glide.util.ByteBufferUtil.rewind(buf);
                }
            }

            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }
}
