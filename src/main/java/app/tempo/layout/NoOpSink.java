/*
 * Shared singleton LayoutSink whose typeface and weight methods both throw
 * UnsupportedOperationException, so it fits only where neither method is called.
 */
package app.tempo.layout;

import android.graphics.Typeface;

public final class NoOpSink extends LayoutSink {
    public static final NoOpSink INSTANCE = new NoOpSink();

    public NoOpSink() {
    }

    @Override
    public void applyTypeface(Typeface typeface, boolean flag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void applyWeight(int weight) {
        throw new UnsupportedOperationException();
    }
}
