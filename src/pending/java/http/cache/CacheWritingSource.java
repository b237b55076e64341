/*
 * Reads a response body from source and copies each chunk into cacheSink, so the body is cached as
 * it is consumed. Reaching end of stream closes cacheSink to complete the entry, while a read
 * failure, or a close that cannot drain the body, aborts the editor. The aborted flag marks that
 * one of these end states was reached, so either abort or the closing of cacheSink happens at most
 * once.
 */
package http.cache;

import network.CacheCore;
import okio.Buffer;
import okio.BufferedSink;
import okio.RealBufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;
import support.Preconditions;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class CacheWritingSource implements Source {
    public boolean aborted;
    public final BufferedSource source;
    public final Abortable abortable;
    public final BufferedSink cacheSink;

    public CacheWritingSource(BufferedSource response, CacheCore.Editor editor, RealBufferedSink responseCopy) {
        source = response;
        abortable = editor;
        cacheSink = responseCopy;
    }

    @Override
    public void close() throws IOException {
        if (!aborted) {
            try {
                // skipAll reads through this source, so a drain that reaches the end closes
                // cacheSink through read and the entry completes.
                boolean discarded = Preconditions.skipAll(this, 100, TimeUnit.MILLISECONDS);

                if (discarded) {
                    source.close();
                    return;
                }
            } catch (IOException ignored) {
                // A failed discard is handled like an incomplete one.
            }
            // A drain that times out or throws leaves a partial body, so the entry is aborted.
            aborted = true;
            abortable.abort();
        }
        source.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = source.read(sink, byteCount);
        } catch (IOException e) {
            if (!aborted) {
                aborted = true;
                abortable.abort();
            }
            // Re-throw the exception.
            throw e;
        }

        // Cache until the body is complete.
        if (bytesRead == -1L) {
            if (!aborted) {
                aborted = true;
                cacheSink.close();
            }
            return -1L;
        }
        // The bytes just read sit at the end of sink. If sink held 10 bytes and 5 were read, size
        // is 15, so copying starts at offset 10 for 5 bytes.
        sink.copyTo(cacheSink.getBuffer(), sink.size - bytesRead, bytesRead);
        // Writes full segments on to the cache without waiting for close.
        cacheSink.emitCompleteSegments();

        return bytesRead;
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }
}
