/*
 * Wraps a sink so that the first IOException from write, flush or close sets the failed flag and
 * goes to the callback instead of the caller. From then on, flush and close do nothing, and write
 * drops the bytes it is given.
 */
package http.cache;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.EOFException;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Swallows the delegate's IOExceptions, reports the first one to a callback and ignores later calls.
 */
public final class FaultHidingSink extends ForwardingSink {

    public final Function1<IOException, Unit> onException;

    /**
     * Set on the first failure and never cleared afterwards.
     */
    public boolean failed;


    @Override
    public void close() {
        if (!failed) {
            try {
                super.close();
            } catch (IOException e) {
                failed = true;
                onException.invoke(e);
            }
        }
    }

    @Override
    public void flush() {
        if (!failed) {
            try {
                super.flush();
            } catch (IOException e) {
                failed = true;
                onException.invoke(e);
            }
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        if (!failed) {
            try {
                super.write(source, byteCount);
            } catch (IOException e) {
                failed = true;
                onException.invoke(e);
            }
        } else {
            // Skipping consumes the bytes from the source buffer, as a successful write would, so
            // callers see their data taken even after a failure.
            source.skip(byteCount);
        }
    }

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        this.onException = (Function1<IOException, Unit>) onException;
    }

}
