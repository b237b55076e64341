/*
 * Adapts a ByteStream to MediaDataSource by tracking the stream offset in position and seeking
 * only when a read asks for a different offset. readAt filters trivial cases and processRead seeks
 * and reads. A failed read sets position to -1, so the next read seeks again.
 */
package app.media2;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamDataSource extends MediaDataSource {
    public final MetadataReader.ByteStream stream;
    public long position;

    public StreamDataSource(MetadataReader.ByteStream stream) {
        this.stream = stream;
    }

    @Override
    public final long getSize() throws IOException {
        return -1;
    }

    @Override
    public final int readAt(long position, byte[] bytes, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            return processRead(position, bytes, offset, length);
        } catch (IOException ex) {
            this.position = -1;
            return -1;
        }
    }
    
    private int processRead(long position, byte[] bytes, int offset, int length) throws IOException {
        if (this.position != position) {
            // Seeks when position is unknown or the target lies before position plus available
            // bytes: at 100 with 50 available, 120 seeks but 200 returns -1.
            if (this.position < 0 || position < this.position + ((long) stream.input.available())) {
                stream.seekTo(position);
                this.position = position;
            } else {
                return -1;
            }
        }

        int bytesToRead = length > stream.input.available() ? stream.input.available() : length;
        int result = stream.read(bytes, offset, bytesToRead);
        if (result >= 0) {
            this.position += (long) result;
            return result;
        }

        this.position = -1;
        return -1;
    }

    @Override
    public final void close() throws IOException {
    }
}
