/*
 * Wraps a source that must deliver exactly byteCount bytes, throwing IOException if it ends early
 * or yields more. With enforceLimit, reads are capped so the source reports end of stream at
 * byteCount; without it, an overrun is detected only after the read.
 */
package app.io.buffer;

import okio.Source;
import okio.ForwardingSource;

import java.io.IOException;

public final class FixedLengthSource extends ForwardingSource {

    public final long byteCount;
    public final boolean enforceLimit;
    public long bytesRead;

    public FixedLengthSource(Source delegate, long byteCount, boolean enforceLimit) {
        super(delegate);
        this.byteCount = byteCount;
        this.enforceLimit = enforceLimit;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        long requestedByteCount = byteCount;
        // Once past the limit, only a zero-byte read is requested, which still leads to the error
        // below.
        if (this.bytesRead > this.byteCount) {
            requestedByteCount = 0L;
        } else if (this.enforceLimit) {  // never read past `byteCount`
            long bytesRemaining = this.byteCount - this.bytesRead;
            if (bytesRemaining == 0L) {
                return -1;
            } else {
                requestedByteCount = Math.min(requestedByteCount, bytesRemaining);
            }
        }
        long bytesRead = delegate().read(sink, requestedByteCount);

        if (bytesRead != -1L) {
            this.bytesRead += bytesRead;
        }
        long total = this.bytesRead;

        // Fails on end of stream before byteCount, or on any total above it.
        if (total < this.byteCount && bytesRead == -1L || total > this.byteCount) {
            if (bytesRead > 0L && total > this.byteCount) {
                // Drop the bytes read beyond the expected length from the sink
                final long extraByteCount = total - this.byteCount;
                // With byteCount 10, 8 bytes before and 5 read now, the total is 13 and the last 3
                // bytes are trimmed from the sink.
                final long bufferReadSize = sink.size() - extraByteCount;
                final okio.Buffer postAdBuffer = new okio.Buffer();

                postAdBuffer.writeAll(sink);
                sink.write(postAdBuffer, bufferReadSize);
                postAdBuffer.clear();
            }
            throw new IOException(new StringBuilder().append("expected ").append(this.byteCount).append(" bytes but got ").append(this.bytesRead).toString());
        } else {
            return bytesRead;
        }
    }
}
