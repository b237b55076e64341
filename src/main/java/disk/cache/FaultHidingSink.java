/*
 * Wraps an okio Sink so that I/O errors from write, flush and close are swallowed. The first
 * IOException sets hasErrored and calls onFailure. After that, every call returns at once without
 * reaching the delegate.
 */
package disk.cache;

import okio.Sink;
import okio.Buffer;
import okio.ForwardingSink;

import java.io.IOException;

public class FaultHidingSink extends ForwardingSink {

    public boolean hasErrored;

    public FaultHidingSink(Sink delegate) {
        super(delegate);
    }

    // Subclasses supply the failure handling.
    public void onFailure() {
        // The base version throws NullPointerException, so each subclass must override it.
        throw null;
    }

    @Override
    public final void close() throws IOException {
        if (this.hasErrored) return;

        try {
            super.close();
        } catch (IOException e) {
            this.hasErrored = true;
            this.onFailure();
        }

    }

    @Override
    public final void flush() throws IOException {
        if (this.hasErrored) return;

        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrored = true;
            this.onFailure();
        }

    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        if (this.hasErrored) {
            // The source still gives up byteCount bytes, as if they had been written, so callers
            // see the same buffer state as on success.
            source.skip(byteCount);
            return;
        }

        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrored = true;
            this.onFailure();
        }
    }
}
