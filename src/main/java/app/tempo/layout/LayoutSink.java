package app.tempo.layout;

import android.graphics.Typeface;

/**
 * Base for sinks that receive typeface and weight settings. The int constructor ignores its
 * argument and delegates to the no-arg constructor.
 */
public abstract class LayoutSink {
    public abstract void applyTypeface(Typeface typeface, boolean flag);

    public abstract void applyWeight(int weight);

    public LayoutSink() {
    }

    public LayoutSink(int i) {
        this();
    }
}
