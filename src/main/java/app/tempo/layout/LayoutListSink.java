package app.tempo.layout;

import android.graphics.Typeface;

import glass.platform.tempo.api.content.layout.TempoLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * LayoutSink that holds a list of TempoLayout objects. Its typeface and weight calls throw
 * UnsupportedOperationException.
 */
public final class LayoutListSink extends LayoutSink {
    public final List<TempoLayout> layouts;

    public LayoutListSink(ArrayList arrayList) {
        // Keeps the caller's list itself, so later changes through either reference are visible to
        // both.
        this.layouts = arrayList;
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
