package app.media2;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Media metadata reading over a plain stream.
 */
public final class MetadataReader {

    private MetadataReader() {
    }

    /**
     * A stream that can go back: the whole input stays marked, so seeking backwards resets to the
     * start and skips forward again. StreamDataSource serves a media retriever through it.
     */
    public static final class ByteStream extends InputStream {
        public final InputStream input;
        private long position;

        public ByteStream(InputStream stream) {
            this.input = stream.markSupported() ? stream : new BufferedInputStream(stream);
            this.input.mark(Integer.MAX_VALUE);
        }

        /** Moves to the absolute position; throws EOFException when the stream ends first. */
        public void seekTo(long target) throws IOException {
            if (position > target) {
                position = 0;
                input.reset();
            }
            long toSkip = target - position;
            while (toSkip > 0) {
                long skipped = input.skip(toSkip);
                if (skipped <= 0) {
                    // skip may refuse to move; a single read tells a pause from the end.
                    if (input.read() < 0) {
                        throw new EOFException("Reached EOF while seeking to " + target);
                    }
                    skipped = 1;
                }
                position += skipped;
                toSkip -= skipped;
            }
        }

        @Override
        public int read() throws IOException {
            int value = input.read();
            if (value >= 0) {
                position++;
            }
            return value;
        }

        @Override
        public int read(byte[] bytes, int offset, int length) throws IOException {
            int count = input.read(bytes, offset, length);
            if (count > 0) {
                position += count;
            }
            return count;
        }

        @Override
        public int available() throws IOException {
            return input.available();
        }
    }
}
